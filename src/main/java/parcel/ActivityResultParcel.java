package parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.u1_2;

import common.ParcelCreator;

import parcelbase.BaseParcelable;

/**
 * Every field write in writeToParcel must sit between the position taken at its start and the
 * closing call that receives that position.
 */
public final class ActivityResultParcel extends BaseParcelable {
    public static final Parcelable.Creator<ActivityResultParcel> CREATOR = new ParcelCreator(19);
    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    public ActivityResultParcel(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position is handed back in the last call, so any field added here must be
        // written before that call.
        int start = u1_2.J(parcel, 20293);
        u1_2.N(parcel, 1, 4);
        parcel.writeInt(requestCode);
        u1_2.N(parcel, 2, 4);
        parcel.writeInt(resultCode);
        u1_2.D(parcel, 3, data, flags);
        u1_2.L(parcel, start);
    }
}
