// Stand-ins for Play services' base AIDL proxy and parcel writer, handed on to Binder and Parcel.
package binder

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable

open class RemoteProxy(@JvmField val remote: IBinder, @JvmField val descriptor: String) : IInterface {
    override fun asBinder(): IBinder = remote

    // One-way: an answer comes back through a callback binder. The parcel is recycled here.
    fun call(code: Int, data: Parcel) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}

object ParcelWriter {
    // 1 and the value, or 0 for null.
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        parcel.writeTypedObject(value, 0)
    }
}
