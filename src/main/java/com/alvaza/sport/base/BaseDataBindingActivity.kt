/*
 * Fits BaseActivity to subclasses that use the hook names createBinding and initView: the base
 * onCreate calls createViewBinding and then init, both of which forward here, and binding reads
 * the same viewBinding field.
 */
package com.alvaza.sport.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.model.base.base.BaseActivity

abstract class BaseDataBindingActivity<B : ViewBinding> : BaseActivity<B>() {
    val binding: B get() = viewBinding

    abstract fun createBinding(inflater: LayoutInflater): B

    abstract fun initView()

    override fun createViewBinding(inflater: LayoutInflater) = createBinding(inflater)

    override fun init() = initView()
}
