package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.u1_2;

import common.ParcelCreator;
import common.ResponseParcel;

import connection.ConnectionStatus;

import parcelbase.BaseParcelable;

public final class RequestParcel extends BaseParcelable {
    public static final Parcelable.Creator<RequestParcel> CREATOR = new ParcelCreator(21);
    public final int requestId;
    public final ConnectionStatus payload;
    public final ResponseParcel options;

    public RequestParcel(int requestId, ConnectionStatus payload, ResponseParcel options) {
        this.requestId = requestId;
        this.payload = payload;
        this.options = options;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position is passed to the closing call, so every field write must stay
        // between the two.
        int start = u1_2.J(parcel, 20293);
        u1_2.N(parcel, 1, 4);
        parcel.writeInt(requestId);
        // payload and options are written as fields 2 and 3, and both receive the caller's flags
        // unchanged.
        u1_2.D(parcel, 2, payload, flags);
        u1_2.D(parcel, 3, options, flags);
        u1_2.L(parcel, start);
    }
}
