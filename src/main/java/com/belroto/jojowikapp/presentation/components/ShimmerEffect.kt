/*
 * Draws a loading placeholder list of two card-shaped items whose inner bars fade out and back in,
 * over and over. ShimmerEffect lays out the list, and AnimatedShimmerItem owns the infinite alpha
 * animation and passes its current value down. ShimmerItem only draws the card, applying that
 * alpha to every bar, so it holds no animation state of its own. Colors switch between a light and
 * a dark palette, and the system theme is checked separately at each surface.
 */
package com.belroto.jojowikapp.presentation.components

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.belroto.jojowikapp.ui.theme.ABOUT_PLACEHOLDER_HEIGHT
import com.belroto.jojowikapp.ui.theme.CHARACTER_ITEM_HEIGHT
import com.belroto.jojowikapp.ui.theme.EXTRA_SMALL_PADDING
import com.belroto.jojowikapp.ui.theme.LARGE_PADDING
import com.belroto.jojowikapp.ui.theme.MEDIUM_PADDING
import com.belroto.jojowikapp.ui.theme.NAME_PLACEHOLDER_HEIGHT
import com.belroto.jojowikapp.ui.theme.PART_PLACEHOLDER_HEIGHT
import com.belroto.jojowikapp.ui.theme.SMALL_PADDING
import com.belroto.jojowikapp.ui.theme.ShimmerDarkGray
import com.belroto.jojowikapp.ui.theme.ShimmerLightGray
import com.belroto.jojowikapp.ui.theme.ShimmerMediumGray

@Composable
fun ShimmerEffect() {
    LazyColumn(
        contentPadding = PaddingValues(SMALL_PADDING),
        verticalArrangement = Arrangement.spacedBy(SMALL_PADDING)
    ) {
        // The count of two is fixed, and each item gets its own transition from
        // AnimatedShimmerItem.
        items(2) {
            AnimatedShimmerItem()
        }
    }
}

@Composable
fun AnimatedShimmerItem() {
    val infiniteTransition = rememberInfiniteTransition()
    // The alpha runs from 1 down to 0 over 500 ms, and Reverse then plays it back up to 1, so one
    // full fade cycle takes 1000 ms. FastOutLinearInEasing starts the fade slowly and speeds it up
    // toward the end of each leg.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(500, easing = FastOutLinearInEasing),
            repeatMode = RepeatMode.Reverse
        )
    )
    // Reading the delegated alpha here makes this composable pick up every new frame value, so
    // ShimmerItem receives a plain Float each time.
    ShimmerItem(alpha = alpha)
}

@Composable
fun ShimmerItem(alpha: Float) {
    // The outer card takes no alpha and stays steady while only the inner bars pulse.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(CHARACTER_ITEM_HEIGHT),
        shape = RoundedCornerShape(LARGE_PADDING),
        color = if (isSystemInDarkTheme()) Color.Black else ShimmerLightGray,
    ) {
        Column(
            modifier = Modifier.padding(MEDIUM_PADDING),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // This half-width bar sits at the top of the content group. Arrangement.Bottom pushes
            // the whole group down to the card's bottom edge whenever it is shorter than the card.
            Surface(
                modifier = Modifier
                    .alpha(alpha = alpha)
                    .fillMaxWidth(0.5f)
                    .height(NAME_PLACEHOLDER_HEIGHT),
                shape = RoundedCornerShape(SMALL_PADDING),
                color = if (isSystemInDarkTheme()) ShimmerDarkGray else ShimmerMediumGray
            ) {}
            // Padding on a Spacer applies to every side, so the gap is twice SMALL_PADDING tall.
            Spacer(modifier = Modifier.padding(SMALL_PADDING))
            // Three full-width lines each get a gap of twice EXTRA_SMALL_PADDING below them.
            repeat(3) {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(alpha = alpha)
                        .height(ABOUT_PLACEHOLDER_HEIGHT),
                    shape = RoundedCornerShape(SMALL_PADDING),
                    color = if (isSystemInDarkTheme()) ShimmerDarkGray else ShimmerMediumGray
                ) {}
                Spacer(modifier = Modifier.padding(EXTRA_SMALL_PADDING))
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // size makes each block a square with both sides equal to PART_PLACEHOLDER_HEIGHT.
                // The spacer adds twice SMALL_PADDING after every block, including the last one.
                repeat(5) {
                    Surface(
                        modifier = Modifier
                            .alpha(alpha = alpha)
                            .size(PART_PLACEHOLDER_HEIGHT),
                        shape = RoundedCornerShape(SMALL_PADDING),
                        color = if (isSystemInDarkTheme()) ShimmerDarkGray else ShimmerMediumGray
                    ) {}
                    Spacer(modifier = Modifier.padding(SMALL_PADDING))
                }
            }
        }

    }
}

/**
 * The preview shows one animated card rather than the full list.
 */
@Preview
@Composable
fun ShimmerItemPreview() {
    AnimatedShimmerItem()
}

@Preview
@Composable
fun ShimmerItemDarkPreview() {
    AnimatedShimmerItem()
}
