package com.belroto.jojowikapp.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.palette.graphics.Palette
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult

object PaletteGenerator {

    /**
     * Loads the image as a software bitmap, which Palette can read; null when it can't be loaded.
     */
    suspend fun convertImageUrlToBitmap(imageUrl: String, context: Context): Bitmap? {
        // Hardware bitmaps can't be read pixel by pixel, so they are turned off for Palette.
        val request = ImageRequest.Builder(context = context)
            .data(imageUrl)
            .allowHardware(false)
            .build()
        val imageResult = ImageLoader(context = context).execute(request = request)
        // An error result, or a drawable that is not a BitmapDrawable, gives null.
        return ((imageResult as? SuccessResult)?.drawable as? BitmapDrawable)?.bitmap
    }

    /**
     * Gives "vibrant", "darkVibrant" and "onDarkVibrant" as "#RRGGBB"; a missing swatch gives black,
     * and a missing text colour white.
     */
    fun extractColorsFromBitmap(bitmap: Bitmap): Map<String, String> {
        // generate() runs synchronously, so this blocks its caller while the bitmap is scanned.
        val palette = Palette.from(bitmap).generate()
        return mapOf(
            "vibrant" to parseColor(palette.vibrantSwatch?.rgb, default = "#000000"),
            "darkVibrant" to parseColor(palette.darkVibrantSwatch?.rgb, default = "#000000"),
            "onDarkVibrant" to parseColor(palette.darkVibrantSwatch?.bodyTextColor, default = "#FFFFFF")
        )
    }

    private fun parseColor(color: Int?, default: String): String {
        // The mask drops the alpha byte so six hex digits remain: 0xFF336699 becomes "#336699".
        return if (color != null) String.format("#%06X", 0xFFFFFF and color) else default
    }
}
