/*
 * Draws the home top app bar: a themed title and a search icon button. The bar does no navigation
 * itself; clicks go straight to the callback its caller passes in, which HomeScreen uses to open
 * the search route.
 */
package com.belroto.jojowikapp.presentation.screens.home

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.belroto.jojowikapp.R
import com.belroto.jojowikapp.ui.theme.topAppBarBackgroundColor
import com.belroto.jojowikapp.ui.theme.topAppBarContentColor

@Composable
fun HomeTopBar(OnSearchClicked: () -> Unit) {
    TopAppBar(
        title = {
            Text(
                text = stringResource(id = R.string.explore_character),
                color = MaterialTheme.colors.topAppBarContentColor
            )
        },
        actions = {
            IconButton(onClick = OnSearchClicked) {
                // The content description is the label that accessibility services read for this
                // icon-only button.
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = stringResource(id = R.string.search_icon)
                )
            }
        },
        backgroundColor = MaterialTheme.colors.topAppBarBackgroundColor
    )
}

/**
 * The preview passes an empty lambda, so the search button does nothing there.
 */
@Composable
@Preview
fun HomeTopBarPreview() {
    HomeTopBar(OnSearchClicked = {})
}
