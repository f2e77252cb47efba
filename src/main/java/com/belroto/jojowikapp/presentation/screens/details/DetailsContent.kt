/*
 * Builds a character detail screen: a full-screen character image under a bottom sheet that lists
 * the character's stats, description, abilities and quote. DetailsContent owns the sheet state and
 * the palette. It copies hex colour strings from the colors map into state after composition, then
 * paints the status bar and both layers with them. The currentSheetFraction extension reduces the
 * sheet position to one number, 0 when expanded and 1 when collapsed, which sets the sheet's
 * corner radius and the image height. BottomSheetContent picks a colour and logo from the part
 * string, and BackgroundContent loads the image by URL and pops the back stack on close.
 */
package com.belroto.jojowikapp.presentation.screens.details

import android.graphics.Color.parseColor
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.rememberImagePainter
import com.belroto.jojowikapp.R
import com.belroto.jojowikapp.domain.model.Character
import com.belroto.jojowikapp.presentation.common.PopUpContent
import com.belroto.jojowikapp.presentation.components.InfoBox
import com.belroto.jojowikapp.presentation.components.OrderedList
import com.belroto.jojowikapp.ui.theme.EXPANDED_RADIUS_LEVEL
import com.belroto.jojowikapp.ui.theme.EXTRA_LARGE_PADDING
import com.belroto.jojowikapp.ui.theme.INFO_ICON_SIZE
import com.belroto.jojowikapp.ui.theme.LARGE_PADDING
import com.belroto.jojowikapp.ui.theme.MEDIUM_PADDING
import com.belroto.jojowikapp.ui.theme.MIN_SHEET_HEIGHT
import com.belroto.jojowikapp.ui.theme.NightModeP
import com.belroto.jojowikapp.ui.theme.SMALL_PADDING
import com.belroto.jojowikapp.ui.theme.part1
import com.belroto.jojowikapp.ui.theme.part2
import com.belroto.jojowikapp.ui.theme.part3
import com.belroto.jojowikapp.ui.theme.part4
import com.belroto.jojowikapp.ui.theme.part5
import com.belroto.jojowikapp.ui.theme.part6
import com.belroto.jojowikapp.ui.theme.part7
import com.belroto.jojowikapp.ui.theme.part8
import com.belroto.jojowikapp.util.BASE_URL
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Both layers are drawn only when character is non-null. With a null character the scaffold still
 * shows, but the sheet and background are empty.
 */
@ExperimentalMaterialApi
@Composable
fun DetailsContent(
    navController: NavHostController,
    character: Character?,
    colors: Map<String, String>,
) {

    // These defaults (black, black, white) are what the first composition draws, because the
    // LaunchedEffect below runs only after that composition has been applied.
    val vibrant = remember { mutableStateOf("#000000") }
    val darkVibrant = remember { mutableStateOf("#000000") }
    val onDarkVibrant = remember { mutableStateOf("#ffffff") }
    // Only a change of character restarts this effect, so a new colors map that arrives with the
    // same character is not copied. The map must hold all three keys: a missing key makes the !!
    // throw NullPointerException inside the effect.
    LaunchedEffect(key1 = character) {
       vibrant.value = colors["vibrant"]!!
        darkVibrant.value = colors["darkVibrant"]!!
        onDarkVibrant.value = colors["onDarkVibrant"]!!
    }

    val systemUiController = rememberSystemUiController()
    // `parseColor` accepts strings such as "#RRGGBB" and throws IllegalArgumentException on
    // anything it cannot parse. The same applies to every palette value parsed in this file.
    // `darkVibrant` is read here, in composition, so that its update recomposes this scope.
    val statusBarColor = Color(parseColor(darkVibrant.value))
    // SideEffect runs after every successful recomposition, so the status bar is set again with
    // whatever darkVibrant holds at that point. It starts black and switches to the palette colour
    // once the effect above has written it.
    SideEffect {
        systemUiController.setStatusBarColor(
            color = statusBarColor,
        )
    }
    // The sheet starts expanded, so currentSheetFraction starts at 0 and the image starts at 0.7
    // of the screen height.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(BottomSheetValue.Expanded)
    )
    val currentFraction = scaffoldState.currentSheetFraction
    // The radius is EXTRA_LARGE_PADDING only while the sheet rests fully collapsed (fraction
    // exactly 1f). At any other position, including mid-drag, it is EXPANDED_RADIUS_LEVEL. The
    // change animates rather than snapping.
    val radius by animateDpAsState(
        targetValue = if (currentFraction == 1f) EXTRA_LARGE_PADDING
        else EXPANDED_RADIUS_LEVEL
    )
    val sheetShape =
        RoundedCornerShape(topStart = radius, topEnd = radius, bottomStart = 0.dp, bottomEnd = 0.dp)
    BottomSheetScaffold(
        sheetContent = {
            character?.let {
                // The icon colour and the text colour both come from onDarkVibrant, so the icons
                // and text always match.
                BottomSheetContent(
                    it,
                    infoBoxIconColor = Color(parseColor(onDarkVibrant.value)),
                    contentColor = Color(parseColor(onDarkVibrant.value))
                )
            }
        },
        scaffoldState = scaffoldState,
        sheetShape = sheetShape,
        sheetPeekHeight = MIN_SHEET_HEIGHT,
        content = {
            character?.let {
                // The raw sheet fraction is passed straight through as imageFraction, so dragging
                // the sheet resizes the image continuously.
                BackgroundContent(
                    characterImage = it.image,
                    imageFraction = currentFraction,
                    backgroundColor = Color(parseColor(darkVibrant.value)),
                    onCloseClicked = {
                        navController.popBackStack()
                    }
                )
            }
        }
    )
}

/**
 * Unlike DetailsContent, this takes ready-made Colors, and its defaults (black icons, NightModeP
 * text) apply when it is called without a palette, as in the preview.
 */
@Composable
fun BottomSheetContent(
    selectedCharacter: Character,
    infoBoxIconColor: Color = Color.Black,
    contentColor: Color = NightModeP
) {
    // This local flag decides whether the popup is shown. It resets to false if this composable
    // leaves composition.
    val openDialog = remember { mutableStateOf(false) }
    // Maps the part string to a background colour. Any value not listed, including an unexpected
    // spelling, falls back to part1, the same fallback PartLogo uses.
    val PartColor = when (selectedCharacter.part) {
        "PartEight" -> part8
        "PartSeven" -> part7
        "PartThree" -> part3
        "PartOne" -> part1
        "PartSix" -> part6
        "PartTwo" -> part2
        "PartFive" -> part5
        "PartFour" -> part4
        else -> part1
    }
    val PartLogo = when (selectedCharacter.part) {
        "PartEight" -> R.drawable.part8
        "PartSeven" -> R.drawable.part7
        "PartThree" -> R.drawable.part3
        "PartOne" -> R.drawable.part1
        "PartSix" -> R.drawable.part6
        "PartTwo" -> R.drawable.part2
        "PartFive" -> R.drawable.part5
        "PartFour" -> R.drawable.part4
        else -> R.drawable.part1
    }
    Column(
        modifier = Modifier
            .background(PartColor)
            .padding(LARGE_PADDING)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = LARGE_PADDING),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image and the name both have weight 6f, so they split the row width after the
            // 5dp spacer evenly.
            Image(
                painter = painterResource(id = PartLogo),
                contentDescription = stringResource(id = R.string.app_name),
                modifier = Modifier
                    .size(INFO_ICON_SIZE)
                    .weight(6f),
            )
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                modifier = Modifier.weight(6f),
                text = selectedCharacter.name,
                color = contentColor,
                fontSize = MaterialTheme.typography.h6.fontSize,
                fontWeight = FontWeight.Bold
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = SMALL_PADDING),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The three stat boxes are spread edge to edge by SpaceBetween. Each number is shown
            // with toString, so 93 appears as "93".
            InfoBox(
                icon = painterResource(id = R.drawable.ic_strength),
                iconColor = infoBoxIconColor,
                bigText = selectedCharacter.strength.toString(),
                smallText = stringResource(id = R.string.strength_character),
                contentColor = contentColor
            )
            InfoBox(
                icon = painterResource(id = R.drawable.ic_brain),
                iconColor = infoBoxIconColor,
                bigText = selectedCharacter.intelligence.toString(),
                smallText = stringResource(id = R.string.intelligence_character),
                contentColor = contentColor
            )
            InfoBox(
                icon = painterResource(id = R.drawable.ic_precision),
                iconColor = infoBoxIconColor,
                bigText = selectedCharacter.precisionC.toString(),
                smallText = stringResource(id = R.string.precision_character),
                contentColor = contentColor
            )
        }

        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(id = R.string.about_character),
            color = contentColor,
            fontSize = MaterialTheme.typography.subtitle1.fontSize,
            fontWeight = FontWeight.Bold
        )
        // The description is cut to seven lines with an ellipsis. Tapping it sets openDialog,
        // which shows the full text in PopUpContent below.
        Text(
            modifier = Modifier
                .padding(bottom = MEDIUM_PADDING)
                .clickable { openDialog.value = true },
            text = selectedCharacter.about,
            color = contentColor,
            fontSize = MaterialTheme.typography.body1.fontSize,
            overflow = TextOverflow.Ellipsis,
            maxLines = 7,
        )
        if (openDialog.value) {
            // PopUpContent is given the MutableState itself rather than its value, together with
            // the full about text and the part string.
            PopUpContent(
                title = stringResource(id = R.string.about_character),
                description = selectedCharacter.about,
                part = selectedCharacter.part,
                dialogOpen = openDialog
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ){
            // A null style becomes an empty title rather than the text "null".
            OrderedList(
                title = selectedCharacter.style ?: "",
                items = selectedCharacter.abilities,
                textColor = contentColor
            )
            Spacer(modifier = Modifier.width(26.dp))
            Column {
                // The quote heading and text are left out only when quote is exactly the empty
                // string. The quote is wrapped as "\" text \"", with a space inside each quotation
                // mark.
                if(selectedCharacter.quote!= ""){
                    Text(
                        modifier = Modifier
                            .padding(bottom = SMALL_PADDING),
                        text = stringResource(id = R.string.quote_character),
                        color = contentColor,
                        fontSize = MaterialTheme.typography.subtitle1.fontSize,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        modifier = Modifier
                            .padding(bottom = SMALL_PADDING),
                        text = "\" ${selectedCharacter.quote} \"",
                        color = contentColor,
                        fontSize = MaterialTheme.typography.body2.fontSize,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
        }

    }
}

@Composable
fun BackgroundContent(
    characterImage: String,
    imageFraction: Float = 1f,
    backgroundColor: Color = MaterialTheme.colors.surface,
    onCloseClicked: () -> Unit,
) {
    // The URL is BASE_URL with the image path appended. Any load failure shows ic_placeholder
    // instead.
    val painter = rememberImagePainter(
        data = BASE_URL + characterImage,
        builder = {
            error(R.drawable.ic_placeholder)
        }
    )

    Box(modifier = Modifier
        .fillMaxSize()
        .background(backgroundColor)) {
        // The height fraction is 0.7 + imageFraction: 0.7 when the sheet is expanded, 1.7 when it
        // is collapsed, and 1.2 halfway between. Crop fills the width without distorting the
        // image.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.7f + imageFraction)
                .align(Alignment.TopStart),
            painter = painter,
            contentDescription = stringResource(id = R.string.hero_image),
            contentScale = ContentScale.Crop
        )
        // Declared after the image inside the Box, so the close button draws on top of the image
        // at the top-end corner.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            IconButton(
                modifier = Modifier
                    .padding(SMALL_PADDING),
                onClick = {
                    onCloseClicked()
                }
            ) {
                ComposableSingletons.closeIcon()
            }

        }
    }
}

// 1f while the sheet rests collapsed, 0f while it rests expanded
@ExperimentalMaterialApi
val BottomSheetScaffoldState.currentSheetFraction: Float
    get() {
        // Over a transition, progress is weighted by direction so the result keeps the rule 0 =
        // expanded, 1 = collapsed. For example, with progress 0.25, moving Collapsed→Expanded
        // gives 1 - 0.25 = 0.75, and moving Expanded→Collapsed gives 0.25.
        val fraction = bottomSheetState.progress
        val targetValue = bottomSheetState.targetValue
        val currentValue = bottomSheetState.currentValue
        return when {
            currentValue == BottomSheetValue.Collapsed &&
                    targetValue == BottomSheetValue.Collapsed -> 1f
            currentValue == BottomSheetValue.Expanded &&
                    targetValue == BottomSheetValue.Expanded -> 0f
            currentValue == BottomSheetValue.Collapsed &&
                    targetValue == BottomSheetValue.Expanded -> 1f - fraction
            currentValue == BottomSheetValue.Expanded &&
                    targetValue == BottomSheetValue.Collapsed -> 0f + fraction
            else -> fraction
        }
    }

/**
 * Renders the sheet for a sample character. Part "PartSeven" selects part7 and R.drawable.part7,
 * and the non-empty quote makes the quote section visible.
 */
@Composable
@Preview
fun BottomSheetContentPreview() {
    BottomSheetContent(
        selectedCharacter =
        Character(
            tag = 1,
            role = "Heroes",
            part = "PartSeven",
            name = "Jonathan Joestar",
            image = "",
            about = "Jonathan is the son of the wealthy businessman George Joestar I and Mary Joestar. He is an honest, kind, and positive man whose life is fraught with tragedy after meeting his adopted older brother - and series antagonist - Dio Brando. In his battle against Dio, Jonathan becomes a Ripple user under the tutelage of his master Will Anthonio Zeppeli.",
            strength = 93,
            intelligence = 71,
            precisionC = 60,
            style = "Hamon",
            power = null,
            speed = null,
            range = null,
            stamina = null,
            precision = null,
            potential = null,
            quote = "I strive to be a true gentleman! There are times when a gentleman has to be courageous and fight, even when his opponent is bigger than he is and he knows he's going to lose!",
            abilities = listOf(
                "Sun Sky",
                "Overdrive",
            )
        ),
    )
}
