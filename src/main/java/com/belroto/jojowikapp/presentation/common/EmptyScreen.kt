/*
 * Fills the screen with a centred icon, a message and, when possible, a retry button, all chosen
 * by whether a load error is passed. parseErrorMessage turns the error's exception into the short
 * message shown.
 */
package com.belroto.jojowikapp.presentation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.belroto.jojowikapp.R
import com.belroto.jojowikapp.domain.model.Character
import com.belroto.jojowikapp.ui.theme.NETWORK_ERROR_ICON_HEIGHT
import com.belroto.jojowikapp.ui.theme.SMALL_PADDING
import com.belroto.jojowikapp.ui.theme.descriptionColor
import java.net.ConnectException
import java.net.SocketTimeoutException

/**
 * With an error, says what failed and lets the user retry; without one (an empty result), invites
 * a search.
 */
@Composable
fun EmptyScreen(error: LoadState.Error? = null, heroes: LazyPagingItems<Character>? = null) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Tint Unspecified draws the drawable in its own colours instead of tinting it.
        Icon(
            modifier = Modifier.size(NETWORK_ERROR_ICON_HEIGHT),
            painter = painterResource(id = if (error != null) R.drawable.ic_network_error else R.drawable.ic_search_document),
            contentDescription = stringResource(id = if (error != null) R.string.network_error_icon else R.string.search_icon),
            tint = Color.Unspecified
        )
        Text(
            modifier = Modifier.padding(SMALL_PADDING),
            text = if (error != null) parseErrorMessage(error) else "Search for a character by name.",
            color = MaterialTheme.colors.descriptionColor,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Medium,
            fontSize = MaterialTheme.typography.subtitle1.fontSize
        )
        // Retry needs the paging items to refresh, so an error passed without them shows only the
        // message.
        if (error != null && heroes != null) {
            // refresh reloads from the first page; for the Room-backed character list it also
            // makes CharacterRemoteMediator run a REFRESH load, which fetches page 1 and replaces
            // the stored characters.
            Button(onClick = { heroes.refresh() }) {
                Text(text = "Retry")
            }
        }
    }
}

/**
 * Matches by exception type, subclasses included: a socket timeout reads as the server being down,
 * a failed connection as no internet, and anything else, such as an HTTP error reply, as unknown.
 */
fun parseErrorMessage(error: LoadState.Error): String {
    return when (error.error) {
        is SocketTimeoutException -> "Server unavailable."
        is ConnectException -> "Internet unavailable."
        else -> "Unknown error."
    }
}
