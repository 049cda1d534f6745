/*
 * Builds and shows three kinds of dialog from one context: a version dialog from a data-bound
 * layout, a confirm AlertDialog whose buttons share one click handler, and a message dialog from a
 * plain layout. The confirm dialog's positive button is the only path to the optional
 * PositiveClickListener, and a null listener makes that button only close the dialog. Each dialog
 * is shown immediately and no reference to it is kept, so each call builds a new dialog.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;
import app.ui.binding.AboutDialogBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DialogHelper {
    private final Context context;
    /**
     * May be null, either passed directly or when the marker constructor's mask omits it; the
     * positive handler checks for that.
     */
    private final PositiveClickListener listener;

    public DialogHelper(Context context,  PositiveClickListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.listener = listener;
    }

    // Bit 2 of $mask means the listener was omitted.
    public DialogHelper(Context context, PositiveClickListener listener, int $mask, DefaultConstructorMarker $constructor_marker) {
        this(context, ($mask & 2) != 0 ? null : listener);
    }

    /**
     * Returns a fixed string, so the version text only changes where this method is edited.
     */
    private final String getVersionText() {
        return "Version 6.6 (163)";
    }

    private static final void onVersionButtonClick(Dialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }

    public final void showVersionDialog() {
        Dialog dialog = new Dialog(this.context);
        // Inflated with a null parent because the dialog has no container yet; setContentView
        // attaches the root afterwards.
        ViewDataBinding inflated = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.about_dialog, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n            Lay\u2026          false\n        )");
        AboutDialogBinding binding = (AboutDialogBinding) inflated;
        Window window = dialog.getWindow();
        if (window != null) {
            // It must be requested before setContentView, or Android throws.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        binding.button.setOnClickListener( (View v) -> DialogHelper.onVersionButtonClick(dialog, v));
        binding.aboutText.setText(getVersionText());
        dialog.show();
    }

    /**
     * Negative cancels the dialog, and positive leaves closing to AlertDialog's default and only
     * notifies the listener if one is set.
     */
    private static final void onConfirmButtonClick(DialogHelper helper, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        // Other buttons (neutral) do nothing.
        if (which != DialogInterface.BUTTON_NEGATIVE) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                PositiveClickListener positiveClickListener = helper.listener;
                if (positiveClickListener != null) {
                    positiveClickListener.onPositiveClick();
                }
            }
        } else {
            dialog.cancel();
        }
    }

    /**
     * Shows an AlertDialog with a positive and a negative button.
     * @param message Dialog message
     * @param positiveBtn Text for the positive button
     * @param negativeBtn Text for the negative button
     */
    public final void showConfirmDialog(String message, String positiveBtn, String negativeBtn) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(positiveBtn, "positiveBtn");
        Intrinsics.checkNotNullParameter(negativeBtn, "negativeBtn");
        // A single listener serves both buttons and tells them apart by the which argument.
        DialogInterface.OnClickListener clickListener = (dialog, which) -> DialogHelper.onConfirmButtonClick(this, dialog, which);
        new AlertDialog.Builder(this.context).setMessage(message)
            .setPositiveButton(positiveBtn, clickListener)
            .setNegativeButton(negativeBtn, clickListener)
            .show();
    }

    private static final void onMessageButtonClick(Dialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }

    /**
     * Shows a dialog with a title, a text and a single button that dismisses it.
     * @param title Dialog title
     * @param text Dialog text
     */
    public final void showMessageDialog(String title, String text) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        Dialog dialog = new Dialog(this.context);
        // Requested before setContentView, in the same order the version dialog needs.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.message_dialog);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // Throws NullPointerException when the dialog has no window, before the layout size is
        // set.
        Intrinsics.checkNotNull(window);
        // Fills the screen width while the height fits the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These ids must exist in message_dialog, or the lookups return null and the calls on them
        // throw.
        Button button = dialog.findViewById(R.id.message_button);
        button.setBackgroundColor(Color.DKGRAY);
        button.setText(this.context.getString(R.string.message_button_text));
        button.setOnClickListener((View v) -> DialogHelper.onMessageButtonClick(dialog, v));
        TextView titleView = dialog.findViewById(R.id.message_title);
        TextView textView = dialog.findViewById(R.id.message_text);
        titleView.setText(title);
        textView.setText(text);
        dialog.show();
    }
}
