// Stand-in for the store's update service: provides one update manager.
package provider

import appupdate.UpdateManager
import modules.ContextModule

class ManagerProvider(private val module: ContextModule) {
    private val manager by lazy { UpdateManager(module.context) }
    fun get(): Any = manager
}
