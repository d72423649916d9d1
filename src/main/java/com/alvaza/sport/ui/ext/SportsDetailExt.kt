/*
 * Supports the workout screen. SportsTimerUtils posts a tick on the main looper once a second and
 * reports how many milliseconds really passed since the previous tick. SportsCalculateHotUtils
 * adds those up and turns the total into calories, using the rate of the sport passed in the
 * launching intent. formatDuration shows a millisecond count as hours, minutes and seconds.
 */
package com.alvaza.sport.ui.ext

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alvaza.sport.ui.SportsType

/**
 * Example: 3_725_000 ms gives 01:02:05. Hours do not wrap at 24.
 */
fun Long.formatDuration() = "%02d:%02d:%02d".format(this / 3_600_000, this / 60_000 % 60, this / 1000 % 60)

class SportsTimerUtils(private val onTick: (Long) -> Unit) : LifecycleEventObserver {
    private val handler = Handler(Looper.getMainLooper())
    private var last = 0L
    private val tick: Runnable = Runnable {
        val now = SystemClock.uptimeMillis()
        onTick(now - last)
        last = now
        // The tick posts itself again, so ticks continue until pause or ON_DESTROY removes it.
        handler.postDelayed(tick, 1000)
    }

    fun start() {
        last = SystemClock.uptimeMillis()
        handler.postDelayed(tick, 1000)
    }

    fun pause() = handler.removeCallbacks(tick)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) pause()
    }
}

class SportsCalculateHotUtils(activity: Activity) : LifecycleObserver {
    /**
     * Falls back to 5 per minute when the intent has no type extra.
     */
    private val kcalPerMinute = activity.intent.getParcelableExtra<SportsType>("type")?.kcalPerMinute ?: 5
    private var time = 0L

    fun update(ms: Long) {
        time += ms
    }

    fun getTime() = time

    /**
     * Integer division floors the result: 30_000 ms at 7 per minute gives 210_000 / 60_000 = 3.
     */
    fun getCalories() = time * kcalPerMinute / 60_000
}
