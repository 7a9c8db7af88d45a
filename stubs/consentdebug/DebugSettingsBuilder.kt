// Stand-in for the consent SDK's debug settings builder.
package consentdebug

import android.content.Context

class DebugSettingsBuilder(val context: Context) {
    var geography = 0
    val testDeviceIds: Any = ArrayList<String>()
    fun build() = this
}
