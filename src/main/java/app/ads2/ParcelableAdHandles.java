/*
 * Carries an enabled flag and two optional binders through a Parcel in SafeParcel format, as field
 * ids 1, 2 and 3. The remote binder is wrapped into an a1_2 once, in the constructor. The content
 * binder is kept raw and wrapped into a v20 on each getContentInterface call. On write, the remote
 * interface is turned back into its binder with asBinder, so ParcelableAdHandlesCreator can hand
 * it to the constructor again.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.ads.u20;
import com.google.android.gms.internal.ads.v20;

import x4.a1_2;
import x4.z0_2;

public final class ParcelableAdHandles extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableAdHandles> CREATOR = new ParcelableAdHandlesCreator();

    private final boolean enabled;
    private final a1_2 remoteInterface;
    private final IBinder contentBinder;

    ParcelableAdHandles(boolean enabled,
                        IBinder remoteBinder,
                        IBinder contentBinder) {
        this.enabled = enabled;
        // Wrapped once here, so getRemoteInterface returns the same object on every call. A null
        // binder stays null.
        this.remoteInterface = remoteBinder != null ? z0_2.T5(remoteBinder) : null;
        this.contentBinder = contentBinder;
    }

    public final a1_2 getRemoteInterface() {
        return this.remoteInterface;
    }

    public final v20 getContentInterface() {
        // Wraps on every call, unlike remoteInterface. A null binder gives null without calling
        // u20.T5.
        return contentBinder == null ? null : u20.T5(contentBinder);
    }

    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, this.isEnabled());
        // Read through IInterface so that asBinder can recover the binder for field 2.
        IInterface remote = remoteInterface;
        SafeParcelWriter.writeIBinder(dest, 2, remote == null ? null : remote.asBinder(), false);
        // With writeNull false, a null binder writes no field, and the reader keeps its null
        // default.
        SafeParcelWriter.writeIBinder(dest, 3, contentBinder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

}
