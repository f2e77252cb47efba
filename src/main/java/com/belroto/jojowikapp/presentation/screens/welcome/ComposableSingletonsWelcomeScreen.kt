package com.belroto.jojowikapp.presentation.screens.welcome

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Holds the welcome screen's composable lambdas as single shared instances, so they are not
 * rebuilt on each recomposition.
 */
object ComposableSingletonsWelcomeScreen {
    // Label content of the welcome screen's finish button
    internal val finishButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Finish")
    }
}
