/*
 * Lets a View take a no-argument click action, dropping the clicked view.
 */
package com.lorrovex.hzn.ui.extension

import android.view.View

fun View.onClick(action: () -> Unit) = setOnClickListener { action() }
