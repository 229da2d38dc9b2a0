package com.lorrovex.hzn.activity

import android.content.Intent
import android.net.Uri
import com.lorrovex.hzn.databinding.ActivityAboutBinding
import com.lorrovex.hzn.mp.ManageProperty
import com.lorrovex.hzn.ui.base.IBaseActivity
import com.lorrovex.hzn.ui.extension.onClick
import java.util.Calendar

class AboutActivity : IBaseActivity<ActivityAboutBinding>() {
    override val darkModeBar: Boolean
        get() = true

    override fun bindView(): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.tvIcpBeian.text = "黔ICP备14003456号-${if (ManageProperty.isManage) "6" else "8"}A"
        viewBinding.tvIcpBeian.onClick {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn")))
        }
        // Reads the text already on the view, so the layout must contain the [Year] placeholder;
        // if it is absent, the text stays unchanged.
        viewBinding.tvCopyright.text = viewBinding.tvCopyright.text.toString()
            .replace("[Year]", Calendar.getInstance().get(Calendar.YEAR).toString())
        viewBinding.tvVersion.text = " 5.13.10(215)"
    }

    override fun initData() {
    }
}
