/*
 * Runs the click block only when at least 500 ms have passed since the last accepted click, so
 * quick repeat taps are dropped.
 */
package cm.lib.utils

import android.os.SystemClock
import android.view.View

fun View.setDoubleCheckOnClickListener(block: () -> Unit) {
    var last = -500L
    setOnClickListener {
        if (SystemClock.elapsedRealtime() - last >= 500) {
            last = SystemClock.elapsedRealtime()
            block()
        }
    }
}
