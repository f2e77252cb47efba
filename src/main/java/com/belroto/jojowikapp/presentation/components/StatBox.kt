/*
 * Shows a fixed bold, black, centered "Stat" label; it takes no parameters, so every call looks
 * the same.
 */
package com.belroto.jojowikapp.presentation.components

import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun StatBox() {
    // The fixed 150.dp width with centered alignment keeps the text centered in a constant-width
    // box whatever its length.
    Text(
        text = "Stat",
        modifier = Modifier.width(150.dp),
        color = Color.Black,
        fontSize = MaterialTheme.typography.subtitle1.fontSize,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}
