/*
 * Defines a reusable composable lambda that draws a white Close icon at INFO_ICON_SIZE, with its
 * accessibility description read from the close_icon string resource, so screens can pass it in as
 * slot content.
 */
package com.belroto.jojowikapp.presentation.screens.details_stand

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.belroto.jojowikapp.R
import com.belroto.jojowikapp.ui.theme.INFO_ICON_SIZE

internal val closeIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = stringResource(id = R.string.close_icon),
        modifier = Modifier
            .size(INFO_ICON_SIZE),
        tint = Color.White
    )
}
