/*
 * Hilt-injected ViewModel that exposes the paged character stream that HomeScreen collects.
 */
package com.belroto.jojowikapp.presentation.screens.home

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import com.belroto.jojowikapp.domain.model.Character
import com.belroto.jojowikapp.domain.use_cases.UseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class HomeViewModel @Inject constructor(
    useCases: UseCases
) : ViewModel() {

    /**
     * Built once when the ViewModel is created, so recompositions reuse this flow instead of
     * calling the use case again.
     */
    val getAllCharacters: Flow<PagingData<Character>> =
        useCases.getAllCharactersUseCase()

}
