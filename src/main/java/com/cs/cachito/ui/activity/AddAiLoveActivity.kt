/*
 * Collects a device picked from a list and a command name typed into the form, then posts them
 * with the user account to "/userVoice/addVoiceCommand" on a coroutine in lifecycleScope. On
 * success it posts a sticky AiMessage and closes the screen.
 */
package com.cs.cachito.ui.activity

import androidx.lifecycle.lifecycleScope
import com.cs.cachito.App
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.BaseResult
import com.cs.cachito.databinding.ActivityAddAiBinding
import com.cs.cachito.event.AiMessage
import com.cs.cachito.net.Response
import com.cs.cachito.ext.getUserAccount
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddAiLoveActivity : BaseViewBindingActivity<ActivityAddAiBinding>() {


    override fun getViewBinding(): ActivityAddAiBinding {
        return ActivityAddAiBinding.inflate(layoutInflater)
    }

    /**
     * Stays 0 until pickDevice sets it, and save sends whatever value is here.
     */
    private var deviceId : Int = 0;

    private fun pickDevice(){
        XPopup.Builder(this).asCenterList("请选择产品", App.devicesNames.toTypedArray<String>()
        ) { which, text ->
            binding.etDeviceAi.setText(text)
            // which is the list position, so App.deviceIds must follow the same order as
            // App.devicesNames; picking the third name (which = 2) stores deviceIds[2].
            deviceId = App.deviceIds.get(which)
        }.show()
    }

    private fun save(){
        binding.let { bind ->
            val dName = bind.etDeviceAi.text.toString()
            val name = bind.aiName.text.toString()
            // Only empty strings are rejected, so whitespace-only input passes.
            if(dName.isEmpty() || name.isEmpty()){
                Toaster.show("数据不能为空哦")
                return
            }
            val map = mutableMapOf<String, Any>()
            map["userId"] = getUserAccount()
            map["command"] = name
            map["deviceId"] = deviceId
            // Only success is overridden here, so failures use Response's own fail.
            val callback = object :Response<BaseResult>(){
                override fun success(t: BaseResult) {
                    // Keep the event as sticky so later subscribers still receive it
                    EventBus.getDefault().postSticky(AiMessage())
                    finish()
                }
            }
            // The request runs on Dispatchers.IO and is cancelled along with lifecycleScope when
            // the activity is destroyed.
            lifecycleScope.launch(Dispatchers.IO,
                block = AddAiLoveActivitySaveInlinedStartPostClosure("/userVoice/addVoiceCommand", map, callback))
        }
    }


    override fun initView() {
        setupClickListener()
    }

    private fun setupClickListener(){
        binding.etDeviceAi.setOnClickListener { pickDevice() }
        binding.btnSaveAi.setOnClickListener { save() }
        binding.backBtn.setOnClickListener { finish() }
    }

}
