/*
 * Shows a paged list of characters as image cards in a Compose lazy column, but only once the
 * paging load state allows it. ListContent calls handlePagingResult, which draws a shimmer or
 * EmptyScreen itself and returns true only when the list should be shown. Each row is a
 * CharacterItem. It loads an image from BASE_URL plus the character's image path and lays a
 * translucent overlay on it, tinted by the part string. A click navigates to a stand or character
 * details route keyed by tag.
 */
package com.belroto.jojowikapp.presentation.common

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.belroto.jojowikapp.R
import com.belroto.jojowikapp.domain.model.Character
import com.belroto.jojowikapp.navigation.Screen
import com.belroto.jojowikapp.presentation.components.PartWidget
import com.belroto.jojowikapp.presentation.components.ShimmerEffect
import com.belroto.jojowikapp.ui.theme.CHARACTER_ITEM_HEIGHT
import com.belroto.jojowikapp.ui.theme.LARGE_PADDING
import com.belroto.jojowikapp.ui.theme.MEDIUM_PADDING
import com.belroto.jojowikapp.ui.theme.SMALL_PADDING
import com.belroto.jojowikapp.ui.theme.titleItemColor
import com.belroto.jojowikapp.ui.theme.part1
import com.belroto.jojowikapp.ui.theme.part2
import com.belroto.jojowikapp.ui.theme.part3
import com.belroto.jojowikapp.ui.theme.part4
import com.belroto.jojowikapp.ui.theme.part5
import com.belroto.jojowikapp.ui.theme.part6
import com.belroto.jojowikapp.ui.theme.part7
import com.belroto.jojowikapp.ui.theme.part8
import com.belroto.jojowikapp.util.BASE_URL

@Composable
fun ListContent(
    characters: LazyPagingItems<Character>,
    navController: NavHostController,
) {
    // When this is false, handlePagingResult has already emitted the shimmer or EmptyScreen, so
    // nothing else is drawn here.
    val result = handlePagingResult(characters = characters)
    // Runs on every recomposition, so the whole load state is logged each time this composable
    // recomposes.
    Log.d("ListContent", characters.loadState.toString())
    if (result) {
        LazyColumn(
            contentPadding = PaddingValues(all = SMALL_PADDING),
            verticalArrangement = Arrangement.spacedBy(SMALL_PADDING)
        ) {
            // Keys come from character.tag, so tags must be unique across every loaded page,
            // because LazyColumn rejects duplicate keys. Reading characters[index] also tells
            // Paging which item is being viewed, which triggers further page loads. A null item
            // (an unloaded placeholder) renders nothing.
            items(
                count = characters.itemCount,
                key = characters.itemKey { character ->
                    character.tag
                }) { index ->
                characters[index]?.let { hero ->
                    CharacterItem(character = hero, navController = navController)
                }
            }
        }
    }

}

/**
 * Decides what to show for the current paging state and draws that state's screen itself. The
 * order is a loading refresh first, then any error, then an empty list. It returns true only when
 * none of these apply.
 */
@Composable
fun handlePagingResult(
    characters: LazyPagingItems<Character>
): Boolean {
    //Look for some error state in loadState
    val error = when {
        // The first match wins: refresh is checked before prepend, and prepend before append. So
        // when both refresh and append have failed, only the refresh error reaches EmptyScreen.
        characters.loadState.refresh is LoadState.Error -> characters.loadState.refresh as LoadState.Error
        characters.loadState.prepend is LoadState.Error -> characters.loadState.prepend as LoadState.Error
        characters.loadState.append is LoadState.Error -> characters.loadState.append as LoadState.Error
        else -> null
    }
    //Check if the refresh state is in Loading
    val isLoading = characters.loadState.refresh is LoadState.Loading

    // Only a loading refresh shows the shimmer. For example, with refresh NotLoading, append
    // Loading, 20 items and no error, this returns true, so the list stays visible while the next
    // page loads.
    if (isLoading) {
        ShimmerEffect()
        return false
    } else {
        // Any error replaces the whole list, even rows that already loaded. For example, an append
        // error after 40 items hides those 40 items behind EmptyScreen.
        error?.let {
            EmptyScreen(error = error, heroes = characters)
            return false
        } ?: run {
            return when {
                // Reached only with no loading refresh and no error. Zero items shows EmptyScreen
                // with no arguments.
                characters.itemCount < 1 -> {
                    EmptyScreen()
                    false
                }
                else -> true
            }
        }
    }
}

/**
 * Draws one fixed-height card: a cropped image with a part-coloured text overlay across its lower
 * part. Clicking the card navigates by role using the character's tag.
 */
@Composable
fun CharacterItem(
    character: Character,
    navController: NavHostController
) {
    // The image value is appended directly to BASE_URL, so it is expected to be a path relative to
    // that base.
    val url = BASE_URL + character.image
    val painter = rememberImagePainter(
        imageLoader = LocalImageLoader.current,
        data = url,
    ) {
        // The same drawable serves both while loading and when the load fails, so a missing image
        // still fills the card.
        placeholder(R.drawable.ic_placeholder)
        error(R.drawable.ic_placeholder)
    }
    Box(
        modifier = Modifier
            .height(CHARACTER_ITEM_HEIGHT)
            .clickable {
                // This is a case-sensitive exact match. Every other role, such as "Heroes" in the
                // previews, goes to the character details route. Both routes pass tag as the id.
                if (character.role == "Stand") {
                    navController.navigate(Screen.DetailsStand.passStandId(standId = character.tag))
                } else {
                    navController.navigate(Screen.Details.passCharacterId(characterId = character.tag))
                }
            },
        contentAlignment = Alignment.BottomStart
    ) {
        // Box draws its children in order, so the image goes down first. The overlay Surface is
        // then drawn over it, anchored to the bottom-left by contentAlignment.
        Surface(shape = RoundedCornerShape(LARGE_PADDING)) {
            Image(
                painter = painter,
                contentDescription = stringResource(R.string.hero_image),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        val part = character.part
        // Medium alpha keeps the image visible through the tint. Any part string not listed here,
        // including a different capitalisation such as "partOne", falls back to translucent black.
        val color = when (part) {
            "PartOne" -> part1.copy(alpha = ContentAlpha.medium)
            "PartTwo" -> part2.copy(alpha = ContentAlpha.medium)
            "PartThree" -> part3.copy(alpha = ContentAlpha.medium)
            "PartFour" -> part4.copy(alpha = ContentAlpha.medium)
            "PartFive" -> part5.copy(alpha = ContentAlpha.medium)
            "PartSix" -> part6.copy(alpha = ContentAlpha.medium)
            "PartSeven" -> part7.copy(alpha = ContentAlpha.medium)
            "PartEight" -> part8.copy(alpha = ContentAlpha.medium)
            else -> Color.Black.copy(alpha = ContentAlpha.medium)
        }
        // fillMaxHeight(0.4f) takes 40% of the CHARACTER_ITEM_HEIGHT box. Only the bottom corners
        // are rounded, by LARGE_PADDING, so the overlay matches the rounded corners of the image
        // surface beneath it.
        Surface(
            modifier = Modifier
                .fillMaxHeight(0.4f)
                .fillMaxWidth(),
            shape = RoundedCornerShape(
                bottomEnd = LARGE_PADDING,
                bottomStart = LARGE_PADDING
            ),
            color = color
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(all = MEDIUM_PADDING)
            ) {
                // The name stays on one line and is cut with an ellipsis when it is too wide.
                Text(
                    text = character.name,
                    color = MaterialTheme.colors.titleItemColor,
                    fontSize = MaterialTheme.typography.h5.fontSize,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
                // With softWrap false, this text breaks only at newline characters in about.
                // maxLines therefore caps it at three such lines, each cut at the card edge.
                Text(
                    text = character.about,
                    color = Color.White,
                    fontSize = MaterialTheme.typography.subtitle1.fontSize,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 3
                )
                Row(
                    modifier = Modifier.padding(top = SMALL_PADDING),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Receives the same raw part string that chose the overlay colour above.
                    PartWidget(
                        modifier = Modifier.padding(end = SMALL_PADDING),
                        part = character.part
                    )
                }
            }
        }
    }
}

/**
 * Renders a sample card with part "PartTwo" to show the part2 tint. rememberNavController supplies
 * the controller the card's click handler needs.
 */
@Preview
@Composable
fun HeroItemPreview() {
    CharacterItem(
        character = Character(
            tag = 1,
            role = "Heroes",
            part = "PartTwo",
            name = "Jonathan Joestar",
            image = "",
            about = "Jonathan is the son of the wealthy businessman George Joestar I and Mary Joestar. He is an honest, kind, and positive man whose life is fraught with tragedy after meeting his adopted older brother - and series antagonist - Dio Brando. In his battle against Dio, Jonathan becomes a Ripple user under the tutelage of his master Will Anthonio Zeppeli.",
            strength = 93,
            intelligence = 71,
            precisionC = 60,
            abilities = listOf("Hamon"),
            style = null,
            power = null,
            speed = null,
            range = null,
            stamina = null,
            precision = null,
            potential = null,
            quote = "I strive to be a true gentleman! There are times when a gentleman has to be courageous and fight, even when his opponent is bigger than he is and he knows he's going to lose!"
        ),
        navController = rememberNavController()
    )
}

/**
 * Uses the same sample character as the preview above with part "PartThree", so it shows the part3
 * tint instead. Nothing in this function applies a dark theme.
 */
@Preview
@Composable
fun HeroItemDarkPreview() {
    CharacterItem(
        character = Character(
            tag = 1,
            role = "Heroes",
            part = "PartThree",
            name = "Jonathan Joestar",
            image = "",
            about = "Jonathan is the son of the wealthy businessman George Joestar I and Mary Joestar. He is an honest, kind, and positive man whose life is fraught with tragedy after meeting his adopted older brother - and series antagonist - Dio Brando. In his battle against Dio, Jonathan becomes a Ripple user under the tutelage of his master Will Anthonio Zeppeli.",
            strength = 93,
            intelligence = 71,
            precisionC = 60,
            abilities = listOf("Hamon"),
            style = null,
            power = null,
            speed = null,
            range = null,
            stamina = null,
            precision = null,
            potential = null,
            quote = "I strive to be a true gentleman! There are times when a gentleman has to be courageous and fight, even when his opponent is bigger than he is and he knows he's going to lose!"
        ),
        navController = rememberNavController()
    )
}
