/*
 * Holds a single composable lambda that draws a white close icon at INFO_ICON_SIZE. Its
 * accessibility description is read from a string resource when the lambda is composed.
 */
package com.belroto.jojowikapp.presentation.screens.details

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

internal object ComposableSingletons {
    /**
     * Stored as a property of an object, so every caller shares this one lambda instance.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Close, stringResource(R.string.close_icon), Modifier.size(
            INFO_ICON_SIZE), Color.White)
    }
}
