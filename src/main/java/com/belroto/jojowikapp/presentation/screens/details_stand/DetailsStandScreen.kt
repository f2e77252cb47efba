/*
 * Shows the stand details only once the view model holds a non-empty color palette, and otherwise
 * asks the view model to generate one. A one-time effect listens for UI events; on a palette
 * request it loads the selected character's image from BASE_URL as a bitmap, extracts its colors
 * and stores them back in the view model.
 */
package com.belroto.jojowikapp.presentation.screens.details_stand

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.belroto.jojowikapp.presentation.screens.details.DetailsViewModel
import com.belroto.jojowikapp.presentation.screens.details.UiEvent
import com.belroto.jojowikapp.util.BASE_URL
import com.belroto.jojowikapp.util.PaletteGenerator

import kotlinx.coroutines.flow.collectLatest

@ExperimentalMaterialApi
@Composable
fun DetailsStandScreen(
    navController: NavHostController,
    model: DetailsViewModel = hiltViewModel()
) {
    val selectedCharacter = model.selectedCharacter.collectAsState()
    if(model.colorPalette.value.isNotEmpty()){
        DetailsStandContent(
            navController,
            selectedCharacter.value,
            model.colorPalette.value
        )
    }else{
        // This runs on each composition while the palette is still empty, so it can be called more
        // than once before colors arrive.
        model.generateColorPalette()
    }
    val context = LocalContext.current
    // The constant key starts this collector once when the screen enters composition, and it is
    // cancelled when the screen leaves.
    LaunchedEffect(key1 = true){
        model.uiEvent.collectLatest { event ->
            when(event){
                is UiEvent.GenerateColorPalette ->{
                    val bitmap = PaletteGenerator.convertImageUrlToBitmap(
                        "$BASE_URL${selectedCharacter.value?.image}",
                        context
                    )
                    // If no bitmap is produced, the palette stays empty.
                    bitmap?.let {
                        model.setColorPalette(PaletteGenerator.extractColorsFromBitmap(it))
                    }
                }
                else -> Unit
            }
        }
    }
}
