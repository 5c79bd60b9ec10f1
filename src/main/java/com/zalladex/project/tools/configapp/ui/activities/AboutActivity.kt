/*
 * Fills the about screen from resources: the launcher icon, the app name, and a version line. The
 * version line comes from formatting the app_version string with the version name that DeviceUtils
 * returns for this activity. The activity title is also set to the about string.
 */
package com.zalladex.project.tools.configapp.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalladex.project.tools.configapp.R
import com.zalladex.project.tools.configapp.databinding.ActivityAboutLayoutBinding
import com.zalladex.project.tools.configapp.utils.DeviceUtils

class AboutActivity : AppCompatActivity() {

    private lateinit var mBinding: ActivityAboutLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAboutLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        title = getString(R.string.about)
        mBinding.ivApp.setImageResource(R.mipmap.ic_launcher)
        mBinding.tvApp.setText(R.string.app_name)
        mBinding.tvVersion.text = getString(R.string.app_version, DeviceUtils.getVersionName(this))
    }
}
