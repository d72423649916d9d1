/*
 * Edits the sports setting through data binding to SportSettingVM. initView binds the view model
 * and loads the stored row, and Save asks the view model to insert the current value. Only after a
 * successful insert does the screen return that setting under the "data" extra with RESULT_OK,
 * which SportsFragment reads to apply it.
 */
package com.alvaza.sport.ui

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.alvaza.sport.base.BaseDataBindingActivity
import com.alvaza.sport.core.SportSettingVM
import com.alvaza.sport.databinding.ActivitySportsSettingBinding
import com.model.base.utils.StatusBarUtils

class SportsSettingActivity : BaseDataBindingActivity<ActivitySportsSettingBinding>() {
    override fun createBinding(inflater: LayoutInflater): ActivitySportsSettingBinding {
        return ActivitySportsSettingBinding.inflate(inflater)
    }

    val viewModel: SportSettingVM by viewModels()

    override fun initView() {
        StatusBarUtils.setTranslucent(this)

        binding.setVm(viewModel)
        viewModel.loadSettings()

        initListeners()
    }

    fun initListeners() {
        binding.ivBack.setOnClickListener {
           finish()
        }

        binding.tvSave.setOnClickListener {
            viewModel.saveSetting {
                val intent = Intent().apply {
                    putExtra("data", it)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
