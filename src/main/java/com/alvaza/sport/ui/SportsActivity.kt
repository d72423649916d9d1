/*
 * Shows SportsFragment directly in the window's content view. The fragment is added only on a
 * fresh start, because after recreation the fragment manager restores it.
 */
package com.alvaza.sport.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

class SportsActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, SportsFragment()).commit()
        }
    }
}
