/*
 * Draws the search bar as a full-width, top-app-bar-high surface that holds a single-line text
 * field. SearchTopBar only passes its query and callbacks on to SearchWidget, which keeps no text
 * state of its own. The caller holds the query, gets each edit through onTextChange and passes the
 * new text back in, so the field shows only what the caller has stored. The keyboard's search key
 * sends the current text to onSearch, and the trailing close button calls onCloseSearch.
 */
package com.belroto.jojowikapp.presentation.screens.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import com.belroto.jojowikapp.ui.theme.TOP_APP_BAR_HEIGHT
import com.belroto.jojowikapp.ui.theme.topAppBarBackgroundColor
import com.belroto.jojowikapp.ui.theme.topAppBarContentColor

@Composable
fun SearchTopBar(
    query: String,
    onTextChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    onCloseSearch: () -> Unit
) {
    SearchWidget(
        text = query,
        onTextChange = onTextChange,
        onSearch = onSearch,
        onCloseSearch = onCloseSearch
    )
}

/**
 * Typing calls onTextChange; the keyboard's search action runs onSearch with the text.
 */
@Composable
fun SearchWidget(
    text: String,
    onTextChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    onCloseSearch: () -> Unit
) {
    // The surface sets the bar's height, elevation and theme colour, and the text field inside it
    // has a transparent background, so this surface colour is the one the bar shows.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(TOP_APP_BAR_HEIGHT),
        elevation = AppBarDefaults.TopAppBarElevation,
        color = MaterialTheme.colors.topAppBarBackgroundColor
    ) {
        // The value is the caller's text, so an edit that onTextChange does not store is undone on
        // the next recomposition. onSearch gets the text from this composition, which is the last
        // value the caller passed in. ImeAction.Search puts a search key on the keyboard.
        TextField(
            modifier = Modifier.fillMaxWidth(),
            value = text,
            onValueChange = { onTextChange(it) },
            placeholder = ComposableSingletonsSearchTopBar.placeholder,
            textStyle = TextStyle(color = MaterialTheme.colors.topAppBarContentColor),
            singleLine = true,
            leadingIcon = ComposableSingletonsSearchTopBar.searchIconButton,
            trailingIcon = {
                IconButton(
                    onClick = { onCloseSearch() },
                    content = ComposableSingletonsSearchTopBar.closeIcon
                )
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch(text) }),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                cursorColor = MaterialTheme.colors.topAppBarContentColor
            )
        )
    }
}

/**
 * The preview uses an empty text, which is the case where the field shows its placeholder instead
 * of typed text.
 */
@Composable
@Preview
fun SearchWidgetPreview() {
    SearchWidget(
        text = "",
        onTextChange = SearchWidgetPreviewOnTextChange,
        onSearch = SearchWidgetPreviewOnSearch,
        onCloseSearch = SearchWidgetPreviewOnCloseSearch
    )
}
