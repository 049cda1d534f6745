/*
 * Rebuilds a ParcelableAdHandles from a Parcel written by its writeToParcel. It loops over field
 * headers up to the object's end and reads id 1 as the flag. Ids 2 and 3 are read as raw binders.
 * The remote binder is passed to the constructor unwrapped, and the constructor does the wrapping.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableAdHandlesCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute position just past this object, which bounds the loop.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder remoteBinder = null;
        IBinder contentBinder = null;
        // Absent fields keep these defaults: false and null binders. A duplicated id keeps its
        // last value.
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Ids other than 1 to 3 are passed to skipUnknownField, keeping the loop in step for
                        // later fields.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        contentBinder = SafeParcelReader.readIBinder(parcel, header);
                    }
                } else {
                    // Kept raw here, since the ParcelableAdHandles constructor wraps it.
                    remoteBinder = SafeParcelReader.readIBinder(parcel, header);
                }
            } else {
                enabled = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        // Fails when the read position does not land exactly on end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableAdHandles(enabled, remoteBinder, contentBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableAdHandles[size];
    }
}
