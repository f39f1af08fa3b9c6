// Stand-in for CameraX's runOnMainSync step: runs the task on the main thread, then releases the waiter.
package threading

import java.util.concurrent.CountDownLatch

class LatchRunnable(@JvmField val kind: Int, @JvmField val task: Runnable, @JvmField val latch: CountDownLatch) : Runnable {
    override fun run() {
        try {
            task.run()
        } finally {
            latch.countDown()
        }
    }
}
