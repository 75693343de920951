package com.aldevia.lto.lottery

/**
 * One row of the plan page: its title and the drawable id of its icon.
 */
data class ChallengeItem(val title: String, val icon: Int)
