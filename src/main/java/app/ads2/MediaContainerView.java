/*
 * A FrameLayout subclass that keeps the scale type given to setImageScaleType in a field, and that
 * takes a MediaContent through setMediaContent.
 */
package app.ads2;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

public class MediaContainerView extends FrameLayout {

    /**
     * Null until setImageScaleType is called.
     */
    private ImageView.ScaleType imageScaleType;

    public MediaContainerView(Context context) {
        super(context);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        this.imageScaleType = scaleType;
    }

    public void setMediaContent(MediaContent content) {

    }
}
