/*
 * Builds the home screen: a paged character list under a top bar whose search action opens the
 * search route. The HomeViewModel's flow is collected into lazy paging items, which ListContent
 * renders with the nav controller, while the status bar takes its color from the theme.
 */
package com.belroto.jojowikapp.presentation.screens.home

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import com.belroto.jojowikapp.navigation.Screen
import com.belroto.jojowikapp.presentation.common.ListContent
import com.belroto.jojowikapp.ui.theme.statusBarColor
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun HomeScreen(
    navController: NavHostController,
    model: HomeViewModel = hiltViewModel(),
) {

    //Paging 3 Characters
    val characters = model.getAllCharacters.collectAsLazyPagingItems()

    //SystemUiController Color Control
    val systemUiController = rememberSystemUiController()
    // Read here because MaterialTheme.colors can only be read in a composable, and the SideEffect
    // lambda is not one.
    val statusBarColor = MaterialTheme.colors.statusBarColor
    // Runs after each successful composition, so a theme change also recolors the status bar.
    SideEffect {
        systemUiController.setStatusBarColor(
            color = statusBarColor
        )
    }

    Scaffold(
        topBar = {
            HomeTopBar {
                navController.navigate(Screen.Search.route)
            }
        },
        content = {
            ListContent(
                characters = characters,
                navController = navController
            )
        }
    )
}
