/*
 * Shows the sports home screen and keeps it in line with the stored setting. onInit refreshes and
 * sets up the views, then applies the setting row from the database. A result launcher registered
 * in onCreate applies a setting returned with RESULT_OK by a started activity. onResume schedules
 * another refresh half a second later.
 */
package com.alvaza.sport.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvaza.sport.databinding.FragmentSportsBinding
import com.alvaza.sport.db.SportsAppDatabase
import com.alvaza.sport.db.SportsSetting
import com.alvaza.sport.ui.ext.applySetting
import com.alvaza.sport.ui.ext.refreshViews
import com.alvaza.sport.ui.ext.setupViews
import com.model.base.base.BaseFragment

@Route(path = "/sport/SportFragment")
class SportsFragment : BaseFragment<FragmentSportsBinding>() {
    lateinit var settingsLauncher: ActivityResultLauncher<Intent>

    override fun inflateViewBinding(inflater: LayoutInflater): FragmentSportsBinding {
        return FragmentSportsBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because activity result launchers must be registered before the
        // fragment is started. The returned setting is read from the "data" extra.
        settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { data ->
                    applySetting(data.getParcelableExtra<SportsSetting>("data"), viewBinding)
                }
            }
        }
    }

    override fun onInit() {
        refreshViews(viewBinding)
        setupViews(viewBinding)
        loadInitialSettings()
    }

    override fun onResume() {
        super.onResume()
        // The delayed refresh checks isAdded because the fragment may have been detached during
        // the 500 ms wait.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) {
                refreshViews(viewBinding)
            }
        }, 500)

    }

    fun loadInitialSettings() {
        lifecycleScope.launchWhenStarted {
            val dao =  SportsAppDatabase.getInstance().settingDao()
            // With no stored row, the views stay as onInit set them up.
            val setting = dao.getSetting() ?: return@launchWhenStarted
            applySetting(setting, viewBinding)
        }
    }
}
