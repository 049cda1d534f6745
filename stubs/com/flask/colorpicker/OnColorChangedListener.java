// Stand-in for the flask colour picker (not served here): told each new colour of a
// ColorPickerView.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
