// Stand-in for the flask colour picker (not served here): builds the dialog that picks a colour,
// a wheel (ColorPickerView) with the tree's lightness and alpha sliders (com/flask/colorpicker/slider),
// and, when asked, a hex field and a preview swatch.
package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

public class ColorPickerDialogBuilder {

    private final Context context;
    private final AlertDialog.Builder builder;
    private final ColorPickerView colorPickerView;
    private boolean isAlphaSliderEnabled = true;
    private boolean isColorEditEnabled = false;
    private boolean isPreviewEnabled = false;
    private Integer colorEditTextColor;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
        this.colorPickerView = new ColorPickerView(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    /** The stand-in has the circle wheel only. */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int initialColor) {
        colorPickerView.setColor(initialColor);
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        colorPickerView.setDensity(density);
        return this;
    }

    public ColorPickerDialogBuilder showAlphaSlider(boolean showAlpha) {
        isAlphaSliderEnabled = showAlpha;
        return this;
    }

    public ColorPickerDialogBuilder showColorEdit(boolean showEdit) {
        isColorEditEnabled = showEdit;
        return this;
    }

    public ColorPickerDialogBuilder setColorEditTextColor(int argb) {
        colorEditTextColor = argb;
        return this;
    }

    public ColorPickerDialogBuilder showColorPreview(boolean showPreview) {
        isPreviewEnabled = showPreview;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener onClickListener) {
        builder.setPositiveButton(text, (dialog, which) -> {
            int selectedColor = colorPickerView.getSelectedColor();
            // allColors here holds only the selected colour. The flask library passes its whole
            // row of picker colours.
            onClickListener.onClick(dialog, selectedColor, new Integer[]{selectedColor});
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener onClickListener) {
        builder.setNegativeButton(textId, onClickListener);
        return this;
    }

    public AlertDialog build() {
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, 0);
        layout.addView(colorPickerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LightnessSlider lightnessSlider = new LightnessSlider(context);
        layout.addView(lightnessSlider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        colorPickerView.setLightnessSlider(lightnessSlider);

        if (isAlphaSliderEnabled) {
            AlphaSlider alphaSlider = new AlphaSlider(context);
            layout.addView(alphaSlider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            colorPickerView.setAlphaSlider(alphaSlider);
        }

        EditText colorEdit = null;
        if (isColorEditEnabled) {
            colorEdit = new EditText(context);
            colorEdit.setSingleLine();
            colorEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            if (colorEditTextColor != null) {
                colorEdit.setTextColor(colorEditTextColor);
            }
            colorEdit.setText(hex(colorPickerView.getSelectedColor()));
            EditText edit = colorEdit;
            colorEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only what the user types moves the wheel; a colour set from the wheel is
                    // written while the field has no focus.
                    if (!edit.hasFocus()) {
                        return;
                    }
                    try {
                        colorPickerView.setColor(Color.parseColor(s.toString().trim()));
                    } catch (IllegalArgumentException | StringIndexOutOfBoundsException notAColour) {
                        // keep the colour until the text is a whole colour
                    }
                }
            });
            layout.addView(colorEdit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        View preview = null;
        if (isPreviewEnabled) {
            preview = new View(context);
            preview.setBackgroundColor(colorPickerView.getSelectedColor());
            LinearLayout.LayoutParams previewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, padding * 2);
            previewParams.topMargin = padding / 2;
            layout.addView(preview, previewParams);
        }

        EditText edit = colorEdit;
        View swatch = preview;
        colorPickerView.setOnColorChangedListener(color -> {
            if (swatch != null) {
                swatch.setBackgroundColor(color);
            }
            if (edit != null && !edit.hasFocus()) {
                edit.setText(hex(color));
            }
        });

        builder.setView(layout);
        return builder.create();
    }

    private static String hex(int color) {
        return String.format("#%08X", color);
    }
}
