/*
 * A horizontal slider for choosing a color's alpha. The bar shows a checkered pattern overlaid
 * with the current color, fading from transparent on the left to opaque on the right. The thumb
 * shows the color at the selected alpha. setColor loads a color and its alpha into the slider, and
 * onValueChanged reports each new alpha to an attached ColorPickerView.
 */
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.Utils;
import com.flask.colorpicker.builder.PaintBuilder;

public class AlphaSlider extends AbsCustomSlider {

    private Bitmap bitmap;
    private Canvas canvas;

    private Paint shaderPaint = PaintBuilder.newPaint().build();
    private Paint colorPaint = PaintBuilder.newPaint().build();
    private Paint circlePaint = PaintBuilder.newPaint().build();
    private Paint clearPaint = PaintBuilder.newPaint().color(Color.WHITE).xPerMode(PorterDuff.Mode.CLEAR).build();
    private Paint strokePaint = PaintBuilder.newPaint().build();

    private ColorPickerView colorPicker;

    /**
     * The color drawn on the bar and the thumb; drawBar and drawHandle read it directly.
     */
    public int color;

    public AlphaSlider(Context context) {
        super(context);
    }

    @Override
    protected void createBitmaps() {
        super.createBitmaps();

        // The checkered pattern shown behind translucent colors, sized from twice the bar height.
        shaderPaint.setShader(PaintBuilder.createAlphaPatternShader(barHeight * 2));


        // Offscreen buffer the size of the view. drawHandle builds the translucent thumb here so
        // its CLEAR paints erase only this buffer, not the bar under it.
        bitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    @Override
    protected void drawBar(Canvas canvas) {

        // steps is the strip width: one extra pixel per 256 px of view width, but never less than
        // 2 px.
        int width = canvas.getWidth(), height = canvas.getHeight(), steps = Math.max(2, width / 256);
        // pattern first, then the color with alpha rising from left to right
        canvas.drawRect(0, 0, width, height, shaderPaint);
        float pos = 0;
        for (int i = 0; i <= width; i += steps) {
            pos = (float) i;
            colorPaint.setColor(color);
            // Alpha rises linearly with x. Example: a width of 1000 gives steps of 3. The strip at
            // x 0 gets alpha 0, at x 501 it gets 128 (501/999*255 = 127.9), and at x 999 it gets
            // 255.
            colorPaint.setAlpha(Math.round(pos / (width - 1) * 0xff));
            canvas.drawRect(pos, 0, i + steps, height, colorPaint);
        }

    }

    @Override
    protected void drawHandle(Canvas canvas, float x, float y) {
        circlePaint.setColor(color);
        // value is treated as a 0 to 1 fraction and scaled to the 0 to 255 alpha range.
        circlePaint.setAlpha(Math.round(value * 0xff));
        if (showBorder) {
            // The CLEAR paint erases a full-radius disk, leaving a transparent ring around the
            // smaller thumb.
            canvas.drawCircle(x, y, handleRadius, clearPaint);
        }
        if (value < 1) {
            //simulate transparency by drawing the thumb over the pattern
            this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // The color disk is drawn over a pattern disk so the thumb's translucency shows
            // against the checkers.
            this.canvas.drawCircle(x, y, ((.75f * handleRadius) + 4), shaderPaint);
            this.canvas.drawCircle(x, y, ((.75f * handleRadius) + 4), circlePaint);

            strokePaint = PaintBuilder.newPaint().color(Color.WHITE).style(Paint.Style.STROKE).stroke(6).xPerMode(PorterDuff.Mode.CLEAR).build();
            // The 6 px clearing stroke is centered at 0.75r+3, so it erases the band from 0.75r to
            // 0.75r+6. This trims the 0.75r+4 disks down to the same 0.75r radius as the opaque
            // thumb.
            this.canvas.drawCircle(x, y, ((.75f * handleRadius) + (strokePaint.getStrokeWidth() / 2)), strokePaint);

            canvas.drawBitmap(bitmap, 0, 0, null);
        } else {
            // A fully opaque thumb needs no pattern, so it is drawn straight onto the target
            // canvas.
            canvas.drawCircle(x, y, (.75f * handleRadius), circlePaint);
        }


    }

    @Override
    protected void onValueChanged(float alpha) {
        if (colorPicker != null) {
            colorPicker.setAlphaValue(alpha);
        }
    }

    public void setColorPicker(ColorPickerView colorPicker) {
        this.colorPicker = colorPicker;
    }

    public void setColor(int color) {
        this.color = color;
        // The slider position follows the color's own alpha. The redraw is skipped while bar is
        // null.
        value = Utils.getAlphaPercent(color);
        if (bar != null) {
            updateBar();
            invalidate();
        }
    }

}
