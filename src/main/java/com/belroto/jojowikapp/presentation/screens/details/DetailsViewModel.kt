package com.belroto.jojowikapp.presentation.screens.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belroto.jojowikapp.domain.model.Character
import com.belroto.jojowikapp.domain.use_cases.UseCases
import com.belroto.jojowikapp.util.DETAILS_ARGUMENT_KEY
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Serves both the Details and the Stand details screens: the character whose id the route carries,
 * and the colour palette taken from its image.
 */
@HiltViewModel
class DetailsViewModel @Inject constructor(
    private val useCases: UseCases,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _selectedCharacter: MutableStateFlow<Character?> = MutableStateFlow(null)
    val selectedCharacter: StateFlow<Character?> = _selectedCharacter

    init {
        // Reads Room off the main thread; a missing argument leaves the character null. A
        // StateFlow may be written from any thread.
        viewModelScope.launch(Dispatchers.IO) {
            val characterId = savedStateHandle.get<Int>(DETAILS_ARGUMENT_KEY)
            _selectedCharacter.value = characterId?.let { useCases.getSingleCharacterUseCase(characterId = it) }
        }
    }

    // Events wait in the channel until the screen collects them
    private val _uiEvent = Channel<UiEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to one collector once; with a buffer, send does not wait
     * while the screen is not collecting.
     */
    val uiEvent: Flow<UiEvent> = _uiEvent.receiveAsFlow()

    /**
     * Empty until the screen passes its colours to setColorPalette.
     */
    private val _colorPalette: MutableState<Map<String, String>> = mutableStateOf(mapOf())
    val colorPalette: State<Map<String, String>> = _colorPalette

    /**
     * The palette comes from the character's image, so the event is sent once the character is
     * loaded.
     */
    fun generateColorPalette() {
        viewModelScope.launch {
            // If the character never loads, the event is never sent; the coroutine ends with the
            // view model's scope.
            selectedCharacter.first { it != null }
            _uiEvent.send(UiEvent.GenerateColorPalette)
        }
    }

    fun setColorPalette(colors: Map<String, String>) {
        _colorPalette.value = colors
    }
}
