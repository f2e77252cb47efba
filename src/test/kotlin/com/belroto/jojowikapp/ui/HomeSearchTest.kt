/*
 * Exercises the home and search screens through the helpers of AppTest, plus one check run
 * straight against a SearchViewModel. Most tests launch the app, finish onboarding, act through
 * the Compose test rule, and then read the navigation route or back-stack arguments to confirm
 * where they landed. The error test stops StubServer before launch and restarts it before pressing
 * Retry, so the order of those calls decides what the home screen sees.
 */
package com.belroto.jojowikapp.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.test.core.app.ApplicationProvider
import com.belroto.jojowikapp.StubServer
import com.belroto.jojowikapp.data.local.JojoDatabase
import com.belroto.jojowikapp.data.repository.DataStoreOperationsImpl
import com.belroto.jojowikapp.data.repository.LocalDataSourceImpl
import com.belroto.jojowikapp.data.repository.Repository
import com.belroto.jojowikapp.di.RepositoryModule
import com.belroto.jojowikapp.domain.model.Character
import com.belroto.jojowikapp.domain.repository.RemoteDataSource
import com.belroto.jojowikapp.presentation.components.PartWidget
import com.belroto.jojowikapp.presentation.screens.search.SearchViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper

class HomeSearchTest : AppTest() {

    @Test
    fun homeListsCharactersMoreThanOnePageDeep() {
        launch()
        finishOnboarding()
        // The first entry's text shows the list loaded at all. Scrolling to a later name checks
        // that it kept loading past one page.
        rule.onNodeWithText("A lighthouse keeper's son who learns to turn his breath into warm light.").assertExists()
        scrollTo("Lio Marchetti")
    }

    @Test
    fun searchListsMatchesOrTheEmptyScreenAndClosesBackToHome() {
        val scenario = launch()
        finishOnboarding()
        rule.onNodeWithContentDescription("Search icon").performClick()
        // The search screen is recognised by its editable field appearing, and only then is the
        // route read.
        waitFor(hasSetTextAction())
        assertEquals("search_screen", route(scenario))

        rule.onNode(hasSetTextAction()).performTextInput("quill")
        rule.onNode(hasSetTextAction()).performImeAction()
        waitForText("Maris Quillon")
        // A query narrows the list, so a name that doesn't match must be absent from the tree, not
        // merely pushed down.
        assertTrue(rule.onAllNodes(hasText("Aldo Brightwater")).fetchSemanticsNodes().isEmpty())

        rule.onNode(hasSetTextAction()).performTextReplacement("nobody")
        rule.onNode(hasSetTextAction()).performImeAction()
        // A query with no match shows this prompt text instead of a list, and the previous results
        // must not linger.
        waitForText("Search for a character by name.")
        assertTrue(rule.onAllNodes(hasText("Maris Quillon")).fetchSemanticsNodes().isEmpty())

        rule.onNodeWithContentDescription("Close icon").performClick()
        waitForText("Aldo Brightwater")
        assertEquals("home_screen", route(scenario))
    }

    @Test
    fun aNewerSearchIsNotOverwrittenByAnOlderOne() = runBlocking {
        val olderResults = MutableSharedFlow<PagingData<Character>>()
        val remote = object : RemoteDataSource {
            override fun getAllCharacters() = emptyFlow<PagingData<Character>>()
            // Only the older query gets a flow that the test controls. Any other query answers at
            // once with an empty page.
            override fun searchCharacters(query: String) = if (query == "quill") olderResults else flowOf(PagingData.empty())
        }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val repository = Repository(LocalDataSourceImpl(JojoDatabase.create(context, useInMemory = true)), remote, DataStoreOperationsImpl(context))
        val model = SearchViewModel(RepositoryModule.provideUseCases(repository))
        // Results are compared by identity, so the starting value is kept to detect when a search
        // has published.
        val before = model.searchCharacters.value
        model.searchCharacters("quill")
        // Waiting until the older search subscribes ensures its collection is running before the
        // newer one starts. A MutableSharedFlow without replay drops values emitted while it has
        // no subscribers. idleMainLooper runs the queued main-thread work that the view model's
        // coroutines need.
        rule.waitUntil(5_000) { ShadowLooper.idleMainLooper(); olderResults.subscriptionCount.value > 0 }
        model.searchCharacters("aldo")
        rule.waitUntil(5_000) { ShadowLooper.idleMainLooper(); model.searchCharacters.value !== before }
        val newer = model.searchCharacters.value
        // The older search's pages arrive only after the newer search has shown its own
        olderResults.emit(PagingData.empty())
        // Here a timeout is the passing outcome, so runCatching swallows it. The assertion below
        // then confirms the value still belongs to the newer search.
        runCatching { rule.waitUntil(2_000) { ShadowLooper.idleMainLooper(); model.searchCharacters.value !== newer } }
        assertSame(newer, model.searchCharacters.value)
    }

    @Test
    fun partLogoTakesTheCallersModifier() {
        // The launched activity's content is replaced with the widget alone, so the tag measures
        // only the size the caller passed in.
        launch().onActivity { (it as ComponentActivity).setContent { PartWidget(Modifier.size(24.dp).testTag("logo"), "PartFive") } }
        rule.onNodeWithTag("logo").assertWidthIsEqualTo(24.dp)
    }

    @Test
    fun homeShowsTheErrorScreenAndRetriesOnceTheServerAnswers() {
        // Stopping the server before launch makes the first load fail, and onboarding can't wait
        // for a list that never appears.
        StubServer.stop()
        launch()
        finishOnboarding(waitForList = false)
        waitForText("Internet unavailable.")
        rule.onNodeWithContentDescription("Network error icon").assertExists()
        // The server comes back before Retry is pressed, so the retried load succeeds.
        StubServer.start()
        rule.onNodeWithText("Retry").performClick()
        waitForText("Aldo Brightwater")
    }

    @Test
    fun cardsOpenDetailsOrStandDetailsByRole() {
        val scenario = launch()
        finishOnboarding()
        rule.onNodeWithText("Aldo Brightwater").performClick()
        rule.waitForIdle()
        // This card opens the character details route, and its id, 1, is the back-stack argument.
        assertEquals("details_screen/{characterId}", route(scenario))
        assertEquals(1, navController(scenario).currentBackStackEntry!!.arguments!!.getInt("characterId"))
        navController(scenario).popBackStack()
        scrollTo("Ember Sentinel")
        rule.onNodeWithText("Ember Sentinel").performClick()
        rule.waitForIdle()
        // This card goes to the stand details route instead and carries id 4, so the route depends
        // on which card was clicked.
        assertEquals("details_stand_screen/{characterId}", route(scenario))
        assertEquals(4, navController(scenario).currentBackStackEntry!!.arguments!!.getInt("characterId"))
    }

}
