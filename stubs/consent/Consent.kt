// Stand-in for the consent SDK. There is no consent server here: an update succeeds on the
// requester's executor (the main thread) and calls its success listener; ads may be requested.
package consent

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class ConsentRoot private constructor() {
    val infoFactory = InfoFactory()

    companion object {
        private var root: ConsentRoot? = null

        @Synchronized
        fun get(context: Context) = root ?: ConsentRoot().also { root = it }
    }
}

class InfoFactory {
    private val info = ConsentInfo()
    fun create(): Any = info
}

class ConsentInfo {
    val lock = Any()
    var requestInProgress = false
    val requester = Requester(this)

    /**
     * This is always true here, whereas the consent SDK answers from the consent status it has
     * stored.
     */
    fun canRequestAds() = true

    class Requester(val info: ConsentInfo) {
        val executor: Any = Executor { Handler(Looper.getMainLooper()).post(it) }
    }

    fun interface SuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface FailureListener {
        fun onConsentInfoUpdateFailure(message: String)
    }
}
