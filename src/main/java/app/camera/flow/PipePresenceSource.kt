/*
 * Holds the latest camera id list in a StateFlow that starts empty; queryCameras reads the
 * manager's ids in a scope coroutine and passes them to updateCameras.
 */
package app.camera.flow

import android.hardware.camera2.CameraManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Publishes the ids of the cameras present; block 0 of CameraTaskContinuation hands it each new set.
 */
class PipePresenceSource(private val manager: CameraManager, private val scope: CoroutineScope) {
    @JvmField
    val monitoring: AtomicBoolean = AtomicBoolean()

    @JvmField
    val cameras: MutableStateFlow<List<*>> = MutableStateFlow(emptyList<String>())

    /**
     * MutableStateFlow ignores a list equal to the current one, so publishing the same ids again
     * wakes no collector.
     */
    fun updateCameras(cameraIds: List<*>, error: Throwable?) {
        cameras.value = cameraIds
    }

    // Asks the platform for the camera list again and publishes it.
    fun queryCameras(): Deferred<Unit> = scope.async { updateCameras(manager.cameraIdList.toList(), null) }
}
