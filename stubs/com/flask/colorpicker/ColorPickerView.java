// Stand-in for the flask colour picker (not served here): the colour wheel. The tree's copies of
// the library's sliders (com/flask/colorpicker/slider) drive its lightness and alpha.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

/**
 * A circle of colour dots: hue goes round the circle, saturation grows from the centre to the rim
 * over density rings, all at the current lightness. Touching the circle selects the hue and
 * saturation under the finger; the lightness and alpha sliders set the rest.
 */
public class ColorPickerView extends View {

    public enum WHEEL_TYPE {
        /**
         * This stub has only CIRCLE. The flask library also offers FLOWER.
         */
        CIRCLE
    }

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private float hue;
    private float saturation;
    private float lightness = 1f;
    private float alpha = 1f;
    private LightnessSlider lightnessSlider;
    private AlphaSlider alphaSlider;
    private OnColorChangedListener listener;

    public ColorPickerView(Context context) {
        super(context);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Number of rings of dots from the centre to the rim (at least 2). */
    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    /** Selects the colour (hue, saturation, lightness and alpha) and tells the sliders and listener. */
    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        saturation = hsv[1];
        lightness = hsv[2];
        alpha = Color.alpha(color) / 255f;
        colorChanged(true, true);
    }

    public int getSelectedColor() {
        return Color.HSVToColor(Math.round(alpha * 255), new float[]{hue, saturation, lightness});
    }

    /** Called by the lightness slider. */
    public void setLightness(float lightness) {
        this.lightness = lightness;
        colorChanged(false, true);
    }

    /** Called by the alpha slider. */
    public void setAlphaValue(float alpha) {
        this.alpha = alpha;
        colorChanged(true, false);
    }

    public void setLightnessSlider(LightnessSlider slider) {
        lightnessSlider = slider;
        slider.setColorPicker(this);
        slider.setColor(getSelectedColor());
    }

    public void setAlphaSlider(AlphaSlider slider) {
        alphaSlider = slider;
        slider.setColorPicker(this);
        slider.setColor(getSelectedColor());
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    private void colorChanged(boolean updateLightnessSlider, boolean updateAlphaSlider) {
        int color = getSelectedColor();
        if (updateLightnessSlider && lightnessSlider != null) {
            lightnessSlider.setColor(color);
        }
        if (updateAlphaSlider && alphaSlider != null) {
            alphaSlider.setColor(color);
        }
        if (listener != null) {
            listener.onColorChanged(color);
        }
        invalidate();
    }

    private float ringGap() {
        return Math.min(getWidth(), getHeight()) / 2f / density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = Math.round(240 * getResources().getDisplayMetrics().density);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? fallback : MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width : MeasureSpec.getSize(heightMeasureSpec);
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float gap = ringGap();
        float[] hsv = new float[]{0f, 0f, lightness};
        for (int ring = 0; ring < density; ring++) {
            float radius = ring * gap;
            hsv[1] = ring / (float) (density - 1);
            int count = ring == 0 ? 1 : (int) (2 * Math.PI * radius / gap);
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                hsv[0] = (float) Math.toDegrees(angle);
                dotPaint.setColor(Color.HSVToColor(hsv));
                canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), gap * 0.45f, dotPaint);
            }
        }
        double selected = Math.toRadians(hue);
        float radius = saturation * (density - 1) * gap;
        float x = cx + (float) (radius * Math.cos(selected));
        float y = cy + (float) (radius * Math.sin(selected));
        markPaint.setColor(lightness > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(x, y, gap * 0.6f, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(true);
                float dx = event.getX() - getWidth() / 2f;
                float dy = event.getY() - getHeight() / 2f;
                // The flask library snaps the selection to the nearest drawn dot. This stub keeps
                // the exact hue and saturation under the finger, so the selected colour need not
                // match any dot on the wheel.
                hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
                saturation = Math.min(1f, (float) Math.hypot(dx, dy) / ((density - 1) * ringGap()));
                colorChanged(true, true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
