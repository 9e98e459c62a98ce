/*
 * Writes each of the app's Parcelable types into a Parcel and reads it back through its CREATOR,
 * checking that the fields the app uses survive the trip. The shared roundTrip helper owns the
 * Parcel from obtain to recycle.
 */
package parcel

import android.content.Intent
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.zav
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelRoundTripTest {
    /**
     * Flags 0 asks for no PARCELABLE_WRITE_RETURN_VALUE handling; rewinding to position 0 is
     * required because writing leaves the position at the end, where reading would find no data.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun activityResultParcel() {
        val read = roundTrip(ActivityResultParcel(7, -1, Intent("open")), ActivityResultParcel.CREATOR)
        assertEquals(listOf(7, -1, "open"), listOf(read.requestCode, read.resultCode, read.data.action))
    }

    @Test
    fun stringListParcel() {
        val read = roundTrip(StringListParcel("scopes", arrayListOf("email", "profile")), StringListParcel.CREATOR)
        assertEquals("scopes", read.name)
        assertEquals(listOf("email", "profile"), read.items)
    }

    @Test
    fun requestParcel() {
        // the response type has no public constructor
        val options = zav::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, IBinder::class.java, ConnectionResult::class.java,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType
        ).apply { isAccessible = true }.newInstance(1, null, ConnectionResult(ConnectionResult.SUCCESS), false, true)
        val sent = RequestParcel(3, ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED), options)
        val read = roundTrip(sent, RequestParcel.CREATOR)
        assertEquals(3, read.requestId)
        assertEquals(sent.payload, read.payload)
        assertEquals(options, read.options)
    }
}
