/*
 * Shows a gift code screen for one of two gift types, chosen by the "gift_type" intent extra, and
 * lets the user copy the code. The screen requests the code when it opens and again when the
 * submit button is tapped. fetchGiftCode builds the request map and a Response callback, then
 * hands both to GiftActivityCheckGiftCodeInlinedShopStartPOSTClosure on the IO dispatcher. On
 * success, the callback stores the code in giftCode and calls updateGiftCodeView. giftCode is the
 * state shared by fetching, view updates and copying.
 */
package com.cs.cachito.ui.activity

import androidx.lifecycle.lifecycleScope
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.GiftData
import com.cs.cachito.databinding.ActivityGiftBinding
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.visible
import com.cs.cachito.net.Response
import com.hjq.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GiftActivity : BaseViewBindingActivity<ActivityGiftBinding>() {

    /**
     * Defaults to 1 and is sent as "giftType". A value other than 1 or 2 leaves the title and
     * description unset but still sends a request.
     */
    var giftType = 1
    /**
     * An empty value means no code has been received yet.
     */
    var giftCode : String = ""

    override fun getViewBinding(): ActivityGiftBinding = ActivityGiftBinding.inflate(layoutInflater)

    override fun initListener() {
        binding.backBtn.setOnDebouncedClick(callback = { finish() })
        // Passing true makes a successful fetch show a toast, unlike the silent fetch at startup.
        binding.btnSubmit.setOnDebouncedClick(callback = { fetchGiftCode(true) })
        binding.tvGiftCode.setOnDebouncedClick(callback = { copyGiftCode() })
    }

    override fun initView() {
        giftType = intent.getIntExtra("gift_type", 1)
        // Runs before the fetch so the placeholder title shows while the request is pending.
        updateGiftCodeView()
        when (giftType) {
            1 -> {
                binding.titleTv.setText("生日礼")
                binding.giftDes.setText("欢迎领取生日礼物使用礼品码在天猫星禾旗舰店可【8折】购入Lumora任何一款产品。祝您生日快乐！")
            }

            2 -> {
                binding.titleTv.setText("成人礼")
                binding.giftDes.setText("复制礼品码，即可联系天猫星禾旗舰店，获取【半价】购买任意一款产品的权利，仅限本人使用一次。祝您生日快乐！成年快乐！")
            }
        }
        fetchGiftCode(isRefresh = false)
    }

    fun fetchGiftCode(isRefresh: Boolean) {
        val mp = mutableMapOf<String, Any>(
            "account" to userAccount,
            "giftType" to giftType,
        )
        val response = object : Response<GiftData>() {
            override fun fail(msg: String) {
                dismissLoading()
                // An empty server message falls back to a fixed failure text.
                Toaster.show(msg.ifEmpty { "获取失败" })
            }

            override fun success(t: GiftData) {
                dismissLoading()
                // If data or giftCode is null, neither the view nor the toast updates, even on a
                // refresh.
                t.data?.giftCode?.let {
                    giftCode = it
                    updateGiftCodeView()
                    if (isRefresh) {
                        Toaster.show("领取成功")
                    }
                }
            }
        }
        lifecycleScope.launch(
            Dispatchers.IO,
            block = GiftActivityCheckGiftCodeInlinedShopStartPOSTClosure("/common/selectGiftCode", mp, response)
        )
    }

    private fun copyGiftCode(){
        if (giftCode.isEmpty()) {
            return
        }
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as android.content.ClipboardManager
        // Copies the text view's contents, which equal giftCode once updateGiftCodeView has run.
        val clip = android.content.ClipData.newPlainText("Gift Code", (binding.tvGiftCode.text?:"").toString())
        clipboard.setPrimaryClip(clip)
        Toaster.show("已复制到剪贴板")
    }

    fun updateGiftCodeView(){
        if (giftCode.isEmpty()) {
            binding.tvGiftTitle.visibility = android.view.View.VISIBLE
            binding.tvGiftCode.setText("")
            binding.tvGiftCode.gone()
        } else {
            // INVISIBLE keeps the title's layout space while the code is shown.
            binding.tvGiftTitle.visibility = android.view.View.INVISIBLE
            binding.tvGiftCode.setText(giftCode)
            binding.tvGiftCode.visible()
        }
    }
}
