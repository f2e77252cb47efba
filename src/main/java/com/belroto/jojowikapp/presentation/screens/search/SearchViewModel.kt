/*
 * Holds the search screen's state: the text the user types and a flow of paged character results.
 * updateSearchQuery only stores the text. Results change only when searchCharacters runs the use
 * case and pipes its pages into the searchCharacters flow, replacing any earlier search.
 */
package com.belroto.jojowikapp.presentation.screens.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.belroto.jojowikapp.domain.model.Character
import com.belroto.jojowikapp.domain.use_cases.UseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val useCases: UseCases
): ViewModel() {

    private val _searchQuery: MutableState<String> = mutableStateOf("")
    /**
     * Exposes the same state object, so Compose readers recompose on each update.
     */
    val seachQuery = _searchQuery

    /**
     * Starts empty, so the screen shows no results before the first search.
     */
    private val _searchCharacters = MutableStateFlow<PagingData<Character>>(PagingData.empty())
    val searchCharacters = _searchCharacters

    /**
     * Null until the first search, then kept so the next search can cancel it.
     */
    private var searchJob: Job? = null

    fun updateSearchQuery(query: String) {
        _searchQuery.value = query
    }

    fun searchCharacters(query: String) {
        searchJob?.cancel()
        // Collection runs on an IO thread.
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            // cachedIn keeps the loaded pages alive for the ViewModel's lifetime. Each call cancels
            // the previous search's collector, so only the latest search writes into the flow.
            useCases.searchCharacters(query).cachedIn(viewModelScope).collect {
                _searchCharacters.value = it
            }
        }

    }
}
