/*
 * A static holder of one helper that turns HTML into styled text.
 */
package app.moon2;

import android.text.Html;

/**
 * Turns a description text with simple HTML markup (bold, italics, line breaks) into styled text
 * for a TextView. Callers use DescriptionFormatter.formatter.format(text).
 */
public final class DescriptionFormatter {
    public static final TextFormatterHelper formatter = new TextFormatterHelper();

    public static final class TextFormatterHelper {
        public final CharSequence format(String text) {
            // Legacy mode separates block elements such as paragraphs with blank lines. The result
            // is a Spanned that a TextView can show.
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        }
    }
}
