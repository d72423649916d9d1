/*
 * Gives activities a view-binding lifecycle: onCreate inflates the binding through the subclass,
 * sets its root as the content view, and only then calls init, so init can already use
 * viewBinding.
 */
package com.model.base.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

abstract class BaseActivity<VB : ViewBinding> : FragmentActivity() {
    lateinit var viewBinding: VB

    abstract fun createViewBinding(inflater: LayoutInflater): VB

    abstract fun init()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = createViewBinding(layoutInflater)
        setContentView(viewBinding.root)
        init()
    }
}
