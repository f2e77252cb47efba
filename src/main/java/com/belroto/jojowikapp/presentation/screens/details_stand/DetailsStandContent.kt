/*
 * Builds a stand-details screen: a full-screen character image behind a draggable bottom sheet
 * that shows the part icon, name, stat bar, description, quote and abilities. DetailsStandContent
 * keeps three palette colors in state, copies them from the colors map when the selected character
 * changes, and tints the status bar with one of them. It turns the bottom-sheet state into a
 * single fraction through getCurrentSheetFraction, and that fraction drives both the sheet's
 * corner radius and the height of the image in BackgroundStandContent. StandSheetContent picks a
 * background and icon from the part string and hands the text column to StandInfoBox, which opens
 * a PopUpContent dialog when the description is tapped.
 */
package com.belroto.jojowikapp.presentation.screens.details_stand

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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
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
import com.belroto.jojowikapp.presentation.components.OrderedList
import com.belroto.jojowikapp.presentation.components.StatBar
import com.belroto.jojowikapp.ui.theme.EXPANDED_RADIUS_LEVEL
import com.belroto.jojowikapp.ui.theme.EXTRA_LARGE_PADDING
import com.belroto.jojowikapp.ui.theme.INFO_ICON_SIZE
import com.belroto.jojowikapp.ui.theme.LARGE_PADDING
import com.belroto.jojowikapp.ui.theme.MEDIUM_PADDING
import com.belroto.jojowikapp.ui.theme.MIN_SHEET_HEIGHT
import com.belroto.jojowikapp.ui.theme.SMALL_PADDING
import com.belroto.jojowikapp.ui.theme.NightModeP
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

@ExperimentalMaterialApi
@Composable
fun DetailsStandContent(
    navController: NavHostController,
    selectedCharacter: Character?,
    colors : Map<String, String>
) {

    // The three colors start as black, black and white, so the first frame renders with these
    // defaults until the effect below has copied the real palette in.
    var vibrant = remember {
        mutableStateOf("#000000")
    }
    var darkVibrant = remember {
        mutableStateOf("#000000")
    }
    var onDarkVibrant = remember {
        mutableStateOf("#ffffff")
    }

    // Runs on first composition and again whenever selectedCharacter changes, but not when only
    // colors changes. Each of the three keys must be present in colors, or the !! throws
    // NullPointerException.
    LaunchedEffect(key1 = selectedCharacter ){
        vibrant.value = colors["vibrant"]!!
        darkVibrant.value = colors["darkVibrant"]!!
        onDarkVibrant.value = colors["onDarkVibrant"]!!
    }

    val systemUiController = rememberSystemUiController()
    // darkVibrant is read here, in composition, so that its update recomposes this scope.
    val statusBarColor = Color(parseColor(darkVibrant.value))
    // SideEffect runs after every successful recomposition, so the status bar always follows the
    // latest darkVibrant. darkIcons = false asks for light status-bar icons over the dark color.
    SideEffect {
        systemUiController.setStatusBarColor(
            color = statusBarColor,
            darkIcons = false
        )
    }

    // The sheet starts Expanded, so the first fraction is 0 and the image starts at its smaller
    // size.
    val sheetState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Expanded)
    )
    // Gives 1 when the sheet rests collapsed, 0 when it rests expanded, and a value in between
    // while it is dragged or animating.
    val currentSheetFraction = sheetState.getCurrentSheetFraction()
    // Only a fully collapsed sheet (fraction exactly 1) gets EXTRA_LARGE_PADDING corners. Every
    // other value, including mid-drag, targets EXPANDED_RADIUS_LEVEL, and the change is animated
    // rather than applied at once.
    val cornerRadius by animateDpAsState(
        targetValue = if (currentSheetFraction == 1f) EXTRA_LARGE_PADDING else EXPANDED_RADIUS_LEVEL,
    )

    // Both the sheet and the background render nothing while selectedCharacter is null, leaving an
    // empty scaffold with a MIN_SHEET_HEIGHT peek.
    BottomSheetScaffold(
        sheetContent = {
            if (selectedCharacter != null) {
                StandSheetContent(
                    selectedCharacter = selectedCharacter,
                    contentColor = Color(parseColor(onDarkVibrant.value))
                )
            }
        },
        scaffoldState = sheetState,
        sheetPeekHeight = MIN_SHEET_HEIGHT,
        sheetShape = RoundedCornerShape(
            topStart = cornerRadius,
            topEnd = cornerRadius
        ),
        content = {
            if (selectedCharacter != null) {
                // The sheet fraction is passed on as imageFraction, so the image grows as the
                // sheet collapses. Close pops this screen off the navigation back stack.
                BackgroundStandContent(
                    characterImage = selectedCharacter.image,
                    imageFraction = currentSheetFraction,
                    backgroundColor = Color(parseColor(darkVibrant.value) ),
                    onCloseClicked = {
                        navController.popBackStack()
                    }
                )
            }
        }
    )
}

/**
 * Sheet body: a tinted column with a header row (part icon and name) above a row holding the stat
 * bar and the info box.
 */
@Composable
fun StandSheetContent(
    selectedCharacter: Character,
    contentColor: Color = NightModeP,
) {
    // Maps the part string to a theme color, and any unrecognised value, including a typo in the
    // case, falls back to part1.
    Column(
        modifier = Modifier
            .background(
                when(selectedCharacter.part){
                    "PartOne" -> part1
                    "PartTwo" -> part2
                    "PartThree" -> part3
                    "PartFour" -> part4
                    "PartFive" -> part5
                    "PartSix" -> part6
                    "PartSeven" -> part7
                    "PartEight" -> part8
                    else -> part1
                }
            )
            .padding(MEDIUM_PADDING)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = LARGE_PADDING),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Uses the same part-to-resource mapping as the background, so a new part has to be
            // added to both when blocks to stay consistent. Icon and name both have weight 6f, so
            // they split the row width evenly.
            Image(
                painter = painterResource(
                    id = when(selectedCharacter.part){
                        "PartOne" -> R.drawable.part1
                        "PartTwo" -> R.drawable.part2
                        "PartThree" -> R.drawable.part3
                        "PartFour" -> R.drawable.part4
                        "PartFive" -> R.drawable.part5
                        "PartSix" -> R.drawable.part6
                        "PartSeven" -> R.drawable.part7
                        "PartEight" -> R.drawable.part8
                        else -> R.drawable.part1
                    }
                ),
                contentDescription = stringResource(id = R.string.app_name),
                modifier = Modifier
                    .size(INFO_ICON_SIZE)
                    .weight(6f),
            )

            Spacer(
                modifier = Modifier
                    .width(5.dp)
            )

            Text(
                text = selectedCharacter.name,
                color = contentColor,
                fontSize = MaterialTheme.typography.h6.fontSize,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .weight(6f)
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment  = Alignment.Top
        ) {
            // Stats are passed positionally in the order power, speed, range, stamina, precision,
            // potential. Any null stat makes !! throw, and toInt truncates, so a value of 90.7 is
            // shown as 90.
            StatBar(
                selectedCharacter.power!!.toInt(),
                selectedCharacter.speed!!.toInt(),
                selectedCharacter.range!!.toInt(),
                selectedCharacter.stamina!!.toInt(),
                selectedCharacter.precision!!.toInt(),
                selectedCharacter.potential!!.toInt(),
                modifier = Modifier
                    .width(150.dp)
                    .height(20.dp)
            )
            Spacer(Modifier.width(26.dp))
            // The info box is not passed contentColor, so it always uses its NightModeP default
            // rather than the palette color.
            StandInfoBox(
                selectedCharacter
            )
        }
    }
}
/**
 * Text column beside the stat bar: a clickable, truncated description, an optional quote and the
 * abilities list.
 */
@Composable
fun StandInfoBox(
    selectedCharacter: Character,
    contentColor: Color = NightModeP
) {
    // Remembered per composition of this box, so the dialog state resets when the box leaves
    // composition. The MutableState itself, not its value, is handed to PopUpContent.
    val openDialog = remember {
        mutableStateOf(false)
    }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.about_character),
            modifier = Modifier.fillMaxWidth(),
            color = contentColor,
            fontSize = MaterialTheme.typography.subtitle1.fontSize,
            fontWeight = FontWeight.Bold

        )
        Spacer(modifier = Modifier.width(LARGE_PADDING))
        // The description is cut to 7 lines with an ellipsis. Tapping it sets openDialog, which
        // brings up the full text in the popup.
        Text(
            text = selectedCharacter.about,
            modifier = Modifier
                .alpha(ContentAlpha.medium)
                .padding(bottom = MEDIUM_PADDING)
                .clickable {
                    openDialog.value = true
                },
            color = contentColor,
            fontSize = MaterialTheme.typography.body1.fontSize,
            overflow = TextOverflow.Ellipsis,
            maxLines = 7
        )

        // The dialog is composed only while the flag is true, so clearing the flag removes it on
        // the next recomposition.
        if (openDialog.value) {
            PopUpContent(
                title = stringResource(id = R.string.about_character),
                description= selectedCharacter.about,
                part= selectedCharacter.part,
            dialogOpen= openDialog)
        }
        Spacer(modifier = Modifier.width(60.dp))

        // The quote heading and text are skipped only when quote is exactly the empty string. A
        // quote made of spaces is still shown.
        if (selectedCharacter.quote != ""){
            Text(
                text = stringResource(id = R.string.quote_character),
                modifier = Modifier.fillMaxWidth(),
                color = contentColor,
                fontSize = MaterialTheme.typography.subtitle1.fontSize,
                fontWeight = FontWeight.Bold

            )
            Spacer(modifier = Modifier.width(LARGE_PADDING))
            // Wraps the quote in quote marks padded with spaces, so Hi is displayed as " Hi ".
            Text(
                text = "\" "+selectedCharacter.quote+" \"",
                modifier = Modifier
                    .alpha(ContentAlpha.medium)
                    .padding(bottom = MEDIUM_PADDING),
                color = contentColor ,

                fontSize = MaterialTheme.typography.body2.fontSize,
                fontWeight = FontWeight.Normal
            )
            Spacer(modifier = Modifier.width(60.dp))

        }

        // Abilities are rendered by OrderedList using the same contentColor as the other text.
        OrderedList(

            title = stringResource(id = R.string.abilities_character),
            items = selectedCharacter.abilities,
            textColor = contentColor
        )
    }
}
/**
 * Full-screen layer behind the sheet: the remote character image on a solid color, with a close
 * button in the top-right corner.
 */
@Composable
fun BackgroundStandContent(
    characterImage: String,
    imageFraction: Float = 1f,
    backgroundColor: Color  = MaterialTheme.colors.surface,
    onCloseClicked : () -> Unit,
) {
    // Plain string concatenation, so characterImage must already carry whatever separator BASE_URL
    // lacks.
    val imageUrl = BASE_URL + characterImage
    // Coil loads the image asynchronously and swaps in ic_placeholder if loading fails.
    val painter = rememberImagePainter(data = imageUrl, builder = {
        error(R.drawable.ic_placeholder)
    })
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = backgroundColor)
    ) {
        // Height fraction is 0.7 plus the sheet fraction. An expanded sheet (0) gives 70% of the
        // box, and a sheet a quarter collapsed (0.25) gives 0.95. Crop fills that area without
        // letterboxing.
        Image(
            painter = painter,
            contentDescription = stringResource(id = R.string.hero_image),
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.7f + imageFraction)
                .align(alignment = Alignment.TopStart),
            contentScale = ContentScale.Crop
        )
        // Declared after the image inside the Box, so the close button is drawn on top of it,
        // pushed to the end of a full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment  = Alignment.Top
        ) {
            IconButton(
                onClick = { onCloseClicked() },
                modifier = Modifier.padding(SMALL_PADDING)
            ) {
                closeIcon()
            }
        }
    }
}
/**
 * Collapses the sheet's current value, target value and progress into one number where 1 means
 * collapsed and 0 means expanded. BottomSheetValue has only Collapsed and Expanded, so the four
 * branches cover every pair.
 */
@ExperimentalMaterialApi
fun BottomSheetScaffoldState.getCurrentSheetFraction():
        Float{
    // progress measures how far the sheet has moved from currentValue toward targetValue. The
    // branches below rewrite it so the result always points toward collapsed.
    var currentFraction = bottomSheetState.progress
    val targetValue = bottomSheetState.targetValue
    val currentValue = bottomSheetState.currentValue
    when {
        currentValue == BottomSheetValue.Collapsed && targetValue == BottomSheetValue.Collapsed -> {
            currentFraction = 1f
        }
        currentValue == BottomSheetValue.Expanded && targetValue == BottomSheetValue.Expanded -> {
            currentFraction = 0f
        }
        currentValue == BottomSheetValue.Collapsed && targetValue == BottomSheetValue.Expanded -> {
            // progress counts toward the target, so moving from Collapsed to Expanded is
            // flipped; at 0.25 of the way the result is 0.75, falling toward 0 as the sheet opens.
            currentFraction = 1f - currentFraction
        }
        // Expanded to Collapsed already runs from 0 toward 1, so progress is returned unchanged.
        // For example, a quarter of the way gives 0.25.
        currentValue == BottomSheetValue.Expanded && targetValue == BottomSheetValue.Collapsed -> {
            currentFraction += 0f
        }
    }

    return currentFraction
}

/**
 * Preview with part "PartSeven", so part7 and R.drawable.part7 are picked. All stat values are
 * non-null, so the !! calls in StandSheetContent do not throw.
 */
@Preview(showBackground = true)
@Composable
fun StandSheetContentPreview() {
    StandSheetContent(
        selectedCharacter = Character(
            1,
            "Stand",
            "PartSeven",
            "Tusk Act IV",
            "",
            "Similar to Part 4's Echoes, Tusk takes various forms, or \"ACT\"s. Like other Stands such as Dragon's Dream or Cinderella, Tusk's abilities are intimately linked with a supernatural phenomenon inherent to the world of JoJo's Bizarre Adventure, namely the Spin.",
            93,
            71,
            60,
            "Abilities",
            90f,
            73f,
            60f,
            90f,
            75f,
            10f,
            listOf("SPINNING NAILS", "GOLDEN RECTANGLE NAILS", "SPATIAL WORMHOLE", "INFINITE ROTATION"),
            "Chumimi~in"
        ),
    )
}
