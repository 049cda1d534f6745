/*
 * Shows a snackbar on the given view that slides in, wraps to up to ten lines, and gets an OK
 * button when it has no timeout.
 */
package app.moon2

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar

/**
 * Use the methods to easily show a snack bar message
 */
class SnackbarHelper(private val view: View, private val context: Context) {

    /**
     * A String is shown as it is. An Int is read as a string resource id, with duration passed as
     * its format argument. Any other value, including null, shows nothing.
     */
    fun show(message: Any?, duration: Int = Snackbar.LENGTH_LONG) {
        if (message is String) {
            showSnackbar(message, duration)
        }
        if (message is Int) {
            val msg = context.getString(message, duration)
            showSnackbar(msg, duration)
        }
    }

    private fun showSnackbar(text: String, duration: Int) {
        val snackbar = Snackbar.make(view, text, duration).apply {
            setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE)
        }
        // Looks up the text view inside the Material snackbar layout to raise its line limit.
        val textView = snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView
        textView.maxLines = 10
        // Only an indefinite snackbar needs a way to close, so only it gets the OK action. Other
        // lengths close on their own.
        if(duration == Snackbar.LENGTH_INDEFINITE) {
            snackbar.setAction("OK") {
                dismissAction(snackbar, it)
            }
        }
        try {
            snackbar.show()
        } catch (e: Exception) {

        }
    }

    private fun dismissAction(snackbar: Snackbar, view: View?) {
        snackbar.dismiss()
    }
}
