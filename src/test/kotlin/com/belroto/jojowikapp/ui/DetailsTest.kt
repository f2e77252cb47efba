/*
 * Drives the app from launch through onboarding into the details of a character and of a stand. It
 * checks the text, the drawn stat values, the status-bar colour taken from the image's palette,
 * the About dialog, and the close button's return to the home route. Both tests use AppTest's
 * helpers, which wait for the stub server's data to show up.
 */
package com.belroto.jojowikapp.ui

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DetailsTest : AppTest() {

    @Test
    fun detailsShowTheCharacterInItsImagesColoursAndCloseBackToTheList() {
        val scenario = launch()
        finishOnboarding()
        rule.onNodeWithText("Aldo Brightwater").performClick()
        waitForText("Strength")
        listOf(
            "80", "Strength", "65", "Intelligence", "70", "Precision", "About", ALDO_ABOUT, "Sunbreath",
            "1. Warm palm strike", "2. Lantern breath", "3. Tide step", "Quote",
            "\" A light kept burning is a promise kept. \""
        ).forEach { rule.onNodeWithText(it).assertExists() }
        // The status bar takes the dark vibrant colour of the character's image (#681212)
        val aldoColor = statusBarColor(scenario)
        assertEquals(0xFF681010.toInt(), aldoColor)

        aboutOpensTheDialogAndItsButtonClosesIt(ALDO_ABOUT)

        // Close returns to home_screen and the list. Opening a second character must then set a
        // different status-bar colour, which shows that the colour is taken from each character's
        // own image.
        rule.onNodeWithContentDescription("Close icon").performClick()
        waitForText("Maris Quillon")
        assertEquals("home_screen", route(scenario))
        rule.onNodeWithText("Maris Quillon").performClick()
        waitForText("1. Silver ink")
        assertNotEquals(aldoColor, statusBarColor(scenario))
    }

    @Test
    fun standDetailsShowSixStatBarsWithTheirSymbolsAndCloseBackToTheList() {
        val scenario = launch()
        finishOnboarding()
        // scrollTo moves through the list, loading pages as needed, until the Glass Lantern card
        // is there.
        scrollTo("Glass Lantern")
        rule.onNodeWithText("Glass Lantern").performClick()
        waitForText("Potential")
        listOf(
            "Stat", "Power", "Speed", "Range", "Stamina", "Precision", "Potential", "About",
            GLASS_LANTERN_ABOUT, "Quote", "\" Walk where the light falls. \"", "Abilities", "1. Future path", "3. Soft glow"
        ).forEach { rule.onNodeWithText(it).assertExists() }
        // power is 200 and potential 300
        val (_, drawn) = drawScreen(scenario)
        // The stat values are checked among the strings drawn on the canvas, which drawScreen
        // records. This includes the "???" and "∞" forms listed here.
        assertTrue(drawn.toString(), drawn.containsAll(listOf("???", "50", "90", "60", "75", "∞")))
        assertEquals(0xFF681048.toInt(), statusBarColor(scenario))

        aboutOpensTheDialogAndItsButtonClosesIt(GLASS_LANTERN_ABOUT)

        rule.onNodeWithContentDescription("Close icon").performClick()
        rule.waitForIdle()
        assertEquals("home_screen", route(scenario))
    }

    /**
     * Clicking the about text opens a dialog that shows the same text again, so its count goes
     * from one to two. Close brings the count back to one.
     */
    private fun aboutOpensTheDialogAndItsButtonClosesIt(about: String) {
        rule.onNodeWithText(about).performClick()
        waitForText("Close")
        rule.onAllNodesWithText(about).assertCountEquals(2)
        rule.onNodeWithText("Close").performClick()
        rule.waitForIdle()
        rule.onAllNodesWithText(about).assertCountEquals(1)
    }

    /**
     * Each about text is both asserted on screen and clicked to open the dialog, so it is kept
     * once here.
     */
    private companion object {
        const val ALDO_ABOUT = "A lighthouse keeper's son who learns to turn his breath into warm light."
        const val GLASS_LANTERN_ABOUT = "A lantern whose light shows the path its user has not yet taken."
    }
}
