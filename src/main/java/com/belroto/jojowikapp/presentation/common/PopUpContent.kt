/*
 * A modal dialog for long text whose colours follow the story part. The caller owns the open flag
 * and must stop composing the dialog once it turns false, since nothing here reads it.
 */
package com.belroto.jojowikapp.presentation.common

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.belroto.jojowikapp.ui.theme.part1
import com.belroto.jojowikapp.ui.theme.part2
import com.belroto.jojowikapp.ui.theme.part3
import com.belroto.jojowikapp.ui.theme.part4
import com.belroto.jojowikapp.ui.theme.part5
import com.belroto.jojowikapp.ui.theme.part6
import com.belroto.jojowikapp.ui.theme.part7
import com.belroto.jojowikapp.ui.theme.part8

/**
 * Shows the full text in a dialog of the part's colour; closing it sets dialogOpen to false.
 */
@Composable
fun PopUpContent(
    title: String,
    description: String,
    part: String,
    dialogOpen: MutableState<Boolean>
) {
    // Part names match exactly and case-sensitively; any other string gets part1's colour.
    AlertDialog(
        onDismissRequest = { dialogOpen.value = false },
        title = { Text(text = title, fontWeight = FontWeight.Bold) },
        text = { Text(text = description) },
        confirmButton = {
            TextButton(onClick = { dialogOpen.value = false }) {
                // White, to match the dialog's contentColor.
                Text(text = "Close", color = Color.White)
            }
        },
        backgroundColor = when (part) {
            "PartTwo" -> part2
            "PartThree" -> part3
            "PartFour" -> part4
            "PartFive" -> part5
            "PartSix" -> part6
            "PartSeven" -> part7
            "PartEight" -> part8
            else -> part1
        },
        contentColor = Color.White
    )
}
