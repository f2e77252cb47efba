/*
 * Draws a titled, numbered list of strings as a top-aligned column. A bold heading sized like
 * subtitle1 sits above one body1-sized line per item. The caller's textColor applies to every
 * line. The two previews render it with the same sample list.
 */
package com.belroto.jojowikapp.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.belroto.jojowikapp.ui.theme.SMALL_PADDING
import com.belroto.jojowikapp.ui.theme.titleColor

@Composable
fun OrderedList(title: String, items: List<String>, textColor: Color) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bottom SMALL_PADDING is the only spacing in the column, between the heading and the
        // first item; items sit directly against each other.
        Text(
            text = title,
            modifier = Modifier.padding(bottom = SMALL_PADDING),
            color = textColor,
            fontSize = MaterialTheme.typography.subtitle1.fontSize,
            fontWeight = FontWeight.Bold
        )
        // The index is zero-based, so one is added: ["A", "B"] renders "1. A" and "2. B". An empty
        // list leaves only the title.
        items.forEachIndexed { index, item ->
            Text(
                text = "${index + 1}. $item",
                color = textColor,
                fontSize = MaterialTheme.typography.body1.fontSize
            )
        }
    }
}

@Preview
@Composable
fun OrderedListPreview() {
    OrderedList(title = "Stand", items = listOf("White Snake", "C-Moon", "Made in Heaven"), textColor = MaterialTheme.colors.titleColor)
}

@Preview
@Composable
fun OrderedListDarkPreview() {
    OrderedList(title = "Stand", items = listOf("White Snake", "C-Moon", "Made in Heaven"), textColor = MaterialTheme.colors.titleColor)
}
