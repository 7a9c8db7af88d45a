// Stand-in for the store service's tasks: a task that already holds its answer, and the main-thread runner.
package tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class PendingTask(private val result: Any?) {
    fun interface SuccessListener {
        fun onSuccess(result: Any?)
    }

    fun addListener(executor: Executor, listener: SuccessListener): PendingTask {
        executor.execute { listener.onSuccess(result) }
        return this
    }
}

object TaskRunners {
    val main = Executor { Handler(Looper.getMainLooper()).post(it) }
}
