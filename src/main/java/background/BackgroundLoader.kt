/*
 * Opens a raw resource, decodes it and wraps the bitmap in a BackgroundRequest. A missing resource
 * or data that does not decode comes back as a failed Result, not as a thrown exception.
 */
package background

import android.content.Context
import android.graphics.BitmapFactory

/** Decodes a background image from a raw resource. */
object BackgroundLoader {
    fun load(context: Context, rawId: Int): Result<BackgroundRequest> = runCatching {
        context.resources.openRawResource(rawId).use { stream ->
            BackgroundRequest(BitmapFactory.decodeStream(stream) ?: throw IllegalArgumentException("Not an image: $rawId"))
        }
    }
}
