package com.aldevia.lto.lottery.ui.theme

import androidx.compose.ui.graphics.Color

// The pages' background, under white headings.
val primaryColor = Color(0xFF1E2A5A)
// The accent word of each heading, and the plan rows' icons on their pale mint circles.
val secondaryColor = Color(0xFF14996A)
// The plan cards of the main page, under dark 0xFF0F1529 text.
val backgroundColor = Color(0xFFDCE6F5)
