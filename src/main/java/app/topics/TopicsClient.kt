package app.topics

import android.content.Context
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import app.futures.asListenableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/** Exposes the topics API through [ListenableFuture]-returning calls. */
public abstract class TopicsClient {
    /** Retrieves the topics of interest for the user. */
    public abstract fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<*>

    public companion object {
        /**
         * Helper function to create an [TopicsClient] for [context], or null if the topics API
         * is unavailable.
         *
         * @param context The context of the application.
         */
        @JvmStatic
        public fun get(context: Context): TopicsClient? {
            // obtain yields null where the topics API is unavailable, and callers then get null
            // instead of a client.
            val topicsManager: TopicsManager? = TopicsManager.obtain(context)
            return if (topicsManager != null) {
                TopicsManagerClient(topicsManager)
            } else {
                null
            }
        }
    }

    private class TopicsManagerClient(
        private val mTopicsManager: TopicsManager
    ) : TopicsClient() {

        override fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<*> {
            // Each call builds a fresh scope with no parent on the main dispatcher; getTopics
            // suspends there, and the returned future carries its result or thrown exception.
            return CoroutineScope(Dispatchers.Main).async {
                mTopicsManager.getTopics(request)
            }.asListenableFuture()
        }
    }
}
