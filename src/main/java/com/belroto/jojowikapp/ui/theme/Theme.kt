/*
 * Picks the dark or light Material palette by the darkTheme flag, which defaults to the system
 * setting, and applies it with the app's Typography and Shapes to the content.
 */
package com.belroto.jojowikapp.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * Primary and primaryVariant take NightModePV and NightModeP here, while the light palette takes
 * LightModeP and LightModePV. Both palettes share optionColor as secondary.
 */
private val DarkColorPalette = darkColors(
    primary = NightModePV,
    primaryVariant = NightModeP,
    secondary = optionColor
)

private val LightColorPalette = lightColors(
    primary = LightModeP,
    primaryVariant = LightModePV,
    secondary = optionColor
)

@Composable
fun JojoWikAppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = if (darkTheme) DarkColorPalette else LightColorPalette,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
