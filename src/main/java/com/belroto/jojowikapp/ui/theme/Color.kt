/*
 * Declares fixed color constants plus Colors extension properties that choose between them by the
 * palette's isLight flag, so any code holding a Colors instance gets the value for its current
 * light or dark mode.
 */
package com.belroto.jojowikapp.ui.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val LightModeP = Color(0xFFFA22B1)
val NightModeP = Color(0xFF000000)
val LightModePV = Color(0xFFFFFFFF)
val NightModePV = Color(0xFFFA22B1)

val optionColor = Color(0XFF707070)



/**
 * One color per part, part1 through part8, the same in light and dark mode.
 */
val part1 = Color(0XFF3358A2)
val part2 = Color(0XFF963159)
val part3 = Color(0XFF5A5391)
val part4 = Color(0XFF73A0C9)
val part5 = Color(0XFFE262B7)
val part6 = Color(0XFF3295AE)
val part7 = Color(0XFFD5833F)
val part8 = Color(0XFF56A79B)

val progressBar = Color(0XFCF55107)
val unknownStatBar = Color(0XFFE3E3E3)
val strongStatBar = Color(0XFFF7220E)

val ShimmerLightGray = Color(0XFFF1F1F1)
val ShimmerMediumGray = Color(0XFFE3E3E3)
val ShimmerDarkGray = Color(0XFF1D1D1D)

/**
 * Each getter reads only isLight, so the value follows the receiver palette rather than the system
 * setting.
 */
val Colors.statusBarColor: Color
    @Composable
    get() = if (isLight) LightModePV else NightModeP

val Colors.welcomeScreenBackgroundColor: Color
    @Composable
    get() = if (isLight) LightModeP else NightModeP

val Colors.titleColor: Color
    @Composable
    get() = if (isLight) NightModeP else LightModePV

val Colors.descriptionColor: Color
    /**
     * copy keeps the RGB channels and sets alpha to 0.5, giving half-opacity title colors.
     */
    @Composable
    get() = if (isLight) NightModeP.copy(alpha = 0.5f) else LightModePV.copy(alpha = 0.5f)

/**
 * Active and inactive indicators differ in either mode: LightModePV versus optionColor in light,
 * NightModePV versus LightModePV in dark.
 */
val Colors.activeIndicatorColor: Color
    @Composable
    get() = if (isLight) LightModePV else NightModePV

val Colors.inactiveIndicatorColor: Color
    @Composable
    get() = if (isLight) optionColor else LightModePV

val Colors.buttonBackgroundColor: Color
    @Composable
    get() = if (isLight) LightModePV else NightModePV

val Colors.buttonTextColor: Color
    @Composable
    get() = if (isLight) NightModeP else LightModePV

val Colors.topAppBarContentColor: Color
    @Composable
    get() = if (isLight) LightModePV else NightModePV

val Colors.titleItemColor: Color
    @Composable
    get() = if (isLight) LightModePV else NightModeP

val Colors.topAppBarBackgroundColor: Color
    @Composable
    get() = if (isLight) LightModeP else NightModeP
