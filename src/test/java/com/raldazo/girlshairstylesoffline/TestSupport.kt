/*
 * Shared test setup that must run in order. freshStore replaces the update manager holder before a
 * main screen starts. startMain returns only after the background list load and its posted grid
 * update have run. installBrowser registers view-intent handlers so that web links resolve.
 */
package com.raldazo.girlshairstylesoffline

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import appupdate.UpdateManager
import appupdate.UpdateManagerHolder
import androidx.appcompat.widget.g4_2
import modules.ContextModule
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import provider.ManagerProvider

/**
 * Read on each access, so it follows the application Robolectric creates for each test.
 */
val app: Context get() = RuntimeEnvironment.getApplication()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** A fresh store stand-in, as the main screen will find it. */
fun freshStore(): UpdateManager {
    UpdateManagerHolder.instance = g4_2(ContextModule(app, 6))
    return (UpdateManagerHolder.instance.F as ManagerProvider).get() as UpdateManager
}

/** Starts the main screen as Android does and waits for its background load. */
fun startMain(): ActivityController<MainActivity> {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    // get() blocks until the empty task has run. idle() then runs whatever the background load
    // posted to the main looper.
    controller.get().backgroundExecutor.submit {}.get()
    idle()
    return controller
}

/** A browser on the host, so that web pages can be opened. */
fun installBrowser(scheme: String = "https") {
    // The scheme is part of the class name, so each scheme gets its own activity.
    val browser = ComponentName("org.example.browser", "org.example.browser.Browser$scheme")
    val pm = shadowOf(app.packageManager)
    pm.addActivityIfNotPresent(browser)
    pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
        addCategory(Intent.CATEGORY_DEFAULT)
        addDataScheme(scheme)
    })
}
