/*
 * Color helpers reached through the static companion instance. colorForWeight picks the color for
 * a Weight. A color stored in AppSettings for that weight is used first. Otherwise the color comes
 * from a resource chosen by the weight and by the design style, and the Simple style uses a
 * separate simple palette. Other helpers scale a color's alpha and resolve theme attributes to
 * colors through the context's current theme.
 */
package app.moon2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import app.billing.SubscriptionHandler;
import com.ixnora.of.couple.moony.R;

import com.ixnora.of.couple.moony.data.model.enums.Weight;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;

public abstract class ColorUtils {
    public static final ColorCompanion companion = new ColorCompanion(null);

    public static final class ColorCompanion {
        public ColorCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private ColorCompanion() {
        }

        // A user defined color wins over the default color of the weight
        private final int resolveWeightColor(Context context, HashMap map, Weight weight, boolean simpleStyle) {
            // The map is keyed by Weight, and a missing entry falls back to the resource color.
            Integer num = (Integer) map.get(weight);
            if (num == null) {
                // Simple style takes the simple palette from backgroundColorRes, and any other
                // style takes the palette from textColorRes.
                return simpleStyle ? ContextCompat.getColor(context, backgroundColorRes(weight)) : ContextCompat.getColor(context, textColorRes(weight));
            }
            return num.intValue();
        }

        private final int backgroundColorRes(Weight weight) {
            int colorRes;
            // Covers all four weights; the default branch throws for any constant not listed here.
            switch (weight) {
                case Good:
                    colorRes = R.color.weight_good_simple;
                    break;
                case Best:
                    colorRes = R.color.weight_best_simple;
                    break;
                case Bad:
                    colorRes = R.color.weight_bad_simple;
                    break;
                case Worst:
                    colorRes = R.color.weight_worst_simple;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return colorRes;
        }

        private final int textColorRes(Weight weight) {
            int colorRes;
            // Same four cases as backgroundColorRes, mapped to the non-simple palette.
            switch (weight) {
                case Good:
                    colorRes = R.color.weight_good;
                    break;
                case Best:
                    colorRes = R.color.weight_best;
                    break;
                case Bad:
                    colorRes = R.color.weight_bad;
                    break;
                case Worst:
                    colorRes = R.color.weight_worst;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return colorRes;
        }

        /**
         * Only alpha is scaled and RGB is kept: alpha 255 with factor 0.5 gives 127.5 before
         * rounding.
         */
        public final int withAlpha(int color, float alpha) {
            return Color.argb(MathKt.roundToInt(Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color));
        }

        public final int resolveThemeColor(Context context, int attr) {
            Intrinsics.checkNotNullParameter(context, "<this>");
            TypedValue typedValue = new TypedValue();
            // With resolveRefs set to true, attribute references are followed down to the final
            // value.
            context.getTheme().resolveAttribute(attr, typedValue, true);
            int colorRes = typedValue.resourceId;
            // When resolution yields no resource id, the raw data field is passed to getColor
            // instead.
            if (colorRes == 0) {
                colorRes = typedValue.data;
            }
            return ContextCompat.getColor(context, colorRes);
        }

        /**
         * Same lookup as resolveThemeColor, fixed to the platform textColorPrimary attribute.
         */
        public final int primaryTextColor(Context context) {
            Intrinsics.checkNotNullParameter(context, "<this>");
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = context.getTheme();
            Intrinsics.checkNotNullExpressionValue(theme, "this.theme");
            theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
            int colorRes = typedValue.resourceId;
            if (colorRes == 0) {
                colorRes = typedValue.data;
            }
            return ContextCompat.getColor(context, colorRes);
        }

        public final int colorForWeight(Context context, Weight weight) {
            Intrinsics.checkNotNullParameter(context, "<this>");
            Intrinsics.checkNotNullParameter(weight, "weight");
            // New AppSettings and SubscriptionHandler objects are built on each call, so the
            // result follows the current stored settings and subscription.
            AppSettings settings = new AppSettings(context);
            SubscriptionHandler subscriptionHandler = new SubscriptionHandler(context);
            // The stored colors are requested with the current subscription status as argument.
            HashMap weightColors = settings.getWeightColors(subscriptionHandler.isSubscribed());
            boolean simpleStyle = false;
            // Only the Simple style switches to the simple palette; Modern and any other value
            // keep the default one.
            if (settings.getDesignStyle() == CalendarStyle.Simple) {
                simpleStyle = true;
            }
            return resolveWeightColor(context, weightColors, weight, simpleStyle);
        }
    }
}
