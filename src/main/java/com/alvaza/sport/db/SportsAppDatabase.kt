/*
 * Stores the font-size setting in a one-table SQLite database. The app creates the helper once
 * through init, and callers reach it with getInstance and then settingDao. The suspend methods on
 * that object run their queries on the IO dispatcher. insert always writes id 1 with
 * replace-on-conflict, so repeated saves overwrite the same row, and getSetting reads the first
 * row it finds.
 */
package com.alvaza.sport.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Parcelable
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

@Parcelize
data class SportsSetting(var fontSize: Int = 16) : Parcelable

class SportsAppDatabase(context: Context) : SQLiteOpenHelper(context, "sports.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) =
        db.execSQL("CREATE TABLE setting (id INTEGER PRIMARY KEY, fontSize INTEGER)")

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun settingDao() = SettingDao()

    companion object {
        // Only init sets this, so calling getInstance before init throws
        // UninitializedPropertyAccessException.
        private lateinit var instance: SportsAppDatabase

        fun init(context: Context) {
            instance = SportsAppDatabase(context)
        }

        fun getInstance() = instance
    }

    inner class SettingDao {
        suspend fun getSetting() = withContext(IO) {
            readableDatabase.query("setting", arrayOf("fontSize"), null, null, null, null, null).use {
                // Returns null when the table has no row, as before the first save.
                if (it.moveToFirst()) SportsSetting(it.getInt(0)) else null
            }
        }

        suspend fun insert(setting: SportsSetting) = withContext(IO) {
            val values = ContentValues().apply {
                put("id", 1)
                put("fontSize", setting.fontSize)
            }
            // CONFLICT_REPLACE swaps out the existing id-1 row, so saving 16 and then 24 leaves
            // one row that holds 24.
            writableDatabase.insertWithOnConflict("setting", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }
    }
}
