/*
 * Inflates the fragment's binding in onCreateView, stores it, runs onInit and returns the root.
 * onInit therefore runs before onViewCreated, while the root is not yet attached to a parent.
 */
package com.model.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    lateinit var viewBinding: VB

    abstract fun inflateViewBinding(inflater: LayoutInflater): VB

    abstract fun onInit()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflateViewBinding(inflater).also {
            viewBinding = it
            onInit()
        }.root
}
