package com.belroto.jojowikapp.navigation

import com.belroto.jojowikapp.util.DETAILS_ARGUMENT_KEY

/**
 * The app's routes. Details and DetailsStand carry the character's id under DETAILS_ARGUMENT_KEY,
 * which DetailsViewModel reads.
 */
sealed class Screen(val route: String) {
    object Splash : Screen("splash_screen")
    object Welcome : Screen("welcome_screen")
    object Home : Screen("home_screen")
    object Search : Screen("search_screen")
    object Details : Screen("details_screen/{$DETAILS_ARGUMENT_KEY}") {
        /**
         * For example, 5 gives "details_screen/5", which matches the pattern above.
         */
        fun passCharacterId(characterId: Int): String = "details_screen/$characterId"
    }
    object DetailsStand : Screen("details_stand_screen/{$DETAILS_ARGUMENT_KEY}") {
        /**
         * The id is passed under the same key as Details.
         */
        fun passStandId(standId: Int): String = "details_stand_screen/$standId"
    }
}
