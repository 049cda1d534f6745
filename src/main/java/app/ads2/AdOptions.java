/*
 * An immutable set of ad request options, created only through its nested Builder. Each Builder
 * setter stores one value and returns the same Builder, so calls can be chained before build().
 * build() hands the Builder to the private constructor, which copies every field once into final
 * fields. The getters then return those values unchanged. Nothing is range-checked, so any int a
 * caller sets is kept as given.
 */
package app.ads2;

import com.google.android.gms.ads.VideoOptions;

public final class AdOptions {
    private final boolean returnUrls;
    private final int adChoicesPlacement;
    private final int mediaAspectRatio;
    private final boolean startMuted;
    private final int imageOrientation;
    private final VideoOptions videoOptions;
    private final boolean requestMultipleImages;

    /**
     * Fields are copied at this moment, so later setter calls on the same Builder do not change an
     * AdOptions that was already built; videoOptions is still the same object reference.
     */
    private AdOptions(Builder builder) {
        this.returnUrls = builder.returnUrls;
        this.adChoicesPlacement = builder.adChoicesPlacement;
        this.mediaAspectRatio = builder.mediaAspectRatio;
        this.startMuted = builder.startMuted;
        this.imageOrientation = builder.imageOrientation;
        this.videoOptions = builder.videoOptions;
        this.requestMultipleImages = builder.requestMultipleImages;
    }

    public int getImageOrientation() {
        return imageOrientation;
    }

    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    public int getMediaAspectRatio() {
        return mediaAspectRatio;
    }

    public VideoOptions getVideoOptions() {
        return videoOptions;
    }

    public boolean isStartMuted() {
        return startMuted;
    }

    public boolean getReturnUrls() {
        return returnUrls;
    }

    public final boolean getRequestMultipleImages() {
        return requestMultipleImages;
    }

    /**
     * Defaults apply to any setter never called: returnUrls false, adChoicesPlacement -1,
     * mediaAspectRatio 0, videoOptions null, startMuted false, imageOrientation 1,
     * requestMultipleImages false.
     */
    public static final class Builder {
        private boolean returnUrls = false;
        private int adChoicesPlacement = -1;
        private int mediaAspectRatio = 0;
        /**
         * Stays null unless setVideoOptions is called, so getVideoOptions can return null.
         */
        private VideoOptions videoOptions;
        private boolean startMuted = false;
        private int imageOrientation = 1;
        
        private boolean requestMultipleImages = false;

        /**
         * Builds and returns a {@link AdOptions}.
         *
         * @return AdOptions
         */
        public AdOptions build() {
            // Each call makes a new AdOptions from the Builder's current values, so one Builder
            // can produce several independent instances.
            return new AdOptions(this);
        }

        public Builder setReturnUrls(boolean returnUrls) {
            this.returnUrls = returnUrls;
            return this;
        }

        /**
         * The value is stored as given, with no check, so -1 stays in place only if this is never
         * called.
         */
        public Builder setAdChoicesPlacement(int adChoicePlacement) {
            this.adChoicesPlacement = adChoicePlacement;
            return this;
        }

        /**
         * Stored with no range check.
         */
        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            this.mediaAspectRatio = mediaAspectRatio;
            return this;
        }

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public Builder setStartMuted(boolean isMuted) {
            this.startMuted = isMuted;
            return this;
        }

        public Builder setImageOrientation(int imageOrientation) {
            this.imageOrientation = imageOrientation;
            return this;
        }

        public Builder setRequestMultipleImages(boolean requestMultipleImages) {
            this.requestMultipleImages = requestMultipleImages;
            return this;
        }
    }
}
