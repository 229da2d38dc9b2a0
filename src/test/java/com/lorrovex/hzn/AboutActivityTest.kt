/*
 * Robolectric tests for AboutActivity. They check the texts and status bar style its binding
 * produces, check that tapping the record number starts a browser view of a fixed address, and
 * check the fixed wording in ManageProperty. JUnit creates a new instance of the class for each
 * test method, so each test gets its own freshly started activity.
 */
package com.lorrovex.hzn

import android.content.Intent
import android.view.View
import com.lorrovex.hzn.activity.AboutActivity
import com.lorrovex.hzn.mp.ManageProperty
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    /**
     * setup() drives create, start and resume, so IBaseActivity has already bound the views and
     * run initView and initData.
     */
    private val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

    @Test
    fun showsRecordNumberCopyrightAndVersion() {
        val binding = activity.viewBinding
        assertEquals("黔ICP备14003456号-8A", binding.tvIcpBeian.text.toString())
        // The year is read from the current clock, so the expected text changes with the year the
        // test runs.
        assertEquals("Copyright © ${Calendar.getInstance().get(Calendar.YEAR)} Lorrovex. All Rights Reserved.", binding.tvCopyright.text.toString())
        assertEquals(" 5.13.10(215)", binding.tvVersion.text.toString())
        // IBaseActivity sets this flag only when darkModeBar is true, so the check shows that
        // AboutActivity turns that style on.
        assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
    }

    @Test
    fun recordNumberTapOpensRecordSite() {
        activity.viewBinding.tvIcpBeian.performClick()
        // Robolectric records each startActivity call, and this returns the oldest intent not yet
        // taken, or null if nothing was started.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://beian.miit.gov.cn", intent.dataString)
    }

    @Test
    fun propertyEditionWording() {
        assertEquals("30", ManageProperty.appVersionEdition)
        assertEquals(listOf("全部", "员工", "业主"), listOf(ManageProperty.defineAllTitle, ManageProperty.defineManagerTitle, ManageProperty.defineUserTitle))
        assertFalse(ManageProperty.isDebug)
    }
}
