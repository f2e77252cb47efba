/*
 * Holds reusable composable lambdas for a search top bar: a placeholder text, a search icon, a
 * button that wraps that icon, and a close icon. They are stored as vals so callers can pass them
 * straight into composable slots. Because searchIconButton uses searchIcon as its content, the two
 * always change together.
 */
package com.belroto.jojowikapp.presentation.screens.search

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ContentAlpha
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.belroto.jojowikapp.R
import com.belroto.jojowikapp.ui.theme.topAppBarContentColor

object ComposableSingletonsSearchTopBar {

    /**
     * Fixed white text dimmed to medium alpha. Its color does not follow the theme, unlike both
     * icons, which take topAppBarContentColor.
     */
    internal val placeholder: @Composable () -> Unit = {
        Text(
            text = "Search here...",
            modifier = Modifier.alpha(ContentAlpha.medium),
            color = Color.White
        )
    }

    /**
     * The content description comes from a string resource for accessibility services. Since
     * searchIconButton uses this lambda as its content, any edit here also changes the button.
     */
    internal val searchIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = stringResource(R.string.search_icon),
            tint = MaterialTheme.colors.topAppBarContentColor
        )
    }

    /**
     * Passes searchIcon as the button content, so the search icon appears at medium alpha on top of
     * its own tint.
     */
    internal val searchIconButton: @Composable () -> Unit = {
        IconButton(
            onClick = {},
            modifier = Modifier.alpha(ContentAlpha.medium),
            content = searchIcon
        )
    }

    /**
     * Close icon. It shares searchIcon's tint, so both icons keep one color.
     */
    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(R.string.close_icon),
            tint = MaterialTheme.colors.topAppBarContentColor
        )
    }
}
