/*
 * Drives MainActivity through its pages under Robolectric. Plan cards lead to the plan page, day
 * rows lead to the workout page, and back goes up one page each time. Each test navigates by
 * clicking visible text and asserts by finding text on the target page.
 */
package com.aldevia.lto.lottery

import androidx.activity.compose.setContent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.espresso.Espresso
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PagesTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Back from the plan page must land on the main page, so the next card in the loop is there to
     * click.
     */
    @Test
    fun eachPlanCardOpensThePlanPageAndBackReturns() {
        for (card in listOf("LOSE\nBELLY FAT", "SIX PACK", "BUTT")) {
            rule.onNodeWithText(card).performClick()
            rule.onNodeWithText("30 DAYS PLAN").assertIsDisplayed()
            Espresso.pressBack()
            rule.onNodeWithText("TRAINING PLAN").assertIsDisplayed()
        }
    }

    @Test
    fun planPageShowsItsPictureAndTheDaysInOrder() {
        rule.onNodeWithText("SIX PACK").performClick()
        // Matches any node with the Image role, which stands for the plan's picture.
        rule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image)).assertIsDisplayed()
        // Each row is scrolled into view before its top is read; the check passes only when the
        // tops strictly rise from DAY 3 to REST DAY.
        val tops = listOf("DAY 3", "DAY 4", "DAY 5", "REST DAY").map {
            rule.onNodeWithText(it).performScrollTo().assertIsDisplayed().getUnclippedBoundsInRoot().top
        }
        assertTrue(tops.zipWithNext().all { (upper, lower) -> upper < lower })
    }

    @Test
    fun aDayRowOpensTheWorkoutPageAndBackReturns() {
        rule.onNodeWithText("BUTT").performClick()
        rule.onNodeWithText("DAY 3").performClick()
        rule.onNodeWithText("TODAY'S WORKOUT").assertIsDisplayed()
        Espresso.pressBack()
        rule.onNodeWithText("30 DAYS PLAN").assertIsDisplayed()
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Test
    fun defaultPreviewDrawsTheMainPage() {
        // The activity's own content is replaced, so the preview is all that is composed.
        rule.runOnUiThread { rule.activity.setContent { DefaultPreview() } }
        rule.onNodeWithText("TRAINING PLAN").assertIsDisplayed()
        for (card in listOf("LOSE\nBELLY FAT", "SIX PACK", "BUTT")) rule.onNodeWithText(card).assertIsDisplayed()
    }
}
