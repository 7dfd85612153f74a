/*
 * Screen for changing one custom entry, identified by a loveBaseId taken from the launching
 * Intent. Its buttons get DiyModifyClickListener instances that differ only by an integer code.
 * modify posts the id and a new name on an IO coroutine tied to the activity's lifecycle. The
 * result goes to a DiyModifyActivityModifyClosure.
 */
package com.cs.cachito.ui.activity

import androidx.lifecycle.lifecycleScope
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.databinding.ActivityDiyModifyBinding
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DiyModifyActivity : BaseViewBindingActivity<ActivityDiyModifyBinding>() {

    /**
     * Zero means no valid id; initView fills it from the Intent and modify sends it.
     */
    var loveBaseId: Int = 0

    companion object {
        const val defaultId = 0
    }

    override fun getViewBinding(): ActivityDiyModifyBinding {
        return ActivityDiyModifyBinding.inflate(layoutInflater)
    }

    override fun initListener() {

        binding.backBtn.setOnClickListener(DiyModifyClickListener(this, 0))
    }

    override fun initView() {
        // A missing extra falls back to 0, so an absent id and an explicit 0 both close the
        // screen. The top, modify-name and delete-name buttons then never get listeners.
        loveBaseId = intent.getIntExtra("loveBaseId", 0)
        if(loveBaseId == 0){
            Logger.e("DiyModifyActivity","Invalid loveBaseId received from Intent.")
            finish()
            return
        }
        binding.toTopBtn.setOnClickListener(DiyModifyClickListener(this, 2))
        binding.toModifyNameBtn.setOnClickListener(DiyModifyClickListener(this, 3))
        binding.toDeleteNameBtn.setOnClickListener(DiyModifyClickListener(this, 1))

    }

    fun modify(loveName: String) {
        // The map keys are the JSON field names the modify endpoint receives.
        val body = mutableMapOf<String, Any>("loveBaseId" to loveBaseId, "loveName" to loveName)
        lifecycleScope.launch(
            Dispatchers.IO,
            block = DiyModifyActivityModifyInlinedStartPostClosure("/user/modifyBaseCommands", body, DiyModifyActivityModifyClosure(this))
        )
    }
}
