/*
 * Defines the one-off events the details view model emits for the screen to handle.
 */
package com.belroto.jojowikapp.presentation.screens.details

sealed class UiEvent {
    object GenerateColorPalette : UiEvent()
}
