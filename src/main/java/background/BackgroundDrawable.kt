/*
 * Stretches a request's bitmap over the bounds and covers it with a black rectangle whose alpha
 * sets the dimming. setRequest stores the request, load records the bitmap's full size as the
 * source rectangle, and draw paints nothing until both have run. setAlpha and setColorFilter reach
 * the image paint only.
 */
package background

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/** Draws a loaded background image over its whole bounds, darkened by the dim amount. */
class BackgroundDrawable : Drawable() {
    private var request: BackgroundRequest? = null
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val dimPaint = Paint()
    private val source = Rect()

    fun setRequest(request: BackgroundRequest) {
        this.request = request
    }

    /** Takes the image of the request for drawing. */
    fun load() {
        val bitmap = request?.bitmap ?: return
        source.set(0, 0, bitmap.width, bitmap.height)
        invalidateSelf()
    }

    fun setDimAmount(amount: Float) {
        // Clamped to 0 to 1, then scaled: 0.5 gives alpha 127, and 2.0 gives 255, fully black.
        dimPaint.color = Color.argb((amount.coerceIn(0f, 1f) * 255).toInt(), 0, 0, 0)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val bitmap = request?.bitmap ?: return
        // An empty source means load has not run yet.
        if (source.isEmpty) return
        canvas.drawBitmap(bitmap, source, bounds, paint)
        canvas.drawRect(bounds, dimPaint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.OPAQUE
}
