/*
 * Tests the data layer on Robolectric against the stub server. It covers the list-to-string
 * converter, the remote mediator that pages characters into an in-memory Room database with a
 * remote key per item, the search paging source's language and end handling, and the onboarding
 * flag in DataStore. Each test that needs the server starts it itself, and the @After hook stops
 * it after every test, so the unreachable-server test finds nothing started by this class. The
 * private helpers build a PagingState from stored rows and read the whole table back through the
 * DAO's paging source.
 */
package com.belroto.jojowikapp.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import androidx.test.core.app.ApplicationProvider
import com.belroto.jojowikapp.StubServer
import com.belroto.jojowikapp.data.local.DatabaseConverter
import com.belroto.jojowikapp.data.local.JojoDatabase
import com.belroto.jojowikapp.data.paging_source.CharacterRemoteMediator
import com.belroto.jojowikapp.data.paging_source.SearchCharactersSource
import com.belroto.jojowikapp.data.repository.DataStoreOperationsImpl
import com.belroto.jojowikapp.di.NetworkModule
import com.belroto.jojowikapp.domain.model.Character
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun converterRoundTripAndEmptyString() {
        val converter = DatabaseConverter()
        val abilities = listOf("Silver ink", "Sealed fate", "Paper wall")
        assertEquals("Silver ink,Sealed fate,Paper wall", converter.convertListToString(abilities))
        assertEquals(abilities, converter.convertStringToList(converter.convertListToString(abilities)))
        assertEquals("", converter.convertListToString(emptyList()))
        assertEquals(listOf(""), converter.convertStringToList(""))
    }

    @Test
    fun mediatorStoresPagesClearsOnRefreshAndEndsOnLastPage() = runBlocking {
        StubServer.start()
        val database = JojoDatabase.create(ApplicationProvider.getApplicationContext(), useInMemory = true)
        val mediator = CharacterRemoteMediator(NetworkModule.provideJojoApi(NetworkModule.provideRetrofit()), database)
        val characterDAO = database.characterDAO()
        val keyDAO = database.characterRemoteKeyDAO()
        // A row with tag 99 is stored before the refresh so that the refresh can be seen to remove
        // it.
        characterDAO.addCharacter(listOf(sample(tag = 99)))

        // Refresh loads the first page and drops the rows stored before
        val refresh = mediator.load(LoadType.REFRESH, state(emptyList())) as MediatorResult.Success
        assertFalse(refresh.endOfPaginationReached)
        val firstPage = rows(database)
        // Exactly tags 1 to 4 remain: one page of four, with tag 99 gone.
        assertEquals(listOf(1, 2, 3, 4), firstPage.map { it.tag })
        assertEquals(listOf("Warm palm strike", "Lantern breath", "Tide step"), firstPage[0].abilities)
        // The remote key is looked up by the tag of the page's last item. The first page has no
        // previous page and points to page 2, and lastUpdated is set to a positive value.
        val firstKey = keyDAO.getRemoteKey(4)!!
        assertNull(firstKey.prevPage)
        assertEquals(2, firstKey.nextPage)
        assertTrue(firstKey.lastUpdated!! > 0)

        // Each append loads the page after the last stored item; the last page ends paging
        for (page in 2..4) {
            // state(rows) gives the mediator everything stored so far as a single page, so the
            // last item is the newest one loaded. Pages 2, 3 and 4 follow, and only the fourth
            // reports the end.
            val append = mediator.load(LoadType.APPEND, state(rows(database))) as MediatorResult.Success
            assertEquals(page == 4, append.endOfPaginationReached)
        }
        // After four pages there are fifteen items. The key for tag 15 records prevPage 3 and a
        // null nextPage, and the null nextPage marks the end.
        assertEquals((1..15).toList(), rows(database).map { it.tag })
        assertEquals(3, keyDAO.getRemoteKey(15)!!.prevPage)
        assertNull(keyDAO.getRemoteKey(15)!!.nextPage)
        // An append past the end adds nothing, the row count stays at 15, and the result still
        // reports the end.
        val afterEnd = mediator.load(LoadType.APPEND, state(rows(database))) as MediatorResult.Success
        assertTrue(afterEnd.endOfPaginationReached)
        assertEquals(15, rows(database).size)
        // Prepending from the first page ends at once
        val prepend = mediator.load(LoadType.PREPEND, state(firstPage)) as MediatorResult.Success
        assertTrue(prepend.endOfPaginationReached)
        database.close()
    }

    @Test
    fun mediatorReportsAnUnreachableServer() = runBlocking {
        val database = JojoDatabase.create(ApplicationProvider.getApplicationContext(), useInMemory = true)
        val mediator = CharacterRemoteMediator(NetworkModule.provideJojoApi(NetworkModule.provideRetrofit()), database)
        assertTrue(mediator.load(LoadType.REFRESH, state(emptyList())) is MediatorResult.Error)
        database.close()
    }

    @Test
    fun searchUsesTheLocalesLanguageAndEndsOnOnePage() = runBlocking {
        StubServer.start()
        val api = NetworkModule.provideJojoApi(NetworkModule.provideRetrofit())
        // A refresh with no key and a load size of 4.
        val refresh = PagingSource.LoadParams.Refresh<Int>(null, 4, false)
        // The default locale is saved and restored in finally, so the changes below do not carry
        // over into other tests.
        val locale = Locale.getDefault()
        try {
            Locale.setDefault(Locale.FRENCH)
            // The upper-case query under French and the lower-case one under English each return
            // one character, with its about text in the default locale's language.
            val french = SearchCharactersSource(api, "QUILL").load(refresh) as PagingSource.LoadResult.Page
            assertEquals(listOf("Faussaire de lettres, il écrit le destin des autres à l'encre d'argent."), french.data.map { it.about })
            Locale.setDefault(Locale.ENGLISH)
            val english = SearchCharactersSource(api, "quill").load(refresh) as PagingSource.LoadResult.Page
            assertEquals(listOf("A forger of letters who writes other people's fates in silver ink."), english.data.map { it.about })
            // One result fits in a page of four, so there is no next key. A query with no match
            // gives an empty page, also with no next key.
            assertNull(english.nextKey)
            val none = SearchCharactersSource(api, "nobody").load(refresh) as PagingSource.LoadResult.Page
            assertTrue(none.data.isEmpty())
            assertNull(none.nextKey)
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun onBoardingStateIsFalseUntilSaved() = runBlocking {
        val dataStore = DataStoreOperationsImpl(ApplicationProvider.getApplicationContext())
        // first() takes a single snapshot of the flow, so each read shows the stored value at that
        // moment: false on a fresh store, true after saving.
        assertFalse(dataStore.readOnBoardingState().first())
        dataStore.saveOnBoardingState(completed = true)
        assertTrue(dataStore.readOnBoardingState().first())
    }

    /**
     * Loads up to 100 rows in one refresh of the DAO's paging source, which is enough for the 15
     * items these tests store. They come back in the order that source gives.
     */
    private suspend fun rows(database: JojoDatabase): List<Character> {
        val page = database.characterDAO().getAllCharacters().load(PagingSource.LoadParams.Refresh(null, 100, false))
        return (page as PagingSource.LoadResult.Page).data
    }

    /**
     * Empty items give a state with no pages, which is what the mediator sees on a first refresh.
     * Otherwise all items form one page with no keys, and pageSize 4 matches ITEMS_PER_PAGE.
     */
    private fun state(items: List<Character>) = PagingState<Int, Character>(
        pages = if (items.isEmpty()) emptyList() else listOf(
            PagingSource.LoadResult.Page(items, prevKey = null, nextKey = null)
        ),
        anchorPosition = null,
        config = PagingConfig(pageSize = 4),
        leadingPlaceholderCount = 0
    )

    /**
     * Only tag matters here, and the other fields are filler. The tag 99 used above lies outside
     * the tags 1 to 15 that the server's pages bring.
     */
    private fun sample(tag: Int) = Character(
        tag = tag, role = "Hero", part = "PartOne", name = "Old row", image = "", about = "",
        strength = null, intelligence = null, precisionC = null, style = null, power = null,
        speed = null, range = null, stamina = null, precision = null, potential = null,
        abilities = listOf("one"), quote = ""
    )
}
