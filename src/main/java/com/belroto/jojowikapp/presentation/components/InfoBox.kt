/*
 * Stateless row showing a 24 dp icon beside a heavy value over a smaller, dimmer label; the caller
 * picks all texts and colours, and nothing here handles input.
 */
package com.belroto.jojowikapp.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belroto.jojowikapp.R
import com.belroto.jojowikapp.ui.theme.EXTRA_SMALL_PADDING

/**
 * The icon beside a big value over its label.
 */
@Composable
fun InfoBox(
    icon: Painter,
    iconColor: Color,
    bigText: String,
    smallText: String,
    contentColor: Color
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Every InfoBox gives this icon the same generic content description, whatever the value.
        Icon(
            modifier = Modifier
                .padding(end = EXTRA_SMALL_PADDING)
                .size(24.dp),
            painter = icon,
            contentDescription = stringResource(id = R.string.info_icon),
            tint = iconColor
        )
        Column {
            // The value uses the h6 size at Black weight, the heaviest, so it stands out above the
            // label.
            Text(
                text = bigText,
                color = contentColor,
                fontSize = MaterialTheme.typography.h6.fontSize,
                fontWeight = FontWeight.Black
            )
            // copy keeps the colour's hue and sets medium alpha, so the label reads as a dimmer
            // shade of the value's colour.
            Text(
                text = smallText,
                color = contentColor.copy(alpha = ContentAlpha.medium),
                fontSize = MaterialTheme.typography.overline.fontSize
            )
        }
    }
}
