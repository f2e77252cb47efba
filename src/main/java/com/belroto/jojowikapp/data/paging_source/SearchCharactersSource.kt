/*
 * Pages search results from the API for a fixed query, picking the French or English endpoint from
 * the device's default locale. Each load makes one request and turns its characters and page
 * numbers into a page, and any exception becomes an error result.
 */
package com.belroto.jojowikapp.data.paging_source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.belroto.jojowikapp.data.remote.JojoApi
import com.belroto.jojowikapp.domain.model.Character
import java.util.Locale

/**
 * Allows to load the characters and manage pagination
 */
class SearchCharactersSource(
    private val jojoApi: JojoApi,
    private val query: String
) : PagingSource<Int, Character>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Character> {
        return try {
            // Load API in function of language settings
            val response = if (Locale.getDefault().language == "fr")
                jojoApi.searchCharacters(query)
            else
                jojoApi.searchCharactersEN(query)

            val characters = response.characters

            // An empty result gives an empty page with no previous or next key, which ends paging
            // in both directions.
            if (characters.isEmpty()) {
                LoadResult.Page(
                    data = listOf(),
                    prevKey = null,
                    nextKey = null,
                )
            } else {
                LoadResult.Page(
                    data = characters,
                    prevKey = response.prevPage,
                    nextKey = response.nextPage
                )
            }
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Character>): Int? {
        return state.anchorPosition
    }
}
