// Stand-in for the store's update service: the context its component is made from.
package modules

import android.content.Context

class ContextModule(val context: Context, val kind: Int)
