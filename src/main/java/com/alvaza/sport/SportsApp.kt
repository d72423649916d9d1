/*
 * Creates the shared database helper at process start, before any screen can ask for it through
 * getInstance.
 */
package com.alvaza.sport

import android.app.Application
import com.alvaza.sport.db.SportsAppDatabase

class SportsApp : Application() {
    override fun onCreate() {
        super.onCreate()
        SportsAppDatabase.init(this)
    }
}
