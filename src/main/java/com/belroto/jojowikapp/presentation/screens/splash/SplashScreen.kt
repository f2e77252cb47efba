/*
 * Shows the app icon centred on the welcome background while the saved onboarding flag loads, then
 * moves on. The screen collects SplashViewModel's nullable flag as state. An effect keyed on that
 * flag waits while it is null, and once true or false arrives it navigates to Home or Welcome.
 */
package com.belroto.jojowikapp.presentation.screens.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.belroto.jojowikapp.R
import com.belroto.jojowikapp.navigation.Screen
import com.belroto.jojowikapp.ui.theme.welcomeScreenBackgroundColor

@Composable
fun SplashScreen(
    navController: NavHostController,
    splashViewModel: SplashViewModel = hiltViewModel()
) {
    val onBoardingCompleted by splashViewModel.onBoardingCompleted.collectAsState()

    // Once the state is read, the splash leaves the back stack for Home or Welcome.
    LaunchedEffect(key1 = onBoardingCompleted) {
        // Null means the flag is not read yet, so nothing happens. The effect is keyed on the
        // value, so it runs again when the value leaves null.
        onBoardingCompleted?.let { completed ->
            navController.navigate(if (completed) Screen.Home.route else Screen.Welcome.route) {
                // inclusive = true also pops Splash itself, so Back from Home or Welcome does not
                // lead back to the splash.
                popUpTo(Screen.Splash.route) { inclusive = true }
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.welcomeScreenBackgroundColor),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.mipmap.ic_jojowiki),
            contentDescription = stringResource(id = R.string.app_name)
        )
    }
}
