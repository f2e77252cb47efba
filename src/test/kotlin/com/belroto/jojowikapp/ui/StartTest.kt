/*
 * Covers the app's first launch: the welcome screen's first page, and that finishing onboarding
 * makes later launches open home directly. The first test also prints every text and content
 * description on screen and writes a PNG screenshot.
 */
package com.belroto.jojowikapp.ui

import android.graphics.Bitmap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onRoot
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    /** The README's start command runs this: it prints the first screen's texts and saves its picture. */
    @Test
    fun startShowsWelcomeFirstPage() {
        val scenario = launch()
        waitForText("Greetings")
        val texts = mutableListOf<String>()
        // Walks the unmerged semantics tree depth first. It adds texts as they are and content
        // descriptions in brackets, which is why the image check below looks for a bracketed
        // string.
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { texts += "[$it]" }
            node.children.forEach(::collect)
        }
        collect(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        println("Texts on the screen:\n" + texts.joinToString("\n") { "  $it" })
        val (bitmap, _) = drawScreen(scenario)
        // The screenshot.dir system property picks the folder, with target as the default.
        val file = File(System.getProperty("screenshot.dir", "target"), "screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
        assertTrue("Meet the characters of every part, with their story and their quotes." in texts)
        assertTrue("[Onboarding image]" in texts)
        // Finish is absent because only the first onboarding page is showing.
        assertTrue("Finish" !in texts)
        assertEquals("welcome_screen", route(scenario))
    }

    @Test
    fun finishingOnboardingOpensHomeAndTheNextStartSkipsWelcome() {
        val first = launch()
        finishOnboarding()
        // Neither Welcome nor the splash is left to go back to
        assertEquals("home_screen", route(first))
        assertNull(navController(first).previousBackStackEntry)
        first.close()

        // A fresh launch must land on home without onboarding, so the finished state outlives the
        // first scenario.
        val second = launch()
        waitForText("Aldo Brightwater")
        assertEquals("home_screen", route(second))
        assertTrue(rule.onAllNodes(hasText("Greetings")).fetchSemanticsNodes().isEmpty())
    }
}
