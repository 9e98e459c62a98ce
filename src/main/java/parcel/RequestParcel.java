/*
 * Writes a request id, a ConnectionResult and a zav value to a Parcel in SafeParcelable layout, as
 * fields 1 to 3 between beginObjectHeader and finishObjectHeader. Reading back goes through the
 * shared ParcelCreator built with 21. The field numbers here must match what that creator reads.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zav;

import common.ParcelCreator;

public final class RequestParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RequestParcel> CREATOR = new ParcelCreator(21);
    public final int requestId;
    public final ConnectionResult payload;
    public final zav options;

    public RequestParcel(int requestId, ConnectionResult payload, zav options) {
        this.requestId = requestId;
        this.payload = payload;
        this.options = options;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, requestId);
        // With writeNull false, a null payload or options is skipped, so that field is simply
        // missing from the output.
        SafeParcelWriter.writeParcelable(parcel, 2, payload, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, options, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
