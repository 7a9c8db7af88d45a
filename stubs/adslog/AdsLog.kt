// Stand-in for the ads SDK's log: to Logcat.
package adslog

import android.util.Log

object AdsLog {
    private const val TAG = "Ads"
    fun logInfo(message: String) = Log.i(TAG, message)
    fun logWarning(message: String, e: Throwable) = Log.w(TAG, message, e)
    fun logError(message: String, e: Throwable) = Log.e(TAG, message, e)
}
