/*
 * Holds helpers for the status bar of an activity's window, plus a global switch for the home
 * screen's font-size entry.
 */
package com.model.base.utils

import android.app.Activity
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.WindowManager

object StatusBarUtils {
    fun setTranslucent(activity: Activity) =
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

    fun setLightMode(activity: Activity, light: Boolean) = activity.window.decorView.run {
        // Changes only the light-status-bar bit and keeps all other system UI flags.
        systemUiVisibility = if (light) systemUiVisibility or SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else systemUiVisibility and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

object FontSizeConfig {
    /**
     * Read by refreshViews, so a change shows only on the next refresh.
     */
    var enabled = true

    fun isEnabled() = enabled
}
