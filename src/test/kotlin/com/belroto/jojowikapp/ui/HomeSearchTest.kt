package com.belroto.jojowikapp.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.belroto.jojowikapp.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HomeSearchTest : AppTest() {

    @Test
    fun homeListsCharactersMoreThanOnePageDeep() {
        launch()
        finishOnboarding()
        rule.onNodeWithText("A lighthouse keeper's son who learns to turn his breath into warm light.").assertExists()
        scrollTo("Lio Marchetti")
    }

    @Test
    fun searchListsMatchesOrTheEmptyScreenAndClosesBackToHome() {
        val scenario = launch()
        finishOnboarding()
        rule.onNodeWithContentDescription("Search icon").performClick()
        waitFor(hasSetTextAction())
        assertEquals("search_screen", route(scenario))

        rule.onNode(hasSetTextAction()).performTextInput("quill")
        rule.onNode(hasSetTextAction()).performImeAction()
        waitForText("Maris Quillon")
        assertTrue(rule.onAllNodes(hasText("Aldo Brightwater")).fetchSemanticsNodes().isEmpty())

        rule.onNode(hasSetTextAction()).performTextReplacement("nobody")
        rule.onNode(hasSetTextAction()).performImeAction()
        waitForText("Search for a character by name.")
        assertTrue(rule.onAllNodes(hasText("Maris Quillon")).fetchSemanticsNodes().isEmpty())

        rule.onNodeWithContentDescription("Close icon").performClick()
        waitForText("Aldo Brightwater")
        assertEquals("home_screen", route(scenario))
    }

    @Test
    fun homeShowsTheErrorScreenAndRetriesOnceTheServerAnswers() {
        StubServer.stop()
        launch()
        finishOnboarding(waitForList = false)
        waitForText("Internet unavailable.")
        rule.onNodeWithContentDescription("Network error icon").assertExists()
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
        assertEquals("details_screen/{characterId}", route(scenario))
        assertEquals(1, navController(scenario).currentBackStackEntry!!.arguments!!.getInt("characterId"))
        navController(scenario).popBackStack()
        scrollTo("Ember Sentinel")
        rule.onNodeWithText("Ember Sentinel").performClick()
        rule.waitForIdle()
        assertEquals("details_stand_screen/{characterId}", route(scenario))
        assertEquals(4, navController(scenario).currentBackStackEntry!!.arguments!!.getInt("characterId"))
    }

}
