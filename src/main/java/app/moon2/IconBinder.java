/*
 * Resolves drawable and string resources by name at run time and binds them to ImageViews as
 * moon-phase and sign icons. Resource names are built by joining an icon-set prefix with a value,
 * and Resources.getIdentifier turns each name into an id. When a caller passes an empty prefix,
 * the prefix comes from AppSettings, chosen by whether SubscriptionHandler reports an active
 * subscription. Both setters give the view a background image and a content description, and the
 * moon setter also mirrors the view for the southern hemisphere.
 */
package app.moon2;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.billing.SubscriptionHandler;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IconBinder {
    public static final Companion companion = new Companion(null);
    private final Context context;
    private final AppSettings settings;
    private final SubscriptionHandler subscriptionHandler;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public IconBinder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.settings = new AppSettings(context);
        this.subscriptionHandler = new SubscriptionHandler(this.context);
    }

    /**
     * Returns 0 when no drawable of that name exists in the app package, because that is how
     * getIdentifier reports a miss. Unlike getStringId, this method writes no log.
     */
    public final int getDrawableId(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Resources resources = this.context.getResources();
        String packageName = this.context.getPackageName();
        return resources.getIdentifier(name, "drawable", packageName);
    }

    public final int getIconId(String iconSetPrefix, String value) {
        Intrinsics.checkNotNullParameter(iconSetPrefix, "iconSetPrefix");
        Intrinsics.checkNotNullParameter(value, "value");
        // The prefix and the value are joined with no separator, so prefix "a_" and value "90"
        // look up the drawable "a_90".
        return getDrawableId(Intrinsics.stringPlus(iconSetPrefix, value));
    }

    public final int getStringId(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Resources resources = this.context.getResources();
        String packageName = this.context.getPackageName();
        int resourceId = resources.getIdentifier(name, "string", packageName);
        // A miss is only logged, and the id, which is 0 in that case, is still returned to the
        // caller.
        if (resourceId <= 0) {
            Logger.companion.logMessage(Intrinsics.stringPlus("No resource id found for name ", name));
        }
        return resourceId;
    }

    public static void setMoonPhaseIcon$default(IconBinder iconBinder, ImageView imageView, int phaseDegrees, String moonPrefix, int mask, Object marker) {
        // Bit 4 of the mask marks the prefix as omitted. The resulting empty prefix makes
        // setMoonPhaseIcon fall back to the prefix from settings.
        if ((mask & 4) != 0) {
            moonPrefix = "";
        }
        iconBinder.setMoonPhaseIcon(imageView, phaseDegrees, moonPrefix);
    }

    public final void setMoonPhaseIcon(ImageView imageView, int phaseDegrees, String moonPrefix) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(moonPrefix, "moonPrefix");
        // With phaseDegrees 90 and an empty prefix, the drawable name is the settings prefix
        // followed by "90", and the description key below becomes "phase_long_90".
        int moonRes = getIconId(moonPrefix.length() == 0 ? this.settings.getMoonPrefix(this.subscriptionHandler.isSubscribed()) : moonPrefix, Intrinsics.stringPlus("", Integer.valueOf(phaseDegrees)));
        imageView.setBackground(ContextCompat.getDrawable(this.context, moonRes));
        String description = this.context.getString(getStringId(Intrinsics.stringPlus("phase_long_", Integer.valueOf(phaseDegrees))));
        Intrinsics.checkNotNullExpressionValue(description, "context.getString(stringId)");
        imageView.setContentDescription(description);
        // Mirror the moon image for the southern hemisphere.
        if (this.settings.getHemisphere() == Hemisphere.South) {
            imageView.setScaleX(-1.0f);
        }
    }

    public static void setSignIcon$default(IconBinder iconBinder, ImageView imageView, String signId, String signPrefix, int mask, Object marker) {
        if ((mask & 4) != 0) {
            signPrefix = "";
        }
        iconBinder.setSignIcon(imageView, signId, signPrefix);
    }

    public final void setSignIcon(ImageView imageView, String signId, String signPrefix) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(signId, "signId");
        Intrinsics.checkNotNullParameter(signPrefix, "signPrefix");
        int id = getIconId(signPrefix.length() == 0 ? this.settings.getSignPrefix(this.subscriptionHandler.isSubscribed()) : signPrefix, signId);
        try {
            // Decoding a large drawable can raise OutOfMemoryError. It is caught and logged, and
            // if it is thrown on this line the content description is never set.
            imageView.setBackground(ContextCompat.getDrawable(this.context, id));
            imageView.setContentDescription(this.context.getString(getStringId(signId)));
        } catch (OutOfMemoryError e) {
            Log.e("ResourceUtils", "OutOfMemoryError");
        }
    }
}
