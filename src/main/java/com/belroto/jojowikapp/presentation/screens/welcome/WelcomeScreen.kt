/*
 * Runs the three-page onboarding: a horizontal pager of image, title and description pages, a row
 * of dots that marks the current page, and a finish button that appears only on the last page. All
 * three read one PagerState, so a swipe recomposes the dots and the button. Pressing the button
 * saves onboarding as completed through WelcomeViewModel, then navigates to Home and drops Welcome
 * from the back stack. The column splits its height by weights of 10, 1 and 1 among the pager, the
 * dots and the button.
 */
package com.belroto.jojowikapp.presentation.screens.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.belroto.jojowikapp.R
import com.belroto.jojowikapp.domain.model.OnBoardingPage
import com.belroto.jojowikapp.navigation.Screen
import com.belroto.jojowikapp.ui.theme.EXTRA_LARGE_PADDING
import com.belroto.jojowikapp.ui.theme.PAGING_INDICATOR_SPACING
import com.belroto.jojowikapp.ui.theme.PAGING_INDICATOR_WIDTH
import com.belroto.jojowikapp.ui.theme.SMALL_PADDING
import com.belroto.jojowikapp.ui.theme.activeIndicatorColor
import com.belroto.jojowikapp.ui.theme.buttonBackgroundColor
import com.belroto.jojowikapp.ui.theme.buttonTextColor
import com.belroto.jojowikapp.ui.theme.descriptionColor
import com.belroto.jojowikapp.ui.theme.inactiveIndicatorColor
import com.belroto.jojowikapp.ui.theme.titleColor
import com.belroto.jojowikapp.ui.theme.welcomeScreenBackgroundColor

@Composable
fun WelcomeScreen(
    navController: NavHostController,
    welcomeViewModel: WelcomeViewModel = hiltViewModel()
) {
    // The list order is the swipe order. pageCount is a lambda over the list's size, so a page
    // added here also adds a dot and moves the finish button to the new last page.
    val pages = listOf(OnBoardingPage.First, OnBoardingPage.Second, OnBoardingPage.Third)
    val pagerState = rememberPagerState(pageCount = { pages.size })

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.welcomeScreenBackgroundColor)
    ) {
        // With weights of 10, 1 and 1, the pager gets 10/12 of the column's height. Top alignment
        // keeps each page's content at the top of that area. Each position indexes pages directly,
        // which stays in range because pageCount comes from pages.size.
        HorizontalPager(
            modifier = Modifier.weight(10f),
            state = pagerState,
            verticalAlignment = Alignment.Top
        ) { position ->
            PagerScreen(onBoardingPage = pages[position])
        }
        PagerIndicator(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .weight(1f),
            pagerState = pagerState
        )
        FinishButton(modifier = Modifier.weight(1f), pagerState = pagerState) {
            // Welcome leaves the back stack, and the next start goes straight to Home
            welcomeViewModel.saveOnBoardingState(completed = true)
            navController.navigate(Screen.Home.route) {
                popUpTo(Screen.Welcome.route) { inclusive = true }
            }
        }
    }
}

@Composable
fun PagerScreen(onBoardingPage: OnBoardingPage) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The image takes half the width and 70% of the height the page allows, which leaves the
        // rest for the title and the description below it.
        Image(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .fillMaxHeight(0.7f),
            painter = painterResource(id = onBoardingPage.image),
            contentDescription = stringResource(id = R.string.on_boarding_image)
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = onBoardingPage.title),
            color = MaterialTheme.colors.titleColor,
            fontSize = MaterialTheme.typography.h4.fontSize,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // The description adds horizontal padding inside its full width, so long text wraps in a
        // narrower band than the title. The top padding separates it from the title.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = EXTRA_LARGE_PADDING)
                .padding(top = SMALL_PADDING),
            text = stringResource(id = onBoardingPage.description),
            color = MaterialTheme.colors.descriptionColor,
            fontSize = MaterialTheme.typography.subtitle1.fontSize,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * One dot a page, PAGING_INDICATOR_WIDTH wide and PAGING_INDICATOR_SPACING apart.
 */
@Composable
fun PagerIndicator(modifier: Modifier, pagerState: PagerState) {
    // spacedBy puts the gap only between dots, not at the ends. The caller's modifier centres the
    // row and gives it its weight slot.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(PAGING_INDICATOR_SPACING),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The active dot is the one whose index equals currentPage. With three pages the dots are
        // indices 0, 1 and 2.
        repeat(pagerState.pageCount) { page ->
            Box(
                modifier = Modifier
                    .size(PAGING_INDICATOR_WIDTH)
                    .clip(CircleShape)
                    .background(
                        if (page == pagerState.currentPage) MaterialTheme.colors.activeIndicatorColor
                        else MaterialTheme.colors.inactiveIndicatorColor
                    )
            )
        }
    }
}

/**
 * Shown on the last page only.
 */
@Composable
fun FinishButton(modifier: Modifier, pagerState: PagerState, onClick: () -> Unit) {
    // The row stays in the layout even when it is empty, so its weight slot stays the same size
    // and the pager and dots do not move when the button appears.
    Row(
        modifier = modifier.padding(horizontal = EXTRA_LARGE_PADDING),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center
    ) {
        // The last page is pageCount - 1, so with three pages the button shows only when
        // currentPage is 2. With no pages the test is against -1, and the button never shows.
        if (pagerState.currentPage == pagerState.pageCount - 1) {
            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = onClick,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.buttonBackgroundColor,
                    contentColor = MaterialTheme.colors.buttonTextColor
                ),
                content = ComposableSingletonsWelcomeScreen.finishButtonLabel
            )
        }
    }
}
