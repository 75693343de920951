/*
 * Drives MainActivity under Robolectric and checks the main page, the WebView's setup, and how the
 * WebView's file chooser answers the page. The webView getter reads the activity's private
 * myWebView by reflection. askForFile calls the WebView's chrome client with a callback that
 * appends each answer to a list. Each test then reads the started activity from Robolectric's
 * shadow, feeds a result back, and checks the list for one picked Uri, a single null, or nothing.
 */
package com.aldevia.lto.lottery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.espresso.Espresso
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Looked up on each access from rule.activity, so it reads the activity the rule currently
     * holds.
     */
    private val webView: WebView
        get() = MainActivity::class.java.getDeclaredField("myWebView")
            .apply { isAccessible = true }.get(rule.activity) as WebView

    /** Asks for a file as the page's WebView would; the answers it gets are collected in the list. */
    private fun askForFile(answers: MutableList<Array<Uri>?>): Boolean =
        webView.webChromeClient!!.onShowFileChooser(webView, ValueCallback { answers += it }, null)

    @Test
    fun launchShowsTheMainPageAndSetsUpTheWebView() {
        // Writes the semantics tree to the test output, which helps when a text lookup below
        // fails.
        println(rule.onRoot().printToString())
        rule.onNodeWithText("TRAINING PLAN").assertExists()
        for (card in listOf("LOSE\nBELLY FAT", "SIX PACK", "BUTT")) rule.onNodeWithText(card).assertExists()
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(webView.settings.domStorageEnabled)
        assertNotNull(webView.webChromeClient)
    }

    @Test
    fun moreIconShowsTheActivitysWebViewAndBackReturns() {
        // The "more" icon should attach the activity's own WebView in place of the main page, and
        // pressing back should detach it again.
        rule.onNodeWithContentDescription("more").performClick()
        rule.waitForIdle()
        assertTrue(webView.isAttachedToWindow)
        rule.onNodeWithText("TRAINING PLAN").assertDoesNotExist()
        Espresso.pressBack()
        rule.onNodeWithText("TRAINING PLAN").assertExists()
        assertFalse(webView.isAttachedToWindow)
    }

    @Test
    fun fileChooserAnswersThePageWithThePickedUri() {
        val answers = mutableListOf<Array<Uri>?>()
        assertTrue(askForFile(answers))
        // Request code 1 and ACTION_GET_CONTENT are what the chooser is expected to start with.
        val started = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals(1, started.requestCode)
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        val picked = Uri.parse("content://files/picked.jpg")
        shadowOf(rule.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(picked))
        // single() also requires exactly one call to the callback.
        assertEquals(listOf(picked), answers.single()!!.toList())
    }

    @Test
    fun cancelledOrEmptyPicksAnswerNullAndOtherRequestsLeaveTheCallbackAlone() {
        // Both a cancel with no data and an OK whose Intent carries no Uri must answer null
        // exactly once.
        for ((resultCode, data) in listOf(Activity.RESULT_CANCELED to null, Activity.RESULT_OK to Intent())) {
            val answers = mutableListOf<Array<Uri>?>()
            askForFile(answers)
            val started = shadowOf(rule.activity).nextStartedActivityForResult
            shadowOf(rule.activity).receiveResult(started.intent, resultCode, data)
            assertEquals(listOf<Array<Uri>?>(null), answers)
        }

        val answers = mutableListOf<Array<Uri>?>()
        askForFile(answers)
        val chooser = shadowOf(rule.activity).nextStartedActivityForResult.intent
        val other = Intent(Intent.ACTION_VIEW)
        // Code 2 is not the chooser's, so its result must leave the pending callback unanswered;
        // only the chooser's own cancel then answers it.
        rule.activity.startActivityForResult(other, 2)
        shadowOf(rule.activity).receiveResult(other, Activity.RESULT_OK, Intent().setData(Uri.parse("content://x")))
        assertTrue(answers.isEmpty())
        shadowOf(rule.activity).receiveResult(chooser, Activity.RESULT_CANCELED, null)
        assertEquals(1, answers.size)
    }

    @Test
    fun fileChooserWithNoAppAnswersNullOnceAtOnce() {
        // With activity checking on, Robolectric throws when no activity resolves the intent, so
        // the chooser cannot start and must answer null at once while still returning true.
        shadowOf(rule.activity.application).checkActivities(true)
        val answers = mutableListOf<Array<Uri>?>()
        assertTrue(askForFile(answers))
        assertEquals(listOf<Array<Uri>?>(null), answers)
    }
}
