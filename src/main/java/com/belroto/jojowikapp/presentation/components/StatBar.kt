/*
 * Draws six labelled horizontal bars for power, speed, range, stamina, precision and potential,
 * each showing an integer stat as an animated fill with its value printed in the middle. Each stat
 * has its own Animatable ratio, and a LaunchedEffect keyed on that stat animates it toward the
 * stat divided by 100 whenever the stat changes. The Canvas reads the animated value while
 * drawing, so the fill grows frame by frame. The values 200 and 300 get a full bar, their own
 * color and a symbol instead of a number, and all text is drawn through an Android framework Paint
 * by a private DrawScope extension.
 */
package com.belroto.jojowikapp.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belroto.jojowikapp.R
import com.belroto.jojowikapp.ui.theme.LARGE_PADDING
import com.belroto.jojowikapp.ui.theme.SMALL_PADDING
import com.belroto.jojowikapp.ui.theme.progressBar
import com.belroto.jojowikapp.ui.theme.strongStatBar
import com.belroto.jojowikapp.ui.theme.unknownStatBar

/**
 * Stats are read on a 0 to 100 scale, apart from the special values 200 and 300. The same modifier
 * is passed to all six Canvases, so it sets the size of every bar, and callers need to give it a
 * size for the bars to have any area to draw in.
 */
@Composable
fun StatBar(
    power: Int,
    speed: Int,
    range: Int,
    stamina: Int,
    precision: Int,
    potential: Int,
    modifier: Modifier = Modifier
) {
    // remember keeps one Animatable per stat across recompositions, starting at 0 so the first
    // display grows from an empty bar; a later stat change animates from the current fill rather
    // than from zero.
    val powerWidthRatio = remember { Animatable(0f) }
    val speedWidthRatio = remember { Animatable(0f) }
    val rangeWidthRatio = remember { Animatable(0f) }
    val staminaWidthRatio = remember { Animatable(0f) }
    val precisionWidthRatio = remember { Animatable(0f) }
    val potentialWidthRatio = remember { Animatable(0f) }

    // 200 marks an unknown stat and 300 an unlimited one; both fill the whole bar
    LaunchedEffect(key1 = power) {
        // Multiplying by 1f makes the value a Float before the division, since plain Int division
        // would turn 75 / 100 into 0. For example, power 75 gives 75f / 100 = 0.75. If the key
        // changes mid-animation, LaunchedEffect cancels the running coroutine and animateTo
        // continues from the value already reached.
        powerWidthRatio.animateTo(if (power == 200 || power == 300) 1f else power * 1f / 100)
    }
    LaunchedEffect(key1 = speed) {
        speedWidthRatio.animateTo(if (speed == 200 || speed == 300) 1f else speed * 1f / 100)
    }
    LaunchedEffect(key1 = range) {
        rangeWidthRatio.animateTo(if (range == 200 || range == 300) 1f else range * 1f / 100)
    }
    LaunchedEffect(key1 = stamina) {
        staminaWidthRatio.animateTo(if (stamina == 200 || stamina == 300) 1f else stamina * 1f / 100)
    }
    LaunchedEffect(key1 = precision) {
        precisionWidthRatio.animateTo(if (precision == 200 || precision == 300) 1f else precision * 1f / 100)
    }
    LaunchedEffect(key1 = potential) {
        potentialWidthRatio.animateTo(if (potential == 200 || potential == 300) 1f else potential * 1f / 100)
    }

    // Children stack top to bottom: StatBox first, then for each stat a label, a 5 dp gap and its
    // bar, separated by SMALL_PADDING and ending with LARGE_PADDING.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        StatBox()
        Spacer(modifier = Modifier.height(SMALL_PADDING))
        // The label has a fixed 150 dp width with centered text, so it only lines up over the bar
        // when the caller's modifier gives the bar that same width.
        Text(
            text = stringResource(id = R.string.power_stand),
            modifier = Modifier
                .width(150.dp),
            color = Color.Black,
            fontSize = MaterialTheme.typography.body1.fontSize,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(5.dp))
        // Reading powerWidthRatio.value inside the draw lambda means each animation frame only
        // redraws this Canvas instead of recomposing the whole column.
        Canvas(modifier = modifier) {
            // The fill width is the animated ratio times the bar width in pixels; for example, a
            // 300 px bar at ratio 0.75 gets a 225 px fill, and at ratio 0 nothing but the track is
            // visible.
            val width = powerWidthRatio.value * size.width
            // The gray track covers the whole Canvas and is drawn first so the colored fill paints
            // over it.
            drawRoundRect(
                color = Color.Gray,
                size = size,
                cornerRadius = CornerRadius(100f)
            )
            // The fill uses the same corner radius as the track and starts at the left edge, so it
            // grows rightward inside it; the color switches only on the raw stat, not on the
            // animated ratio.
            drawRoundRect(
                color = when (power) {
                    200 -> unknownStatBar
                    300 -> strongStatBar
                    else -> progressBar
                },
                size = Size(width, size.height),
                cornerRadius = CornerRadius(100f)
            )
            // The when branches mix String and Int, so the result is typed Any and turned into a
            // String at the drawText call.
            val text = when (power) {
                200 -> "???"
                300 -> "∞"
                else -> power
            }
            // A fresh framework Paint is built on every draw pass, because the text is drawn on
            // the native canvas, which takes an android.graphics.Paint rather than a Compose one.
            val paint = Paint().asFrameworkPaint()
            paint.isAntiAlias = true
            // toPx runs inside the draw scope, so 14 sp is converted with the current density and
            // font scale.
            paint.textSize = 14.sp.toPx()
            paint.color = Color.Black.toArgb()
            // With CENTER alignment, the x passed to drawText is the horizontal middle of the
            // text, so width / 2 centers it on the bar.
            paint.textAlign = android.graphics.Paint.Align.CENTER

            // The y value is the text baseline, placed 15 px above the bottom edge; for example, a
            // 50 px tall bar puts the baseline at 35 px.
            drawText(text.toString(), size.width / 2, size.height - 15, paint)
        }
        // The five blocks that follow repeat the power block with their own stat, label resource
        // and animated ratio, so any change to the drawing has to be made in all six.
        Spacer(modifier = Modifier.height(SMALL_PADDING))
        Text(
            text = stringResource(id = R.string.speed_stand),
            modifier = Modifier
                .width(150.dp),
            color = Color.Black,
            fontSize = MaterialTheme.typography.body1.fontSize,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(5.dp))
        // This Canvas has the same layers and order as the power bar (track, fill, centered
        // value), driven by speedWidthRatio and the speed value.
        Canvas(modifier = modifier) {
            val width = speedWidthRatio.value * size.width
            drawRoundRect(
                color = Color.Gray,
                size = size,
                cornerRadius = CornerRadius(100f)
            )
            drawRoundRect(
                color = when (speed) {
                    200 -> unknownStatBar
                    300 -> strongStatBar
                    else -> progressBar
                },
                size = Size(width, size.height),
                cornerRadius = CornerRadius(100f)
            )
            val text = when (speed) {
                200 -> "???"
                300 -> "∞"
                else -> speed
            }
            val paint = Paint().asFrameworkPaint()
            paint.isAntiAlias = true
            paint.textSize = 14.sp.toPx()
            paint.color = Color.Black.toArgb()
            paint.textAlign = android.graphics.Paint.Align.CENTER

            drawText(text.toString(), size.width / 2, size.height - 15, paint)
        }
        Spacer(modifier = Modifier.height(SMALL_PADDING))
        Text(
            text = stringResource(id = R.string.range_stand),
            modifier = Modifier
                .width(150.dp),
            color = Color.Black,
            fontSize = MaterialTheme.typography.body1.fontSize,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(5.dp))
        Canvas(modifier = modifier) {
            val width = rangeWidthRatio.value * size.width
            drawRoundRect(
                color = Color.Gray,
                size = size,
                cornerRadius = CornerRadius(100f)
            )
            drawRoundRect(
                color = when (range) {
                    200 -> unknownStatBar
                    300 -> strongStatBar
                    else -> progressBar
                },
                size = Size(width, size.height),
                cornerRadius = CornerRadius(100f)
            )
            val text = when (range) {
                200 -> "???"
                300 -> "∞"
                else -> range
            }
            val paint = Paint().asFrameworkPaint()
            paint.isAntiAlias = true
            paint.textSize = 14.sp.toPx()
            paint.color = Color.Black.toArgb()
            paint.textAlign = android.graphics.Paint.Align.CENTER

            drawText(text.toString(), size.width / 2, size.height - 15, paint)
        }
        Spacer(modifier = Modifier.height(SMALL_PADDING))
        Text(
            text = stringResource(id = R.string.stamina_stand),
            modifier = Modifier
                .width(150.dp),
            color = Color.Black,
            fontSize = MaterialTheme.typography.body1.fontSize,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(5.dp))
        // The stamina bar takes the same modifier as the others, so all six bars always share one
        // size.
        Canvas(modifier = modifier) {
            val width = staminaWidthRatio.value * size.width
            drawRoundRect(
                color = Color.Gray,
                size = size,
                cornerRadius = CornerRadius(100f)
            )
            drawRoundRect(
                color = when (stamina) {
                    200 -> unknownStatBar
                    300 -> strongStatBar
                    else -> progressBar
                },
                size = Size(width, size.height),
                cornerRadius = CornerRadius(100f)
            )
            val text = when (stamina) {
                200 -> "???"
                300 -> "∞"
                else -> stamina
            }
            val paint = Paint().asFrameworkPaint()
            paint.isAntiAlias = true
            paint.textSize = 14.sp.toPx()
            paint.color = Color.Black.toArgb()
            paint.textAlign = android.graphics.Paint.Align.CENTER

            drawText(text.toString(), size.width / 2, size.height - 15, paint)
        }
        Spacer(modifier = Modifier.height(SMALL_PADDING))
        Text(
            text = stringResource(id = R.string.precision_stand),
            modifier = Modifier
                .width(150.dp),
            color = Color.Black,
            fontSize = MaterialTheme.typography.body1.fontSize,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(5.dp))
        Canvas(modifier = modifier) {
            val width = precisionWidthRatio.value * size.width
            drawRoundRect(
                color = Color.Gray,
                size = size,
                cornerRadius = CornerRadius(100f)
            )
            drawRoundRect(
                color = when (precision) {
                    200 -> unknownStatBar
                    300 -> strongStatBar
                    else -> progressBar
                },
                size = Size(width, size.height),
                cornerRadius = CornerRadius(100f)
            )
            val text = when (precision) {
                200 -> "???"
                300 -> "∞"
                else -> precision
            }
            val paint = Paint().asFrameworkPaint()
            paint.isAntiAlias = true
            paint.textSize = 14.sp.toPx()
            paint.color = Color.Black.toArgb()
            paint.textAlign = android.graphics.Paint.Align.CENTER

            drawText(text.toString(), size.width / 2, size.height - 15, paint)
        }
        Spacer(modifier = Modifier.height(SMALL_PADDING))
        Text(
            text = stringResource(id = R.string.potential_stand),
            modifier = Modifier
                .width(150.dp),
            color = Color.Black,
            fontSize = MaterialTheme.typography.body1.fontSize,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(5.dp))
        // As in the other bars, the potential fill color and text are chosen from the raw
        // potential value, while only the fill width follows the animation.
        Canvas(modifier = modifier) {
            val width = potentialWidthRatio.value * size.width
            drawRoundRect(
                color = Color.Gray,
                size = size,
                cornerRadius = CornerRadius(100f)
            )
            drawRoundRect(
                color = when (potential) {
                    200 -> unknownStatBar
                    300 -> strongStatBar
                    else -> progressBar
                },
                size = Size(width, size.height),
                cornerRadius = CornerRadius(100f)
            )
            val text = when (potential) {
                200 -> "???"
                300 -> "∞"
                else -> potential
            }
            val paint = Paint().asFrameworkPaint()
            paint.isAntiAlias = true
            paint.textSize = 14.sp.toPx()
            paint.color = Color.Black.toArgb()
            paint.textAlign = android.graphics.Paint.Align.CENTER

            drawText(text.toString(), size.width / 2, size.height - 15, paint)
        }
        // The larger gap after the last bar separates the stat block from whatever the caller
        // places below it.
        Spacer(modifier = Modifier.height(LARGE_PADDING))
    }
}

/**
 * Draws text on the underlying Android canvas, because the Compose DrawScope here is only used to
 * draw shapes and has no call that takes a framework Paint.
 */
private fun DrawScope.drawText(
    text: String,
    x: Float,
    y: Float,
    paint: android.graphics.Paint
) {
    // x and y are in pixels in the Canvas's own coordinate space, with y as the baseline, and
    // alignment, size and color all come from the paint passed in.
    drawContext.canvas.nativeCanvas.drawText(text, x, y, paint)
}
