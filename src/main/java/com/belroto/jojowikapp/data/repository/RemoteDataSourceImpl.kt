package com.belroto.jojowikapp.data.repository

import android.os.Handler
import android.os.Looper
import androidx.paging.ExperimentalPagingApi
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.belroto.jojowikapp.data.local.JojoDatabase
import com.belroto.jojowikapp.data.paging_source.CharacterRemoteMediator
import com.belroto.jojowikapp.data.paging_source.SearchCharactersSource
import com.belroto.jojowikapp.data.remote.JojoApi
import com.belroto.jojowikapp.domain.model.Character
import com.belroto.jojowikapp.domain.repository.RemoteDataSource
import com.belroto.jojowikapp.util.ITEMS_PER_PAGE
import kotlinx.coroutines.flow.Flow

class RemoteDataSourceImpl(
    private val jojoApi: JojoApi,
    private val jojoDatabase: JojoDatabase
) : RemoteDataSource {

    private val characterDAO = jojoDatabase.characterDAO()

    /**
     * Pages out of Room while the mediator fills it from the server. Room 2.8's paging source can
     * miss a write made while it starts watching its table, so each write also invalidates it.
     * The invalidation is posted to the main thread to run once the mediator's load has returned:
     * Paging drops a boundary request that the new list makes while the load before it is still
     * running, and the list would then stop short of the next page.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun getAllCharacters(): Flow<PagingData<Character>> {
        // One factory instance is kept, so the mediator's callback can invalidate the sources that
        // this Pager gets from it.
        val pagingSourceFactory = InvalidatingPagingSourceFactory { characterDAO.getAllCharacters() }
        return Pager(
            config = PagingConfig(pageSize = ITEMS_PER_PAGE),
            remoteMediator = CharacterRemoteMediator(
                jojoApi = jojoApi,
                jojoDatabase = jojoDatabase,
                onStored = { Handler(Looper.getMainLooper()).post(pagingSourceFactory::invalidate) }
            ),
            pagingSourceFactory = pagingSourceFactory
        ).flow
    }

    /**
     * Search pages straight from the server, with no Room cache or mediator; each invalidation
     * makes a new source for the same query.
     */
    override fun searchCharacters(query: String): Flow<PagingData<Character>> {
        return Pager(
            config = PagingConfig(pageSize = ITEMS_PER_PAGE),
            pagingSourceFactory = { SearchCharactersSource(jojoApi = jojoApi, query = query) }
        ).flow
    }
}
