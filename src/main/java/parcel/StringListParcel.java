/*
 * Writes a name and a list of strings to a Parcel in SafeParcelable layout. Reading back goes
 * through the shared ParcelCreator built with 20.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import common.ParcelCreator;

import java.util.ArrayList;

public final class StringListParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringListParcel> CREATOR = new ParcelCreator(20);
    public final ArrayList items;
    public final String name;

    public StringListParcel(String name, ArrayList items) {
        this.items = items;
        this.name = name;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field numbers, not constructor argument order, fix the layout: items is field 1 and name
        // is field 2. A null value is skipped because writeNull is false.
        SafeParcelWriter.writeStringList(parcel, 1, items, false);
        SafeParcelWriter.writeString(parcel, 2, name, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
