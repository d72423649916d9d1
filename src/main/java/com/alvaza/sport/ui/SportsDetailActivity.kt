/*
 * Shows a single workout screen. Intent extras set the title, description and background image. A
 * toggle starts or pauses a SportsTimerUtils, and each timer tick feeds SportsCalculateHotUtils,
 * whose elapsed time and calories are written to the labels. Both helpers are registered as
 * lifecycle observers. initInfo is called before calculateUtils is assigned, and its
 * launchWhenStarted block reads calculateUtils, so that read must not run until init has finished.
 */
package com.alvaza.sport.ui

import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import cm.lib.utils.setDoubleCheckOnClickListener
import com.alvaza.sport.R
import com.alvaza.sport.databinding.ActivitySportsDetailBinding
import com.alvaza.sport.ui.ext.SportsCalculateHotUtils
import com.alvaza.sport.ui.ext.SportsTimerUtils
import com.alvaza.sport.ui.ext.formatDuration
import com.model.base.base.BaseActivity
import com.model.base.utils.StatusBarUtils

class SportsDetailActivity : BaseActivity<ActivitySportsDetailBinding>() {
    /**
     * Starts true to match the start icon and label set in initInfo.
     */
    var paused: Boolean = true
    lateinit var timerUtils: SportsTimerUtils

    lateinit var calculateUtils: SportsCalculateHotUtils

    override fun createViewBinding(inflater: LayoutInflater): ActivitySportsDetailBinding =
        ActivitySportsDetailBinding.inflate(inflater)

    override fun init() {
        StatusBarUtils.setTranslucent(this)
        StatusBarUtils.setLightMode(this,false)

        viewBinding.tvTime.typeface = Typeface.createFromAsset(
            assets, "fonts/sports_font.otf"
        )
        initInfo()
        initListeners()

        calculateUtils = SportsCalculateHotUtils(this)
        lifecycle.addObserver(calculateUtils)
        // Shows the initial formatted time once the activity is started, before any timer tick
        // arrives.
        lifecycleScope.launchWhenStarted {
            viewBinding.tvTime.text = calculateUtils.getTime().formatDuration()
        }

        // Each tick value goes to calculateUtils.update before the labels are refreshed, so the
        // time and calories shown come from the same update.
        timerUtils = SportsTimerUtils {
            calculateUtils.update(it)
            viewBinding.tvTime.text = calculateUtils.getTime().formatDuration()
            viewBinding.tvCalories.text = "${calculateUtils.getCalories()} 卡"
        }

        lifecycle.addObserver(timerUtils)
    }

    fun initListeners() {
        // paused is flipped after the branch, so each branch acts on the state from before this
        // click: a paused screen starts the timer and shows the stop image, and a running one
        // pauses it and shows the start image.
        viewBinding.ibToggle.setDoubleCheckOnClickListener {
            if (paused) {
                viewBinding.ibToggle.setImageResource(R.drawable.sports_stop_bg)
                viewBinding.tvToggle.text = "暂停"
                timerUtils.start()
            } else {
                viewBinding.ibToggle.setImageResource(R.drawable.sports_start_bg)
                viewBinding.tvToggle.text = "开始"
                timerUtils.pause()
            }
            paused = !paused
        }

        viewBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    fun initInfo() {
        viewBinding.ibToggle.setImageResource(R.drawable.sports_start_bg)
        viewBinding.tvToggle.text = "开始"
        // Without extras, the title, description and background stay unset. A null or unlisted
        // type falls into the empty else branch. The title is read under the key "titel", so
        // callers must use that exact key.
        intent.extras?.let {
            viewBinding.tvTitle.text = it.getString("titel") ?: ""
            viewBinding.tvDesc.text = it.getString("desc") ?: ""
            when (it.getParcelable<SportsType>("type")) {
                SportsType.RUN -> viewBinding.ivBg.setImageResource(R.drawable.sports_bg_runing)
                SportsType.HOUSWORK -> viewBinding.ivBg.setImageResource(R.drawable.sports_bg_hous_work)
                SportsType.YOGA -> viewBinding.ivBg.setImageResource(R.drawable.sports_bg_yoga)
                SportsType.TAIJI -> viewBinding.ivBg.setImageResource(R.drawable.sports_bg_taiji)
                SportsType.BADMINTON -> viewBinding.ivBg.setImageResource(R.drawable.sports_bg_badminton)
                SportsType.SQUAREDANCE -> viewBinding.ivBg.setImageResource(R.drawable.sports_bg_square_dance)
                else -> {}
            }
        }

        lifecycleScope.launchWhenStarted {
            viewBinding.tvCalories.text = "${calculateUtils.getCalories()} 卡"
        }
    }
}
