// Stand-in for the flask colour picker's paint builder (the library is not served here), as the
// tree's copies of its sliders (com/flask/colorpicker/slider) call it.
package com.flask.colorpicker.builder;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

public class PaintBuilder {

    public static PaintHolder newPaint() {
        return new PaintHolder();
    }

    /**
     * A repeating grey and white checkerboard whose period is size pixels, drawn under
     * translucent colours so their transparency shows.
     */
    public static Shader createAlphaPatternShader(int size) {
        int half = Math.max(1, size / 2);
        Bitmap tile = Bitmap.createBitmap(half * 2, half * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tile);
        canvas.drawColor(0xffffffff);
        Paint grey = new Paint();
        grey.setColor(0xffcccccc);
        canvas.drawRect(0, 0, half, half, grey);
        canvas.drawRect(half, half, half * 2, half * 2, grey);
        return new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    }

    public static class PaintHolder {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public PaintHolder color(int color) {
            paint.setColor(color);
            return this;
        }

        public PaintHolder style(Paint.Style style) {
            paint.setStyle(style);
            return this;
        }

        public PaintHolder stroke(float width) {
            paint.setStrokeWidth(width);
            return this;
        }

        public PaintHolder xPerMode(PorterDuff.Mode mode) {
            paint.setXfermode(new PorterDuffXfermode(mode));
            return this;
        }

        public Paint build() {
            return paint;
        }
    }
}
