package app.scanner

import android.os.IBinder
import binder.RemoteProxy
import com.google.android.gms.common.internal.a_2

// The client of the service that takes the one-way call.
class ServiceClient(proxy: ServiceProxy) : a_2(proxy)

// The AIDL proxy of that service.
class ServiceProxy(remote: IBinder) : RemoteProxy(remote, "app.scanner.ServiceProxy")
