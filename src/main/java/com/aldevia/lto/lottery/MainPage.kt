/*
 * Draws the app's main screen: a white title with a colored second word, an overflow icon, and
 * three tappable plan panels on a white rounded card. The panels stack top to bottom inside a Box,
 * and a decorative image is drawn last in that Box so it overlaps the card's top edge and the
 * first panel. The screen holds no state. Every tap only calls navigate on the given
 * NavController, with the route "web" for the icon and "plan" for each panel.
 */
package com.aldevia.lto.lottery

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.aldevia.lto.lottery.ui.theme.backgroundColor
import com.aldevia.lto.lottery.ui.theme.primaryColor
import com.aldevia.lto.lottery.ui.theme.secondaryColor

/**
 * Both routes, "web" and "plan", must exist in the graph this NavController belongs to, or
 * navigate throws when the user taps.
 */
@Composable
fun MainPage(navController: NavController) {

    // merge keeps the h3 theme values for every field left unset, such as font family, and
    // replaces only color, size and weight.
    val headingStyle = MaterialTheme.typography.h3.merge(TextStyle(
        color = Color.White,
        fontSize = 44.sp,
        fontWeight = FontWeight.ExtraBold,
    ))

    // The dark text color is meant to read on the backgroundColor panels rather than on
    // primaryColor.
    val textPlanStyle = MaterialTheme.typography.h3.merge(TextStyle(
        color = Color(0xFF0F1529),
        fontSize = 32.sp,
        fontWeight = FontWeight.ExtraBold,
    ))

    Column(
        Modifier
            .fillMaxSize()
            .background(primaryColor),
        Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {
        // Arrangement.End with fillMaxWidth pushes the single icon button to the right edge of the
        // screen.
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.End, modifier = Modifier.fillMaxWidth()) {
            IconButton(onClick = { navController.navigate("web") }) {
                Icon(Icons.Default.MoreVert, contentDescription = "more", tint = Color.White)
            }
        }
        // The trailing space inside "TRAINING " is the only gap between the words. The span
        // changes only the color of "PLAN", so it keeps headingStyle's size and weight.
        Text(text = buildAnnotatedString {
            append("TRAINING ")
            withStyle(style = SpanStyle(color = secondaryColor)) {
                append("PLAN")
            }
        }, modifier = Modifier.padding(horizontal = 28.dp, vertical = 32.dp), style = headingStyle)
        // weight(1f) gives this column all the height left after the icon row and the padded
        // heading, so the card reaches the bottom of the screen.
        Column(
            Modifier
                .weight(1f)
                .fillMaxWidth(), horizontalAlignment = Alignment.Start) {
            // Children of this Box overlap, and later children paint on top, so the image column
            // at the end covers part of the card.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // Padding comes before background, so the white rounded shape starts 48dp down and
                // 16dp in from each side. That leaves a strip at the top for the image to stick
                // out above the card.
                Column(Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 48.dp)
                    .background(
                        Color.White,
                        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    )
                    .fillMaxSize(),
                    horizontalAlignment = Alignment.Start) {
                    // clickable follows padding, height and background, so the tap area is exactly
                    // the 146dp colored panel and excludes its margins.
                    Column(horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Center,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                            .height(146.dp)
                            .background(backgroundColor)
                            .clickable { navController.navigate("plan") }) {
                        // The newline splits the label into two lines, and Arrangement.Center
                        // centers them vertically in the 146dp panel.
                        Text("LOSE\nBELLY FAT", style = textPlanStyle, modifier = Modifier.padding(start = 32.dp))
                    }
                    Column(horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 8.dp)
                            .fillMaxWidth()
                            .height(146.dp)
                            .background(backgroundColor)
                            .clickable { navController.navigate("plan") }) {
                        // The text column and the image column both fill this Box. The image is
                        // drawn second, so wherever the two overlap, the image covers the text.
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                            Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
                                Text("SIX PACK", style = textPlanStyle, modifier = Modifier.padding(start = 32.dp))
                            }
                            // Start padding of 120dp keeps the image in the part of the panel to
                            // the right of that offset. Crop scales it to fill that area and cuts
                            // off whatever overflows.
                            Column(Modifier
                                .fillMaxSize()
                                .padding(start = 120.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
                                Image(painter = painterResource(id = R.drawable.muscular_young_woman_athlete_gray_removebg_preview), contentDescription = "",
                                    Modifier
                                        .fillMaxSize(), contentScale = ContentScale.Crop)
                            }
                        }
                    }
                    // The third panel repeats the second one's layout, but its image starts at
                    // 220dp, so it fills a narrower strip on the right.
                    Column(horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 8.dp)
                            .fillMaxWidth()
                            .height(146.dp)
                            .background(backgroundColor)
                            .clickable { navController.navigate("plan") }) {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                            Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
                                Text("BUTT", style = textPlanStyle, modifier = Modifier.padding(start = 32.dp))
                            }
                            Column(Modifier
                                .fillMaxSize()
                                .padding(start = 220.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
                                Image(painter = painterResource(id = R.drawable.beautiful_female_body_isolated_white_removebg_preview__1_), contentDescription = "",
                                    Modifier
                                        .fillMaxSize(), contentScale = ContentScale.Crop
                                )
                            }
                        }
                    }
                }
                // Spans the white card's top offset, the first plan row and its top padding
                Column(Modifier
                    .fillMaxWidth()
                    .padding(start = 120.dp)
                    .height(48.dp + 146.dp + 16.dp), horizontalAlignment = Alignment.Start) {
                    // In numbers, the column is 48 + 146 + 16 = 210dp tall from the Box top. The
                    // first panel starts at 48 + 16 = 64dp and ends at 210dp, so the image's
                    // bottom edge lines up with that panel's bottom while its top rises above the
                    // white card.
                    Image(painter = painterResource(id = R.drawable.sean_s_bety64gbsyy_unsplash__1__removebg_preview), contentDescription = "",
                        Modifier
                            .fillMaxSize(), contentScale = ContentScale.Crop)
                }
            }
        }
    }
}
