/*
 * Shows a character's details only after a color palette is ready, and otherwise asks the view
 * model to produce one. The screen collects the model's UiEvent flow. On GenerateColorPalette it
 * loads the character image as a bitmap and extracts colors from it. It stores those colors with
 * setColorPalette, and the non-empty palette then lets DetailsContent render.
 */
package com.belroto.jojowikapp.presentation.screens.details

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.belroto.jojowikapp.util.BASE_URL
import com.belroto.jojowikapp.util.PaletteGenerator
import kotlinx.coroutines.flow.collectLatest

@ExperimentalMaterialApi
@Composable
fun DetailsScreen(
    navController: NavHostController,
    model: DetailsViewModel = hiltViewModel()
) {
    val selectedCharacter by model.selectedCharacter.collectAsState()
    val colorPalette by model.colorPalette
    val context = LocalContext.current

    if (colorPalette.isNotEmpty()) {
        DetailsContent(
            navController = navController,
            character = selectedCharacter,
            colors = colorPalette
        )
    } else {
        // This runs during composition, so it is called again on each recomposition while the
        // palette stays empty.
        model.generateColorPalette()
    }

    // A constant key starts the collector once when the screen enters composition and keeps it
    // across recompositions.
    LaunchedEffect(key1 = true) {
        model.uiEvent.collectLatest { event ->
            when (event) {
                is UiEvent.GenerateColorPalette -> {
                    // convert url to bmp; the image path is relative to the server base url
                    val bmp = PaletteGenerator.convertImageUrlToBitmap(
                        "$BASE_URL${selectedCharacter?.image}",
                        context
                    )

                    // generate color palette from bmp
                    bmp?.let {
                        // If the bitmap could not be produced, nothing is set, and the palette
                        // stays empty.
                        model.setColorPalette(
                            PaletteGenerator.extractColorsFromBitmap(it)
                        )
                    }
                }
            }
        }
    }
}
