/*
 * Rebuilds three parcel types from Android Parcels written in the safe-parcel layout. Each creator
 * instance makes one type, chosen by the kind it is built with. createFromParcel and newArray
 * switch on that same kind, so an instance always produces one type and arrays of that type. Each
 * reader takes the object header to learn where the object ends and reads tagged fields in any
 * order up to that point. It then checks that it stopped exactly there before building the result.
 */
package common;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zav;

import java.util.ArrayList;

import parcel.ActivityResultParcel;
import parcel.RequestParcel;
import parcel.StringListParcel;

/**
 * Reads back the safe parcels of package parcel: kind 19, 20 and 21 select ActivityResultParcel,
 * StringListParcel and RequestParcel. Fields are read by id; unknown ones are skipped.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed for the instance's life; any value other than 19 or 20, including 21, takes the
     * RequestParcel path in both methods.
     */
    private final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 19:
                return readActivityResult(parcel);
            case 20:
                return readStringList(parcel);
            default:
                return readRequest(parcel);
        }
    }

    private static ActivityResultParcel readActivityResult(Parcel parcel) {
        // end is the data position just past this object, and the loop below reads fields only
        // while the position is before it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults, so an empty object yields
        // requestCode 0, resultCode 0 and no Intent; a field id seen twice keeps the later value.
        int requestCode = 0;
        int resultCode = 0;
        Intent data = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    requestCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    resultCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    data = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    break;
                default:
                    // Skipping by the size in the header keeps the position aligned, so the next
                    // readHeader lands on the next field.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails when the position is not exactly at end, for example when a field's stated size
        // ran past the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ActivityResultParcel(requestCode, resultCode, data);
    }

    private static StringListParcel readStringList(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> items = null;
        String name = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    items = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes name first, even though the parcel stores it as field 2, after the
        // list in field 1.
        return new StringListParcel(name, items);
    }

    private static RequestParcel readRequest(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int requestId = 0;
        ConnectionResult payload = null;
        zav options = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    requestId = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    payload = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 3:
                    options = SafeParcelReader.createParcelable(parcel, header, zav.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RequestParcel(requestId, payload, options);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 19:
                return new ActivityResultParcel[size];
            case 20:
                return new StringListParcel[size];
            default:
                return new RequestParcel[size];
        }
    }
}
