/*
 * Runs the app under Robolectric. The tests open the home list, launch a sport's detail screen,
 * run its timer by advancing the paused main looper, and save a font size that must reach the home
 * rows. Each test builds real activities, clicks views and then idles the main looper to run the
 * queued work.
 */
package com.alvaza.sport.ui

import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.ViewGroup
import android.widget.TextView
import com.alvaza.sport.R
import com.alvaza.sport.db.SportsSetting
import com.alvaza.sport.ui.ext.formatDuration
import java.time.Duration.ofMillis
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SportsTest {
    private fun home() = buildActivity(SportsActivity::class.java).setup().get().requireViewById<ViewGroup>(R.id.llSports)

    /**
     * Clicks child 4, which is BADMINTON, and returns the intent that the click started.
     */
    private fun open(list: ViewGroup) = list.getChildAt(4).performClick().let {
        shadowOf(list.context as Activity).nextStartedActivity
    }

    private fun idleUntil(done: () -> Boolean) {
        // Polls up to 100 times, 20 ms apart, and runs the queued main-looper work each time, so
        // results from the IO coroutines can post back before the final assert.
        repeat(100) { if (!done()) Thread.sleep(20).also { shadowOf(getMainLooper()).idle() } }
        assertTrue(done())
    }

    private fun assertText(expected: String, view: TextView) = assertEquals(expected, view.text.toString())

    @Test
    fun homeListsSixSportsAndOpensOne() {
        val list = home()
        assertEquals(6, list.childCount)
        val intent = open(list)
        assertEquals("羽毛球", intent.getStringExtra("titel"))
        assertEquals("挥拍跑动", intent.getStringExtra("desc"))
        assertEquals(SportsType.BADMINTON, intent.getParcelableExtra<SportsType>("type"))
    }

    @Test
    fun workoutTimesAndCountsCalories() {
        // Starts the detail screen with the real intent from the list.
        val view = buildActivity(SportsDetailActivity::class.java, open(home())).setup().get().viewBinding
        assertText("羽毛球", view.tvTitle)
        view.ibToggle.performClick()
        view.ibToggle.performClick()
        // 30.5 s of fake time gives 30 one-second ticks, and 30_000 ms at BADMINTON's 7 per minute
        // floors to 3.
        shadowOf(getMainLooper()).idleFor(ofMillis(30_500))
        assertText("暂停", view.tvToggle)
        assertText("00:00:30", view.tvTime)
        assertText("3 卡", view.tvCalories)
        view.ibToggle.performClick()
        // While paused, 5 more seconds add no ticks, so the time stays 00:00:30.
        shadowOf(getMainLooper()).idleFor(ofMillis(5_000))
        assertText("开始", view.tvToggle)
        assertText("00:00:30", view.tvTime)
        assertEquals("01:02:05", 3_725_000L.formatDuration())
    }

    @Test
    fun savedFontSizeReachesHome() {
        val form = buildActivity(SportsSettingActivity::class.java).setup().get()
        form.binding.etFontSize.setText("24")
        form.binding.tvSave.performClick()
        // Saving finishes asynchronously, so the test waits until the form is finishing.
        idleUntil { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        assertEquals(SportsSetting(24), shadowOf(form).resultIntent.getParcelableExtra<SportsSetting>("data"))
        // A fresh home screen loads the stored setting, and the test waits until the first row
        // shows size 24.
        val item = home().getChildAt(0) as TextView
        idleUntil { item.textSize == 24f }
    }
}
