package com.fenlator.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.preference.Preference
import com.blankj.utilcode.util.AppUtils

class AboutActivity : top.wangchenyan.common.ui.activity.BaseActivity() {

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    setContentView(R.layout.about_activity)
    val transaction = androidx.fragment.app.a_2(supportFragmentManager)
    // Places the preference fragment in about_fragment_container before the transaction is
    // committed.
    transaction.e(AboutPreferenceFragment(), R.id.about_fragment_container)
    transaction.h(false)
  }

  class AboutPreferenceFragment : androidx.preference.b_2() {
    /**
     * Each lookup runs on first access and throws if d finds no such key, so none may be read
     * before t loads about_preference.
     */
    val versionPref: Preference by lazy { d("version")!! }
    val sharePref: Preference by lazy { d("share")!! }
    val starPref: Preference by lazy { d("star")!! }
    val weiboPref: Preference by lazy { d("weibo")!! }
    val blogPref: Preference by lazy { d("blog")!! }
    val githubPref: Preference by lazy { d("github")!! }
    val apiPref: Preference by lazy { d("api")!! }
    override fun u() {
      t(R.xml.about_preference)
      versionPref.summary = AppUtils.a()
      // Returning true marks the click as handled.
      sharePref.setOnPreferenceClickListener {
        Systems.shareText(requireContext(), R.string.share_text)
        true
      }
      starPref.setOnPreferenceClickListener {
          openUrl("https://homepage.example")
          true
      }
      weiboPref.setOnPreferenceClickListener {
          openUrl("https://weibo.example/profile")
          true
      }
      blogPref.setOnPreferenceClickListener {
        openUrl("https://blog.homepage.example")
        true
      }
      githubPref.setOnPreferenceClickListener {
        openUrl("https://code.example/music-app")
        true
      }
      apiPref.setOnPreferenceClickListener {
        openUrl("https://api-docs.example")
        true
      }
    }

    fun openUrl(url: String) {
      val intent = Intent(Intent.ACTION_VIEW)
      intent.data = Uri.parse(url)
      startActivity(intent)
    }
  }
}
