/*
 * Draws the workout page: a full-screen column in the theme's primary color that holds one
 * heading, whose second word is drawn in the secondary color. The heading's style comes from the
 * theme's h3 on each composition and is passed to the Text, and the span inside changes only the
 * color.
 */
package com.aldevia.lto.lottery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.aldevia.lto.lottery.ui.theme.primaryColor
import com.aldevia.lto.lottery.ui.theme.secondaryColor

@Composable
fun WorkoutPage(navController: NavController) {
    // merge keeps h3's other attributes, while the given color, 44sp size and extra-bold weight
    // replace h3's own values.
    val customStyle = MaterialTheme.typography.h3.merge(
        TextStyle(
            color = Color.White,
            fontSize = 44.sp,
            fontWeight = FontWeight.ExtraBold
        )
    )
    // Fills the screen and paints it primaryColor, with the heading placed at the top and
    // centered.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .background(primaryColor)
    )
    {
        Text(
            text = buildAnnotatedString {
                // The trailing space separates the two spans, so the plain text reads "TODAY'S
                // WORKOUT", the exact string PagesTest looks up.
                append("TODAY'S ")
                withStyle(style = SpanStyle(color = secondaryColor)) {
                    append("WORKOUT")
                }
            },
            modifier = Modifier.padding(horizontal = 28.dp, vertical = 32.dp),
            style = customStyle
        )
    }
}
