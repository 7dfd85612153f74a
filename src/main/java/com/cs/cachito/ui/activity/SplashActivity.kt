/*
 * Shows the splash screen and routes the user onward. If the agreement flag is not stored yet, an
 * agreement popup that back presses and outside touches cannot close is shown; otherwise
 * agreeXieyi runs at once. agreeXieyi stores the flag, sets the app language to Chinese, then
 * after 1.2 seconds opens login when no account token is stored, or the main screen otherwise.
 */
package com.cs.cachito.ui.activity

import androidx.lifecycle.lifecycleScope
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.databinding.ActivitySplashBinding
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.isDarkTheme
import com.cs.cachito.ext.jumpLogin
import com.cs.cachito.ext.jumpMain
import com.cs.cachito.ui.popup.AgreeXieyiPopup
import com.cs.cachito.utils.LanguageUtil
import com.cs.cachito.utils.MMKVUtil
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseViewBindingActivity<ActivitySplashBinding>() {
   override fun getViewBinding(): ActivitySplashBinding = ActivitySplashBinding.inflate(layoutInflater)

   override fun isStatusBarVisible(): Boolean = false

   override fun initView() {
      if (!MMKVUtil.getIsAgreeAgreement()) {
         // configure the popup info, then show the agreement popup with it
         XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .isDarkTheme(isDarkTheme())
            .isLightStatusBar(!isDarkTheme())
            .isLightNavigationBar(!isDarkTheme())
            .asCustom(AgreeXieyiPopup(this, SplashAgreementCallback(this, 0)))
            .show()
      } else {
         agreeXieyi()
      }
   }

   fun agreeXieyi() {
      MMKVUtil.setIsAgreeAgreement(true)
      // The token is read once, before the delay, so a change during the wait does not alter the
      // jump.
      val token = getUserAccount()
      LanguageUtil.setAppLanguageChinese(this)
      // Launching in lifecycleScope cancels the pending jump if the activity is destroyed within
      // the 1200 ms delay.
      lifecycleScope.launch {
         delay(1200L)
         if (token.isNullOrEmpty()) {
            jumpLogin()
         } else {
            jumpMain()
         }
      }
   }
}
