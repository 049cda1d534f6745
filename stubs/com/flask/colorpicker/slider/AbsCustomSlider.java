// Stand-in for the flask colour picker's slider base class (the library is not served here); the
// tree holds copies of its sliders (AlphaSlider, LightnessSlider) in this package.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar with a round thumb. value (0 to 1) is the thumb's place along the bar; dragging
 * or tapping moves it and reports the new value to onValueChanged. Subclasses paint the bar in
 * drawBar and the thumb in drawHandle; both are composed in a buffer the size of the view,
 * so a thumb may clear (PorterDuff CLEAR) the bar around itself.
 */
public abstract class AbsCustomSlider extends View {

    /** The bar as drawBar painted it; null until the view has a size. */
    protected Bitmap bar;
    private Canvas barCanvas;
    private Bitmap buffer;
    private Canvas bufferCanvas;

    protected float value = 1f;
    protected int handleRadius;
    /** Height of the bar, and the size of one square of the transparency pattern. */
    protected int barHeight;
    protected boolean showBorder = true;

    public AbsCustomSlider(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = Math.round(12 * density);
        barHeight = Math.round(8 * density);
    }

    protected abstract void drawBar(Canvas canvas);

    protected abstract void drawHandle(Canvas canvas, float x, float y);

    protected abstract void onValueChanged(float value);

    /** Makes the bar and the view buffer for the measured size. */
    protected void createBitmaps() {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        bar = Bitmap.createBitmap(Math.max(1, width - 2 * handleRadius), barHeight, Bitmap.Config.ARGB_8888);
        barCanvas = new Canvas(bar);
        buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(buffer);
    }

    /** Repaints the bar, for example after the slider's colour changed. */
    protected void updateBar() {
        bar.eraseColor(Color.TRANSPARENT);
        drawBar(barCanvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? handleRadius * 16 : MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize(handleRadius * 2 + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            createBitmaps();
            updateBar();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bar == null) {
            return;
        }
        bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        bufferCanvas.drawBitmap(bar, handleRadius, (getHeight() - bar.getHeight()) / 2f, null);
        drawHandle(bufferCanvas, handleRadius + value * bar.getWidth(), getHeight() / 2f);
        canvas.drawBitmap(buffer, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (bar != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    value = Math.max(0f, Math.min(1f, (event.getX() - handleRadius) / bar.getWidth()));
                    onValueChanged(value);
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
