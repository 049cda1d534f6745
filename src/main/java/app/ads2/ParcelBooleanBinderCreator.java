/*
 * Rebuilds a ParcelBooleanBinder from a Parcel written by its writeToParcel. The object header
 * gives the end position, and the loop reads one field header at a time. It dispatches on field id
 * until it reaches that end. Fields that are absent keep their defaults.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelBooleanBinderCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute position just past this object, so the loop stops at the object's
        // boundary even when more data follows in the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder binder = null;
        // Defaults for absent fields: a binder written as null leaves binder null, and a missing
        // field 1 leaves enabled false.
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // Ids other than 1 and 2 are passed to skipUnknownField, so the loop stays in step for later
                    // fields.
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    binder = SafeParcelReader.readIBinder(parcel, header);
                }
            } else {
                // If an id appears twice, the later value overwrites the earlier one.
                enabled = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        // Fails when the read position is not exactly end, for example when a field's size ran
        // past the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelBooleanBinder(enabled, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        // Array factory used by Parcel when it reads arrays of this type.
        return new ParcelBooleanBinder[size];
    }
}
