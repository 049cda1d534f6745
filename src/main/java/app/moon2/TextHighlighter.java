/*
 * A stateless singleton, reached through INSTANCE, that puts background-color spans on a TextView
 * wherever a keyword occurs. It searches a lower-cased copy of the text and leaves the displayed
 * letters unchanged.
 */
package app.moon2;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.TextView;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TextHighlighter {
    public static final TextHighlighter INSTANCE = new TextHighlighter();

    private TextHighlighter() {
    }

    // Marks every occurrence of the keyword in the view's lower-cased text with a background color.
    public final void highlight(int color, TextView textView, String keyword) {
        // A null or one-character keyword leaves the view untouched.
        if ((keyword == null ? 0 : keyword.length()) >= 2) {
            Intrinsics.checkNotNull(textView);
            String text = textView.getText().toString();
            String lowerCase = text.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            int index = StringsKt.indexOf(lowerCase, keyword, 0, false);
            Spannable wordToSpan = new SpannableString(textView.getText());
            // Each search restarts one position past the last match, so overlapping matches count:
            // "aa" in "aaa" marks offsets 0 and 1.
            for (int ofs = 0; ofs < lowerCase.length() && index != -1; ofs = index + 1) {
                index = StringsKt.indexOf(lowerCase, keyword, ofs, false);
                if (index == -1) {
                    return;
                }

                wordToSpan.setSpan(new BackgroundColorSpan(color), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The view is reset after every added span, so it ends up showing all marks.
                textView.setText(wordToSpan, TextView.BufferType.SPANNABLE);
            }
        }
    }
}
