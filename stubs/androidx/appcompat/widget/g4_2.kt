// Stand-in for the store's update component: `F` provides the update manager.
package androidx.appcompat.widget

import modules.ContextModule
import provider.ManagerProvider

class g4_2(module: ContextModule) {
    val F: Any = ManagerProvider(module)
}
