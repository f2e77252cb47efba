/*
 * Pages server search results for a name; each call builds a new Pager for that query.
 */
package com.belroto.jojowikapp.domain.use_cases.search_characters

import androidx.paging.PagingData
import com.belroto.jojowikapp.data.repository.Repository
import com.belroto.jojowikapp.domain.model.Character
import kotlinx.coroutines.flow.Flow

class SearchCharacters(private val repository: Repository) {
    operator fun invoke(query: String): Flow<PagingData<Character>> = repository.searchCharacters(query = query)
}
