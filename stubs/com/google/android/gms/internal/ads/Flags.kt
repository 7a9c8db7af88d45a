// Stand-in for the ads SDK's start-up flags and executors: `bf.a`, `bf.b` the background start-up
// paths (off), `ce.w9` their flag, `ce.a` loads the flags, `kr` the executors, `tk` the adapter creator.
package com.google.android.gms.internal.ads

import adsclient.FlagRegistry
import android.content.Context
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class bf(private val value: Any) {
    fun l() = value

    companion object {
        val a = bf(false)
        val b = bf(false)
    }
}

object ce {
    const val w9 = "gads:init:init_on_bg_thread"
    fun a(context: Context) {
        FlagRegistry.instance.flags.putIfAbsent(w9, false)
    }
}

object kr {
    val a: Executor = Executors.newSingleThreadExecutor()
    val b: Executor = Executors.newSingleThreadExecutor()
}

class tk
