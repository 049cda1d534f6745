package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds ParcelBooleanBinder from field 1, the flag, and field 2, the binder, as written by its
 * writeToParcel.
 */
public final class ParcelBooleanBinderCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.u(parcel);
        // Fields absent from the parcel keep these defaults: no binder, disabled.
        IBinder binder = null;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.o(parcel);
            int fieldId = SafeParcelReader.l(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // Ids other than 1 and 2 are passed to t, so the loop stays in step for later
                    // fields.
                    SafeParcelReader.t(parcel, header);
                } else {
                    binder = SafeParcelReader.p(parcel, header);
                }
            } else {
                enabled = SafeParcelReader.m(parcel, header);
            }
        }
        SafeParcelReader.k(parcel, end);
        return new ParcelBooleanBinder(enabled, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelBooleanBinder[size];
    }
}
