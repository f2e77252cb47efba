package com.belroto.jojowikapp.data.paging_source

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.belroto.jojowikapp.data.local.JojoDatabase
import com.belroto.jojowikapp.data.remote.JojoApi
import com.belroto.jojowikapp.domain.model.Character
import com.belroto.jojowikapp.domain.model.CharacterRemoteKey
import java.util.Locale

/**
 * Loads the characters page by page from the server into Room, from which the list is paged.
 * Each stored character keeps the remote key of its page, so the next and previous pages are
 * found from the first and last items; a null key ends paging in that direction. onStored runs
 * after each write.
 */
@OptIn(ExperimentalPagingApi::class)
class CharacterRemoteMediator(
    private val jojoApi: JojoApi,
    private val jojoDatabase: JojoDatabase,
    private val onStored: () -> Unit = {}
) : RemoteMediator<Int, Character>() {

    private val characterDAO = jojoDatabase.characterDAO()
    private val characterRemoteKeyDAO = jojoDatabase.characterRemoteKeyDAO()

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Character>): MediatorResult {
        return try {
            val page = when (loadType) {
                // A refresh always restarts from page 1.
                LoadType.REFRESH -> 1
                LoadType.PREPEND -> {
                    // With no item loaded yet the key is null and the result does not end
                    // pagination, so Paging may ask again; a stored key whose prevPage is null
                    // marks the first page.
                    val remoteKey = state.firstItemOrNull()?.let { characterRemoteKeyDAO.getRemoteKey(it.tag) }
                    remoteKey?.prevPage
                        ?: return MediatorResult.Success(endOfPaginationReached = remoteKey != null)
                }
                LoadType.APPEND -> {
                    // Same rule at the other end: a stored key with a null nextPage means the last
                    // page is already stored.
                    val remoteKey = state.lastItemOrNull()?.let { characterRemoteKeyDAO.getRemoteKey(it.tag) }
                    remoteKey?.nextPage
                        ?: return MediatorResult.Success(endOfPaginationReached = remoteKey != null)
                }
            }

            // Load API in function of language settings, as SearchCharactersSource does
            val response = if (Locale.getDefault().language == "fr")
                jojoApi.getAllCharacters(page = page)
            else
                jojoApi.getAllCharactersEN(page = page)

            // Clearing and writing in one transaction means readers never see an empty table
            // between the delete and the insert of page 1.
            jojoDatabase.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    characterDAO.deleteAllCharacters()
                    characterRemoteKeyDAO.deleteAllRemoteKeys()
                }
                // Every character of a page gets the same keys, e.g. a response with prevPage 1
                // and nextPage 3 stores those two for all its characters.
                characterRemoteKeyDAO.addAllRemoteKeys(response.characters.map { character ->
                    CharacterRemoteKey(
                        tag = character.tag,
                        prevPage = response.prevPage,
                        nextPage = response.nextPage,
                        lastUpdated = response.lastUpdated
                    )
                })
                characterDAO.addCharacter(response.characters)
            }
            // This runs after the transaction has committed, so an invalidated source reads the
            // new rows.
            onStored()
            MediatorResult.Success(endOfPaginationReached = response.nextPage == null)
        } catch (exception: Exception) {
            // Any failure, network or database, becomes an Error result; a failure inside the
            // transaction leaves Room unchanged.
            MediatorResult.Error(exception)
        }
    }
}
