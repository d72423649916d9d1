/*
 * Keeps one SportsSetting in LiveData, starting from a default instance. loadSettings replaces it
 * with the stored row when the DAO returns one, and saveSetting inserts the current value. Both
 * launch on viewModelScope, so pending work stops when the view model is cleared.
 */
package com.alvaza.sport.core

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvaza.sport.db.SportsAppDatabase
import com.alvaza.sport.db.SportsSetting
import kotlinx.coroutines.launch

open class SportSettingVM(application: Application): AndroidViewModel(application) {
    private val settingsLive: MutableLiveData<SportsSetting> = MutableLiveData(SportsSetting())

    val settings: MutableLiveData<SportsSetting> get() = settingsLive


    open fun loadSettings() {
        viewModelScope.launch {
            val dao = SportsAppDatabase.getInstance().settingDao()
            val sportsSetting = dao.getSetting() ?: return@launch
            settingsLive.value = sportsSetting
        }
    }

    open fun saveSetting(block: (SportsSetting) -> Unit) {
        viewModelScope.launch {
            val dao = SportsAppDatabase.getInstance().settingDao()
            val rowId = dao.insert(settings.value!!)
            // The callback runs only when the insert returns a positive row id.
            if (rowId > 0) {
                block.invoke(settings.value!!)
            }
        }
    }
}
