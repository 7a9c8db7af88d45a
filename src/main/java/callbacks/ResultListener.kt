/*
 * Passes the task's result unchanged to the callback, such as a MainCallback that picks its action
 * by kind.
 */
package callbacks

import tasks.PendingTask

/** Hands a task's answer to a callback. */
class ResultListener(private val callback: (Any?) -> Unit, private val kind: Int) : PendingTask.SuccessListener {
    override fun onSuccess(result: Any?) = callback(result)
}
