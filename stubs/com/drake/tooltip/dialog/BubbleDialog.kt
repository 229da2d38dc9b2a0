// Stand-in for the Tooltip library's BubbleDialog (not served here): a loading dialog that shows its title.
package com.drake.tooltip.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView

class BubbleDialog(context: Context, val title: String) : Dialog(context) {
    init {
        // Shows plain text only, while the library's dialog adds a loading animation.
        setContentView(TextView(context).also { it.text = title })
    }
}
