// Stand-in for the flask colour picker's colour helpers (the library is not served here), as the
// tree's copies of its sliders (com/flask/colorpicker/slider) call them.
package com.flask.colorpicker;

import android.graphics.Color;

public final class Utils {

    /** Alpha of the colour, 0 to 1. */
    public static float getAlphaPercent(int color) {
        return Color.alpha(color) / 255f;
    }

    /** The HSV value (lightness) of the colour, 0 to 1. */
    public static float lightnessOfColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[2];
    }

    /** The colour with its HSV value set to lightness; hue, saturation and alpha are kept. */
    public static int colorAtLightness(int color, float lightness) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = lightness;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
