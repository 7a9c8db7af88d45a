/*
 * Builds a new ConsentHelper for the given activity on every call; nothing is cached.
 */
package helpers

import android.app.Activity
import callbacks.ConsentHelper

object HelperFactory {
    fun create(activity: Activity) = ConsentHelper(activity)
}
