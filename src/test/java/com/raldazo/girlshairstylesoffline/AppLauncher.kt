package com.raldazo.girlshairstylesoffline

import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts the app as Android does and prints what its main screen shows: `mvn -q test -Dtest=AppLauncher`. */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.backgroundExecutor.submit {}.get()
        shadowOf(Looper.getMainLooper()).idle()
        println("${activity.title}: category ${activity.catBtns.single { it.isSelected }.text}, " +
            "${activity.binding.hairListRv.adapter!!.itemCount} hairstyles in the grid")
        activity.hairStyleList.forEach { println("  ${it.pic} (${it.cat}), video ${it.vid}") }
    }
}
