package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixnora.of.couple.moony.R;
import app.ui.binding.AboutDialogBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows dialogs on the given context. The listener may be null, which disables the positive
 * callback.
 */
public final class DialogHelper {
    private final Context context;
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

    private final String getVersionText() {
        // Returns a fixed string, not read from the installed package.
        return "Version 6.6 (163)";
    }

    private static final void showVersionDialog$lambda$2$lambda$1(Dialog $dialog, View it) {
        Intrinsics.checkNotNullParameter($dialog, "$dialog");
        $dialog.dismiss();
    }

    public final void showVersionDialog() {
        Dialog dialog = new Dialog(this.context);
        ViewDataBinding g = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.about_dialog, null, false);
        Intrinsics.checkNotNullExpressionValue(g, "inflate(\n            Lay\u2026          false\n        )");
        AboutDialogBinding binding = (AboutDialogBinding) g;
        Window window = dialog.getWindow();
        if (window != null) {
            // 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or Android
            // throws.
            window.requestFeature(1);
        }
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        // The button dismisses the dialog. setCancelable also lets back or an outside tap dismiss
        // it.
        binding.button.setOnClickListener( (View v) -> DialogHelper.showVersionDialog$lambda$2$lambda$1(dialog, v));
        binding.aboutText.setText(getVersionText());
        dialog.show();
    }

    private static final void showConfirmDialog$lambda$3(DialogHelper this$0, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // -2 is BUTTON_NEGATIVE and -1 is BUTTON_POSITIVE. Other values (neutral) do nothing.
        if (which != -2) {
            if (which == -1) {
                PositiveClickListener positiveClickListener = this$0.listener;
                if (positiveClickListener != null) {
                    positiveClickListener.onPositiveClick();
                }
            }
        } else {
            // Cancel fires the cancel listener as well as dismissing.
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
        // One listener serves both buttons and tells them apart by which.
        DialogInterface.OnClickListener clickListener = (dialog, which) -> DialogHelper.showConfirmDialog$lambda$3(this, dialog, which);
        new AlertDialog.Builder(this.context).setMessage(message)
            .setPositiveButton(positiveBtn, clickListener)
            .setNegativeButton(negativeBtn, clickListener)
            .show();
    }

    private static final void showMessageDialog$lambda$6$lambda$5(Dialog $dialog, View it) {
        Intrinsics.checkNotNullParameter($dialog, "$dialog");
        $dialog.dismiss();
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
        // Must come before setContentView, as in showVersionDialog.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.message_dialog);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // Throws NullPointerException if the dialog has no window.
        Intrinsics.checkNotNull(window);
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
        window.setLayout(-1, -2);
        // Each found view must exist in the message layout, or the later calls throw
        // NullPointerException.
        Button text_no = (Button) dialog.findViewById(R.id.message_button);
        // -12303292 is 0xFF444444, i.e. Color.DKGRAY.
        text_no.setBackgroundColor(-12303292);
        text_no.setText(this.context.getString(R.string.message_button_text));
        text_no.setOnClickListener((View v) -> DialogHelper.showMessageDialog$lambda$6$lambda$5(dialog, v));
        TextView dialog_title = (TextView) dialog.findViewById(R.id.message_title);
        TextView dialog_information = (TextView) dialog.findViewById(R.id.message_text);
        dialog_title.setText(title);
        dialog_information.setText(text);
        dialog.show();
    }
}
