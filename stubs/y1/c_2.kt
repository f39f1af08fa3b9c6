// Stand-in for androidx's direct executor.
package y1

import java.util.concurrent.Executor

class c_2 : Executor {
    override fun execute(command: Runnable) = command.run()
}
