// Stand-ins for a Play services API: its owner, client, AIDL proxy, request and status callback.
package api

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import binder.RemoteProxy
import com.google.android.gms.common.internal.a_2
import completion.TaskResult

class ApiOwner

class ApiClient(service: ApiService) : a_2(service)

class ApiService(remote: IBinder) : RemoteProxy(remote, "api.ApiService")

class ApiRequest(@JvmField val features: List<String>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(features)
    }
}

// The remote answers with transaction 1: status 0 and a value, or a failing status.
class ApiCallback(private val result: TaskResult, @Suppress("UNUSED_PARAMETER") kind: Int) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != FIRST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags)
        val status: Int = data.readInt()
        if (status == 0) result.setResult(data.readValue(null)) else result.setException(RemoteException("Status $status"))
        return true
    }
}
