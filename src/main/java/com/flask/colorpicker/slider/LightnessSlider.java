/*
 * A horizontal slider for choosing a color's lightness. drawBar keeps the current color's hue and
 * saturation and raises the HSV value from 0 on the left to 1 on the right. The thumb shows the
 * color at the selected lightness. setColor loads a color and its lightness into the slider, and
 * moving the thumb passes the new lightness to an attached ColorPickerView.
 */
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.Utils;
import com.flask.colorpicker.builder.PaintBuilder;

public class LightnessSlider extends AbsCustomSlider {

    private Paint fillPaint = PaintBuilder.newPaint().build();
    private Paint thumbPaint = PaintBuilder.newPaint().build();
    private Paint clearPaint = PaintBuilder.newPaint().color(Color.WHITE).xPerMode(PorterDuff.Mode.CLEAR).build();

    private ColorPickerView colorPicker;

    private int color;

    public LightnessSlider(Context context) {
        super(context);
    }

    @Override
    protected void drawBar(Canvas canvas) {
        int width = canvas.getWidth(), height = canvas.getHeight();
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);

        // Strips are at least 2 px wide, growing by one pixel per 256 px of width.
        int steps = Math.max(2, width / 256);
        float pos = 0;
        for (int i = 0; i <= width; i += steps) {
            pos = (float) i;
            // Example: a width of 1000 gives steps of 3. x 0 gives value 0 (black), and x 999
            // gives value 1.0, the hue at full brightness.
            hsv[2] = pos / (width - 1);
            fillPaint.setColor(Color.HSVToColor(hsv));
            canvas.drawRect(pos, 0, i + steps, height, fillPaint);
        }
    }

    @Override
    protected void drawHandle(Canvas canvas, float x, float y) {
        // The thumb color is the stored color adjusted by Utils to the current slider value.
        thumbPaint.setColor(Utils.colorAtLightness(color, value));
        if (showBorder) {
            // Erases a full-radius disk so a transparent ring shows around the 0.75-radius thumb.
            canvas.drawCircle(x, y, handleRadius, clearPaint);
        }
        canvas.drawCircle(x, y, (.75f * handleRadius), thumbPaint);
    }

    @Override
    protected void onValueChanged(float lightness) {
        if (colorPicker != null) {
            colorPicker.setLightness(lightness);
        }
    }

    /**
     * Sets the color used in the lightness slider.
     *
     * @param color the color the lightness slider renders.
     */
    public void setColor(int color) {
        this.color = color;
        // The thumb position comes from the color's lightness. The redraw is skipped while bar is
        // null.
        value = Utils.lightnessOfColor(color);
        if (bar != null) {
            updateBar();
            invalidate();
        }
    }

    /**
     * Sets the color picker associated with this lightness slider.
     *
     * @param picker the view to associate.
     */
    public void setColorPicker(ColorPickerView picker) {
        this.colorPicker = picker;
    }
}
