/*
 * Carries a boolean flag and an optional IBinder through a Parcel in SafeParcel format.
 * writeToParcel writes the flag as field 1 and the binder as field 2. CREATOR reads fields back by
 * those same ids. getBinderInterface turns the raw binder into a v20 only when it is asked for.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.ads.u20;
import com.google.android.gms.internal.ads.v20;

public final class ParcelBooleanBinder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelBooleanBinder> CREATOR = new ParcelBooleanBinderCreator();

    private final boolean enabled;
    private final IBinder binder;

    ParcelBooleanBinder(boolean enabled,
                        IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public final v20 getBinderInterface() {
        // Wraps the binder anew on every call instead of caching it. A null binder returns null
        // without calling u20.T5.
        return binder == null ? null : u20.T5(this.binder);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, isEnabled());
        // Ids 1 and 2 must match the ids ParcelBooleanBinderCreator reads. Because writeNull is
        // false, a null binder writes no field at all, and the reader keeps its null default.
        SafeParcelWriter.writeIBinder(dest, 2, binder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

}
