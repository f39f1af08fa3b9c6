// Stand-in for Play services' BaseGmsClient (renamed): holds the connected service proxy.
package com.google.android.gms.common.internal

import android.os.IInterface

open class a_2(private val service: IInterface) {
    // getService()
    fun q(): IInterface = service
}
