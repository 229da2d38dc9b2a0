/*
 * Gives each activity a fixed start-up order in onCreate: an optional white status bar with dark
 * icons, then the subclass's binding becomes the content view, then initView, then initData.
 * Subclasses supply the binding and the two init steps, and may override darkModeBar.
 */
package com.lorrovex.hzn.ui.base

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding

abstract class IBaseActivity<VB : ViewBinding> : Activity() {
    /** true: 浅色状态栏配深色图标 */
    open val darkModeBar: Boolean
        get() = false

    /**
     * Set only inside onCreate, so reading it before onCreate has run throws.
     */
    lateinit var viewBinding: VB

    abstract fun bindView(): VB

    abstract fun initView()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (darkModeBar) {
            window.statusBarColor = Color.WHITE
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        viewBinding = bindView()
        setContentView(viewBinding.root)
        initView()
        initData()
    }
}
