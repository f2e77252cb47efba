/*
 * Single entry point for the use cases: the paged list and search go to the remote source, one
 * character to Room, and the onboarding flag to DataStore. Hilt builds it from the interfaces
 * bound in DatabaseModule, NetworkModule and RepositoryModule.
 */
package com.belroto.jojowikapp.data.repository

import androidx.paging.PagingData
import com.belroto.jojowikapp.domain.model.Character
import com.belroto.jojowikapp.domain.repository.DataStoreOperations
import com.belroto.jojowikapp.domain.repository.LocalDataSource
import com.belroto.jojowikapp.domain.repository.RemoteDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class Repository @Inject constructor(
    private val local: LocalDataSource,
    private val remote: RemoteDataSource,
    private val dataStore: DataStoreOperations
) {

    fun getAllCharacters(): Flow<PagingData<Character>> = remote.getAllCharacters()

    fun searchCharacters(query: String): Flow<PagingData<Character>> = remote.searchCharacters(query = query)

    /**
     * Finds only characters the paged list has already stored; null otherwise.
     */
    suspend fun getSingleCharacter(characterId: Int): Character? = local.getSingleCharacter(characterId = characterId)

    suspend fun saveOnBoardingState(completed: Boolean) {
        dataStore.saveOnBoardingState(completed = completed)
    }

    fun readOnBoardingState(): Flow<Boolean> = dataStore.readOnBoardingState()
}
