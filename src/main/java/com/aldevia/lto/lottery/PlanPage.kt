/*
 * Renders a plan screen: a two-colour title above a rounded, scrolling panel that holds a banner
 * image and one tappable card per entry of challengeItems. PlanPage builds the layout and hands
 * its NavController to Challenge for each entry, so every card's tap goes to the "workout" route.
 * The list is a fixed top-level value, so cards appear in its order and no state drives them.
 */
package com.aldevia.lto.lottery

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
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

/**
 * Cards are drawn in this order; Challenge reads each entry's title as the card text and its icon
 * as a drawable id for painterResource.
 */
val challengeItems = listOf(
    ChallengeItem("DAY 3",R.drawable.ic_baseline_check_24),
    ChallengeItem("DAY 4",R.drawable.ic_baseline_check_24),
    ChallengeItem("DAY 5",R.drawable.ic_baseline_check_24),
    ChallengeItem("REST DAY",R.drawable.ic_baseline_coffee_24),
)

@Composable
fun PlanPage(navController: NavController) {
    // Merging onto the theme's h3 keeps its other attributes while the colour, size and weight
    // given here replace the theme values.
    val customStyle = MaterialTheme.typography.h3.merge(
        TextStyle(
            color = Color.White,
            fontSize = 44.sp,
            fontWeight = FontWeight.ExtraBold
        )
    )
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
                // Only "30 DAYS " gets the span colour; "PLAN" falls back to the white of
                // customStyle, and the trailing space keeps the two words apart.
                withStyle(style = SpanStyle(color = secondaryColor)) {
                    append("30 DAYS ")
                }

                append("PLAN")
            },
            modifier = Modifier.padding(horizontal = 28.dp, vertical = 32.dp),
            style = customStyle
        )
        // Modifier order matters: padding comes before background so the panel is inset 16dp, clip
        // confines the scrolled content to the rounded top corners, and verticalScroll comes last
        // so the image and all cards scroll inside the fixed-size panel.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxSize()
                .background(Color(0xFFE5EBF3),shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .verticalScroll(
                    rememberScrollState()
                )
        )
        {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            )
            {
                // FillWidth scales the picture to the panel width while keeping its aspect ratio,
                // so its height follows the drawable.
                Image(
                    painter = painterResource(id = R.drawable.bruce_mars_gjtdg6wfmlq_unsplash),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
                    contentScale = ContentScale.FillWidth
                )
            }
            // An empty list would leave only the banner image in the panel.
            for (challengeItem in challengeItems) {
                Challenge(challengeItem = challengeItem, navController = navController)

            }
        }
    }
}

/**
 * Draws one 96dp white card with the item's title on the left and its icon in a tinted circle on
 * the right.
 */
@Composable
fun Challenge(challengeItem : ChallengeItem,navController: NavController) {
    val customStyle = MaterialTheme.typography.h3.merge(
        TextStyle(
            color = Color(0xFF0F1529),
            fontSize = 32.sp,
            fontWeight = FontWeight.ExtraBold
        )
    )
    // Both paddings sit outside the white background, leaving 8dp gaps at the sides and above each
    // stacked card; clickable comes last, so the tap area is the 96dp card, and every card opens
    // the same route.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .padding(top = 8.dp)
            .background(Color.White, shape = RoundedCornerShape(4.dp))
            .fillMaxWidth()
            .height(96.dp)
            .clickable { navController.navigate("workout") }
    )
    {
        // weight(1f) lets the title take the width left over, pushing the icon circle to the end;
        // the Bold merge replaces the ExtraBold of customStyle.
        Text(
            text = challengeItem.title,
            style = customStyle.merge(
                TextStyle(
                    fontWeight = FontWeight.Bold
                )
            ),
            modifier = Modifier
                .padding(start = 32.dp)
                .weight(1f)
        )
        // Padding precedes size, so the 64dp circle is drawn inside 32dp of blank space on each
        // side.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .size(64.dp)
                .background(Color(0xFFE4F9F2), CircleShape)
        )
        {
            Icon(
                painter = painterResource(id = challengeItem.icon),
                contentDescription = "",
                tint = secondaryColor
            )
        }
    }
}
