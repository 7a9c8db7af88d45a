/*
 * Prints what a normal start leaves on the main screen: the title, the selected category, the grid
 * size, and each hairstyle's pic and category. The single call makes the run fail unless exactly
 * one category button is selected.
 */
package com.raldazo.girlshairstylesoffline

import adapter.HairListAdapter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts the app as Android does and prints what its main screen shows: `mvn -q test -Dtest=AppLauncher`. */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun start() {
        val activity = startMain().get()
        val grid = (activity.binding.hairListRv.adapter as HairListAdapter).list
        println("${activity.title}: category ${activity.catBtns.single { it.isSelected }.text}, ${grid.size} hairstyles in the grid")
        grid.forEach { println("  ${it.pic} (${it.cat})") }
    }
}
