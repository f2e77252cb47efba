/*
 * Defines the three onboarding screens as a closed set of singleton pages, each bundling a
 * drawable and two string resource IDs for its image, title and description.
 */
package com.belroto.jojowikapp.domain.model

import com.belroto.jojowikapp.R

/**
 * All three properties are Android resource IDs rather than content, so callers resolve them
 * through resources before display.
 */
sealed class OnBoardingPage(
    val image: Int,
    val title: Int,
    val description: Int
){
    object First : OnBoardingPage(
        image = R.drawable.gretting,
        title = R.string.on_boarding_title_one,
        description = R.string.on_boarding_one
    )

    object Second : OnBoardingPage(
        image = R.drawable.explore,
        title = R.string.on_boarding_title_two,
        description = R.string.on_boarding_two
    )

    object Third : OnBoardingPage(
        image = R.drawable.power,
        title = R.string.on_boarding_title_three,
        description = R.string.on_boarding_three
    )
}
