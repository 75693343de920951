/*
 * Wraps content in a Material light color set whose primary, secondary and background come from
 * the app's own palette.
 */
package com.aldevia.lto.lottery.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

@Composable
fun TrainingPlanTodayTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = lightColors(
            primary = primaryColor,
            secondary = secondaryColor,
            background = backgroundColor,
        ),
        content = content
    )
}
