/*
 * Checks that extracting colours from a single-colour bitmap returns every key, with #000000 where
 * the palette finds no vibrant swatch.
 */
package com.belroto.jojowikapp.ui

import android.graphics.Bitmap
import com.belroto.jojowikapp.util.PaletteGenerator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaletteGeneratorTest {

    @Test
    fun extractsEveryKeyEvenWhereASwatchIsMissing() {
        // A dark red has a dark vibrant swatch but no vibrant one
        val darkRed = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF681212.toInt()) }
        // The expected dark vibrant is #681010 rather than the #681212 fill, so the test pins the
        // extracted value, not the input.
        assertEquals(
            mapOf("vibrant" to "#000000", "darkVibrant" to "#681010", "onDarkVibrant" to "#FFFFFF"),
            PaletteGenerator.extractColorsFromBitmap(darkRed)
        )
    }
}
