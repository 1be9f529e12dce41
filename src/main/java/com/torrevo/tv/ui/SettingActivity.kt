/*
 * Shows the app version and five language buttons that switch the app locale through
 * LanguageUtils. Each button gets a focus animation at scale 1.2 before its click handler is set.
 */
package com.torrevo.tv.ui

import android.os.Bundle
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LanguageUtils
import com.smile.base.ui.activity.BaseVbVmActivity
import com.torrevo.tv.R
import com.torrevo.tv.anim.focusChangeAnimi
import com.torrevo.tv.databinding.ActivitySettingBinding
import com.torrevo.tv.vm.MainViewModel
import java.util.Locale

class SettingActivity : BaseVbVmActivity<ActivitySettingBinding, MainViewModel>() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initEvent()
    }

    private fun initEvent() {
        // The text is the localized label, a colon, then the version name; with a label "Version"
        // and version "1.0" it reads "Version:1.0".
        viewBinding.tvVersion.text =
            "${getString(R.string.setting_version)}:${AppUtils.getAppVersionName()}"

        arrayListOf<TextView>(
            viewBinding.tvChinese,
            viewBinding.tvEnglish,
            viewBinding.tvGerman,
            viewBinding.tvIndonesian,
            viewBinding.tvRussian
        ).forEach {
            it.focusChangeAnimi(1.2f)
        }
        viewBinding.tvChinese.setOnClickListener {
            LanguageUtils.applyLanguage(Locale.CHINESE)

        }
        viewBinding.tvEnglish.setOnClickListener {
            LanguageUtils.applyLanguage(Locale.ENGLISH)
        }
        viewBinding.tvRussian.setOnClickListener {
            // Locale has no constants for Russian or Indonesian, so these two locales are built
            // from their language codes.
            LanguageUtils.applyLanguage(Locale("ru"))
        }
        viewBinding.tvGerman.setOnClickListener {
            LanguageUtils.applyLanguage(Locale.GERMAN)
        }
        viewBinding.tvIndonesian.setOnClickListener {
            LanguageUtils.applyLanguage(Locale("in"))
        }
    }


}
