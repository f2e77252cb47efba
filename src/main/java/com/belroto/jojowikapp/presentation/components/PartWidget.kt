package com.belroto.jojowikapp.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource

import com.belroto.jojowikapp.R
import com.belroto.jojowikapp.ui.theme.SMALL_PADDING

/**
 * Matching on part is exact and case-sensitive, so "partfive" or "Part5" gets the first part's
 * image.
 */
@Composable
fun PartWidget(modifier: Modifier, part: String) {
    // Unknown part names fall back to the first part's image
    val painter = when(part) {
        "PartFive" -> painterResource(id = R.drawable.part5)
        "PartFour" -> painterResource(id = R.drawable.part4)
        "PartThree" -> painterResource(id = R.drawable.part3)
        "PartSix" -> painterResource(id = R.drawable.part6)
        "PartSeven" -> painterResource(id = R.drawable.part7)
        "PartTwo" -> painterResource(id = R.drawable.part2)
        "PartOne" -> painterResource(id = R.drawable.part1)
        "PartEight" -> painterResource(id = R.drawable.part8)
        else -> painterResource(id = R.drawable.part1)
    }

    // A null contentDescription means accessibility services treat the image as decorative.
    // Corners are clipped to a SMALL_PADDING radius.
    Image(
        painter = painter, contentDescription = null, modifier = modifier.clip(RoundedCornerShape(SMALL_PADDING))
    )

}
