package background

import android.graphics.Bitmap

/** A decoded background image, ready for a BackgroundDrawable. */
class BackgroundRequest(val bitmap: Bitmap)
