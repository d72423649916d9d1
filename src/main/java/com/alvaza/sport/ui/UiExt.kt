/*
 * Links the font-size field both ways: the observed settings fill in its text, and each edit that
 * parses as an integer is written into the current settings object.
 */
package com.alvaza.sport.ui

import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import com.alvaza.sport.core.SportSettingVM
import com.alvaza.sport.databinding.ActivitySportsSettingBinding

fun ActivitySportsSettingBinding.setVm(vm: SportSettingVM) {
    // Assumes the field's context is a LifecycleOwner; any other context makes the cast throw.
    vm.settings.observe(etFontSize.context as LifecycleOwner) { etFontSize.setText("${it.fontSize}") }
    etFontSize.doAfterTextChanged { text -> text.toString().toIntOrNull()?.let { vm.settings.value?.fontSize = it } }
}
