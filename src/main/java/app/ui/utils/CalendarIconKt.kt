/*
 * Draws the calendar navigation icon with a day label into a 24dp square bitmap and wraps it as a
 * drawable, or returns null when the icon resource cannot be loaded.
 */
package app.ui.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap

import com.gartavio.womancalendar.R

fun createDayIcon(context: Context, resources: Resources, day: String): Drawable? {
    val drawable = ContextCompat.getDrawable(context, R.drawable.ic_calendar_navigation) ?: return null
    val size = 24f.dpToPx()
    val bitmap = createBitmap(size.toInt(), size.toInt(), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val textRect = RectF(0f, 0f, size, size)
    val iconWidth = textRect.height().toInt()
    val xPos = textRect.centerX().toInt()
    val yPos = textRect.centerY().toInt()
    val radius = iconWidth / 2
    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    textPaint.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
    textPaint.textSize = 8f.spToPx()
    textPaint.color = Color.BLACK
    val textWidth = textPaint.measureText(day)
    // Centres the label horizontally: for example, a 72px bitmap and a 10px-wide label put its
    // left edge at 31px.
    val centeredText = (size - textWidth) / 2
    drawable.setBounds(xPos - radius, yPos - radius, xPos + radius, yPos + radius)
    drawable.draw(canvas)
    // The y value is the text baseline, not its top, so the 8sp label sits below the centre of the
    // 24dp square.
    canvas.drawText(day, centeredText, 17f.dpToPx(), textPaint)
    canvas.drawBitmap(bitmap, 0f, 0f, null)
    return BitmapDrawable(resources, bitmap)
}
