package com.belroto.jojowikapp.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.navigation.NavHostController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belroto.jojowikapp.MainActivity
import com.belroto.jojowikapp.StubServer
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as Android does, from its launcher intent, against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Every launched activity is kept here, so each one can be closed after the test.
     */
    private val scenarios = mutableListOf<ActivityScenario<Activity>>()

    @Before
    fun startServer() = StubServer.start()

    /** Closing the activities ends their loads, which would otherwise hold Room's threads. */
    @After
    fun closeAppAndStopServer() {
        // runCatching lets one failing close still leave the rest to close and the server to stop.
        scenarios.forEach { runCatching { it.close() } }
        StubServer.stop()
    }

    fun launch(): ActivityScenario<Activity> {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The launcher intent resolves the app's launcher activity, as a real start does. If the
        // package has none, !! fails the test here.
        return ActivityScenario.launch<Activity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
            .also { scenarios += it }
    }

    fun waitFor(matcher: SemanticsMatcher) = try {
        // The unmerged tree is searched, so text inside merged nodes such as buttons is still
        // found.
        rule.waitUntil(20_000) { rule.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    } catch (timeout: ComposeTimeoutException) {
        // On timeout the whole tree is printed, so the failure shows what was on screen.
        throw AssertionError("no ${matcher.description} in " + rule.onAllNodes(isRoot()).printToString(maxDepth = 99), timeout)
    }

    fun waitForText(text: String) = waitFor(hasText(text))

    /** Goes through the three onboarding pages and presses Finish, which opens Home. */
    fun finishOnboarding(waitForList: Boolean = true) {
        waitForText("Greetings")
        // The swipe starts on the page's own text, so the gesture lands on the pager.
        rule.onNodeWithText("Greetings").performTouchInput { swipeLeft() }
        waitForText("Browse")
        rule.onNodeWithText("Browse").performTouchInput { swipeLeft() }
        waitForText("Finish")
        rule.onNodeWithText("Finish").performClick()
        // Waits for list content, so Home has loaded before the caller goes on.
        if (waitForList) waitForText("Aldo Brightwater")
    }

    /**
     * Scrolls the list until a card with this name is there. The next page comes from the server
     * on another thread: an index past the cards loaded so far is tried again until the list has
     * grown to it. While Home's refresh loads, it draws its shimmer and there is no list at all;
     * that too is tried again until the list is back, and only a name that has not shown up by
     * then fails.
     */
    fun scrollTo(name: String) {
        // At most 40 indexes are tried before the name is given up on.
        for (index in 0 until 40) {
            rule.waitForIdle()
            if (rule.onAllNodes(hasText(name)).fetchSemanticsNodes().isNotEmpty()) return
            try {
                rule.waitUntil(20_000) {
                    try {
                        // This throws IllegalArgumentException for an index past the loaded items,
                        // and AssertionError while no list is shown; both mean try again.
                        rule.onNode(hasScrollToIndexAction()).performScrollToIndex(index)
                        true
                    } catch (outOfBounds: IllegalArgumentException) {
                        false
                    } catch (noList: AssertionError) {
                        false
                    }
                }
            } catch (timeout: ComposeTimeoutException) {
                // This index never became reachable, so scrolling stops and waitForText reports
                // the failure with the tree.
                break
            }
        }
        waitForText(name)
    }

    @OptIn(ExperimentalMaterialApi::class, ExperimentalAnimationApi::class)
    fun navController(scenario: ActivityScenario<Activity>): NavHostController {
        lateinit var navController: NavHostController
        // onActivity runs the block on the main thread before returning, so navController is set
        // by the return.
        scenario.onActivity { navController = (it as MainActivity).navController }
        return navController
    }

    fun route(scenario: ActivityScenario<Activity>): String? = navController(scenario).currentDestination?.route

    /**
     * The status bar's colour once a details screen has set its palette's. The palette comes from
     * an image that Coil loads off the main thread, so this waits until the colour is neither the
     * list's (white) nor the black that the details screens start from.
     */
    fun statusBarColor(scenario: ActivityScenario<Activity>): Int {
        var color = 0
        try {
            rule.waitUntil(20_000) {
                scenario.onActivity { color = it.window.statusBarColor }
                color != Color.WHITE && color != Color.BLACK
            }
        } catch (timeout: ComposeTimeoutException) {
            // %08X keeps the alpha byte: opaque black prints as FF000000.
            throw AssertionError("the status bar kept #%08X and took no palette".format(color), timeout)
        }
        return color
    }

    /** Draws the screen into a bitmap, noting each text drawn on a canvas on the way. */
    fun drawScreen(scenario: ActivityScenario<Activity>): Pair<Bitmap, List<String>> {
        // Waits for idle first, so the drawn frame matches the settled composition.
        rule.waitForIdle()
        lateinit var result: Pair<Bitmap, List<String>>
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            // ARGB_8888 at the view's pixel size; at w360dp-h640dp-xhdpi that is 720 by 1280.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val texts = mutableListOf<String>()
            // Only drawText(String, x, y, Paint) calls are recorded; text drawn through other
            // Canvas methods is not noted.
            view.draw(object : Canvas(bitmap) {
                override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                    texts += text
                    super.drawText(text, x, y, paint)
                }
            })
            result = bitmap to texts
        }
        return result
    }
}
