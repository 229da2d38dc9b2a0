/*
 * Inflates the about screen's layout and bundles its root LinearLayout with three TextViews looked
 * up by id, which callers read through the binding's fields.
 */
package com.lorrovex.hzn.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.lorrovex.hzn.R

/** In the form view binding generates from res/layout/activity_about.xml. */
class ActivityAboutBinding private constructor(
    private val rootView: LinearLayout,
    val tvIcpBeian: TextView,
    val tvCopyright: TextView,
    val tvVersion: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityAboutBinding {
            // Inflating with a null parent and attachToRoot false leaves the root detached until
            // the caller adds it, as IBaseActivity does through setContentView; the cast fails if
            // the layout's root is not a LinearLayout.
            val root = inflater.inflate(R.layout.activity_about, null, false) as LinearLayout
            return ActivityAboutBinding(root, root.findViewById(R.id.tv_icp_beian), root.findViewById(R.id.tv_copyright), root.findViewById(R.id.tv_version))
        }
    }
}
