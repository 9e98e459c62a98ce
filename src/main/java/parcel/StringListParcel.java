package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.u1_2;

import common.ParcelCreator;

import java.util.ArrayList;

import parcelbase.BaseParcelable;

public final class StringListParcel extends BaseParcelable {
    public static final Parcelable.Creator<StringListParcel> CREATOR = new ParcelCreator(20);
    public final ArrayList items;
    public final String name;

    /**
     * The arguments come as (name, items), but items is written as field 1 and name as field 2.
     */
    public StringListParcel(String name, ArrayList items) {
        this.items = items;
        this.name = name;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = u1_2.J(parcel, 20293);
        u1_2.G(parcel, 1, items);
        u1_2.E(parcel, 2, name);
        u1_2.L(parcel, start);
    }
}
