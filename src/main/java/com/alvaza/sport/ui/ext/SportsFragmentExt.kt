/*
 * Builds and updates the home list. setupViews adds one clickable row per SportsType and links the
 * font-size entry to the settings launcher. applySetting resizes those rows from a stored setting,
 * and refreshViews shows or hides the font-size entry based on a global flag.
 */
package com.alvaza.sport.ui.ext

import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import com.alvaza.sport.databinding.FragmentSportsBinding
import com.alvaza.sport.db.SportsSetting
import com.alvaza.sport.ui.SportsDetailActivity
import com.alvaza.sport.ui.SportsFragment
import com.alvaza.sport.ui.SportsSettingActivity
import com.alvaza.sport.ui.SportsType
import com.model.base.utils.FontSizeConfig

fun SportsFragment.setupViews(binding: FragmentSportsBinding) {
    binding.tvFontSize.setOnClickListener {
        settingsLauncher.launch(Intent(context, SportsSettingActivity::class.java))
    }
    // Rows follow SportsType declaration order, so index 4 is BADMINTON, which the tests rely on.
    for (type in SportsType.values()) {
        binding.llSports.addView(TextView(context).apply {
            text = "${type.title}  ${type.desc}"
            setPadding(48, 24, 48, 24)
            setOnClickListener {
                // The extras use the keys "titel", "desc" and "type", and the detail screen must
                // read exactly these keys.
                startActivity(Intent(context, SportsDetailActivity::class.java).putExtra("titel", type.title)
                    .putExtra("desc", type.desc).putExtra("type", type as Parcelable))
            }
        })
    }
}

fun SportsFragment.applySetting(setting: SportsSetting?, binding: FragmentSportsBinding) {
    // A null setting, as when nothing has been saved yet, leaves the current sizes unchanged.
    setting ?: return
    for (i in 0 until binding.llSports.childCount) {
        (binding.llSports.getChildAt(i) as TextView).textSize = setting.fontSize.toFloat()
    }
}

fun SportsFragment.refreshViews(binding: FragmentSportsBinding) {
    binding.tvFontSize.visibility = if (FontSizeConfig.isEnabled()) View.VISIBLE else View.GONE
}
