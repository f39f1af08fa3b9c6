// Stand-in for Play services' telemetry payload, a Parcelable.
package payload

import android.os.Parcel
import android.os.Parcelable

class Request(@JvmField val api: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(api)
    }
}
