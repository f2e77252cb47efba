/*
 * Contract exposing characters as paged Flow streams, either the full list or results filtered by
 * a search query.
 */
package com.belroto.jojowikapp.domain.repository

import androidx.paging.PagingData
import com.belroto.jojowikapp.domain.model.Character
import kotlinx.coroutines.flow.Flow

interface RemoteDataSource {

    fun getAllCharacters(): Flow<PagingData<Character>>

    fun searchCharacters(query: String): Flow<PagingData<Character>>

}
