// Stand-in for AndroidX view binding's ViewBinding (not served here).
package androidx.viewbinding

import android.view.View

interface ViewBinding {
    val root: View
}
