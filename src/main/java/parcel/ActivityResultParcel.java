/*
 * Writes an activity result (request code, result code and optional Intent) to a Parcel in
 * SafeParcelable layout: fields 1 to 3 inside an object header. Reading back goes through the
 * shared ParcelCreator built with 19. The field numbers written here must match what that creator
 * reads.
 */
package parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import common.ParcelCreator;

public final class ActivityResultParcel extends AbstractSafeParcelable {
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
        // The returned start position lets finishObjectHeader go back and fill in the object's
        // total size.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, requestCode);
        SafeParcelWriter.writeInt(parcel, 2, resultCode);
        // With writeNull false, a null Intent is left out rather than written, so a reader finds
        // field 3 absent.
        SafeParcelWriter.writeParcelable(parcel, 3, data, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
