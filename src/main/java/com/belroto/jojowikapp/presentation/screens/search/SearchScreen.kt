/*
 * Builds the search screen as a Scaffold. Its top bar edits and submits a query through the view
 * model, and its body lists the paged characters that the view model exposes. Typing and
 * submitting go to separate view model calls, and closing pops the navigation back stack.
 */
package com.belroto.jojowikapp.presentation.screens.search

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems

import com.belroto.jojowikapp.presentation.common.ListContent
import com.belroto.jojowikapp.ui.theme.statusBarColor
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun SearchScreen(
    navController: NavHostController,
    model: SearchViewModel = hiltViewModel(),
) {
    val seachQuery = model.seachQuery
    // Turns the view model's paging flow into LazyPagingItems, which ListContent reads as pages
    // load.
    val items = model.searchCharacters.collectAsLazyPagingItems()

    val systemUiController = rememberSystemUiController()

    // This is read here rather than inside SideEffect because MaterialTheme.colors is a composable
    // read, and the effect block is not a composable scope.
    val statusBarColor = MaterialTheme.colors.statusBarColor

    // Applies the status bar color after every successful recomposition
    SideEffect {
        systemUiController.setStatusBarColor(statusBarColor)
    }

    Scaffold(
        topBar = {
            SearchTopBar(
                query = seachQuery.value,
                onTextChange = { typedQuery ->
                    model.updateSearchQuery(typedQuery)
                },
                onSearch = { typedQuery ->
                    model.searchCharacters(typedQuery)
                },
                onCloseSearch = {
                    navController.popBackStack()
                }
            )
        },
        content = {
            ListContent(characters = items, navController = navController)
        }
    )
}
