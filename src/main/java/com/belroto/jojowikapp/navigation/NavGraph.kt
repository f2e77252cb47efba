/*
 * Maps each route from Screen to its screen, starting at the splash, and hands every screen the
 * same controller so each can navigate on. The two detail routes declare their id argument as an
 * Int, so a path such as details_screen/5 is parsed and stored in the entry's SavedStateHandle as
 * the Int 5, which DetailsViewModel reads.
 */
package com.belroto.jojowikapp.navigation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.belroto.jojowikapp.presentation.screens.details.DetailsScreen
import com.belroto.jojowikapp.presentation.screens.details_stand.DetailsStandScreen
import com.belroto.jojowikapp.presentation.screens.home.HomeScreen
import com.belroto.jojowikapp.presentation.screens.search.SearchScreen
import com.belroto.jojowikapp.presentation.screens.splash.SplashScreen
import com.belroto.jojowikapp.presentation.screens.welcome.WelcomeScreen
import com.belroto.jojowikapp.util.DETAILS_ARGUMENT_KEY

@ExperimentalMaterialApi
@Composable
fun InitNavGrap(navController: NavHostController) {
    NavHost(navController = navController, startDestination = Screen.Splash.route) {
        composable(route = Screen.Splash.route) {
            SplashScreen(navController = navController)
        }
        composable(route = Screen.Welcome.route) {
            WelcomeScreen(navController = navController)
        }
        composable(route = Screen.Home.route) {
            HomeScreen(navController = navController)
        }
        composable(route = Screen.Search.route) {
            SearchScreen(navController = navController)
        }
        // Without IntType the id would arrive as a String, and savedStateHandle.get<Int> would not
        // find an Int.
        composable(
            route = Screen.Details.route,
            arguments = listOf(navArgument(DETAILS_ARGUMENT_KEY) { type = NavType.IntType })
        ) {
            DetailsScreen(navController = navController)
        }
        // Uses the same argument key as Details, so the one view model reads either route's id the
        // same way.
        composable(
            route = Screen.DetailsStand.route,
            arguments = listOf(navArgument(DETAILS_ARGUMENT_KEY) { type = NavType.IntType })
        ) {
            DetailsStandScreen(navController = navController)
        }
    }
}
