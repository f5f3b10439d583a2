/*
 * Shows the About screen. The activity inflates its layout and places AboutPreferenceFragment in
 * the container, and the fragment loads its entries from the about_preference XML. The version
 * entry shows the app's version name, and the share entry hands a string resource to
 * Systems.shareText. Each other entry opens a fixed web address.
 */
package com.fenlator.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.preference.Preference
import com.blankj.utilcode.util.AppUtils
import com.fenlator.R

class AboutActivity : top.wangchenyan.common.ui.activity.BaseActivity() {

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    setContentView(R.layout.about_activity)
    // replace puts a new fragment in the container on each onCreate and removes any fragment
    // already there.
    val transaction = supportFragmentManager.beginTransaction()
    transaction.replace(R.id.about_fragment_container, AboutPreferenceFragment())
    transaction.commit()
  }

  class AboutPreferenceFragment : androidx.preference.PreferenceFragmentCompat() {
    /**
     * Each lookup runs on first access and throws if findPreference finds no such key, so none
     * may be read before addPreferencesFromResource loads about_preference.
     */
    val versionPref: Preference by lazy { findPreference<Preference>("version")!! }
    val sharePref: Preference by lazy { findPreference<Preference>("share")!! }
    val starPref: Preference by lazy { findPreference<Preference>("star")!! }
    val weiboPref: Preference by lazy { findPreference<Preference>("weibo")!! }
    val blogPref: Preference by lazy { findPreference<Preference>("blog")!! }
    val githubPref: Preference by lazy { findPreference<Preference>("github")!! }
    val apiPref: Preference by lazy { findPreference<Preference>("api")!! }
    /**
     * Every click listener returns true, which marks the click as handled.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
      addPreferencesFromResource(R.xml.about_preference)
      versionPref.summary = AppUtils.getAppVersionName()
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

    /**
     * An implicit ACTION_VIEW intent lets the system choose the app that handles the address. It
     * is started from the fragment, so the fragment must be attached to an activity.
     */
    fun openUrl(url: String) {
      val intent = Intent(Intent.ACTION_VIEW)
      intent.data = Uri.parse(url)
      startActivity(intent)
    }
  }
}
