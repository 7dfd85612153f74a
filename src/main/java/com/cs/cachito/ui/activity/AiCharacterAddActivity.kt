package com.cs.cachito.ui.activity

import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.AiCharacterInfo
import com.cs.cachito.databinding.ActivityAiCharacterAddBinding
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.loadImage
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ext.visible
import kotlinx.coroutines.launch

class AiCharacterAddActivity : BaseViewBindingActivity<ActivityAiCharacterAddBinding>() {

    val characterInfo by lazy {
        activityExtras<AiCharacterInfo?>()
    }

    var sexIndex = DEFAULT_SEX_INDEX

    var avatarUrl = ""

    override fun getViewBinding(): ViewBinding = ActivityAiCharacterAddBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        binding.ivBack.setOnDebouncedClick {
            onBackPressed()
        }
        binding.layoutAvatar.setOnDebouncedClick {
            pickupImage(1, true) {
                it?.let {
                    loadAvatar(it.absolutePath)
                }
            }
        }
        binding.layoutSex.setOnDebouncedClick {
            MaterialDialog(this@AiCharacterAddActivity).show {
                listItemsSingleChoice(items = listOf("男", "女"), initialSelection = sexIndex) { _, index, _ ->
                    sexIndex = index
                    if (sexIndex == DEFAULT_SEX_INDEX) {
                        binding.etSex.setText("男")
                    } else {
                        binding.etSex.setText("女")
                    }
                }
            }
        }
        binding.btnReset.setOnDebouncedClick {
            sexIndex = DEFAULT_SEX_INDEX
            loadAvatar("")
            binding.etName.setText(null)
            binding.etSex.setText("男")
        }
        binding.btnSubmit.setOnDebouncedClick {
            val name = binding.etName.text?.trim()
            val file = avatarUrl.fileOrNull

            if (file == null) {
                binding.toast("请上传头像")
            } else if (name.isNullOrEmpty() || name.length > 21 || name.matches("""^[A-Za-z0-9]+$""".toRegex()).not()) {
                binding.toast("请输入最多20个英文或数字的名称")
            } else {
                val body = characterInfo?.run {
                    AiCharacterRequestBody(
                        id = id,
                        name = name.toString(),
                        sex = sexIndex + 1
                    )
                } ?: AiCharacterRequestBody(
                    name = name.toString(),
                    sex = sexIndex + 1
                )
                lifecycleScope.launch {
                    val result = body.uploadFile(file = file).loading()
                    if (result?.errorCode == SUCCESS_CODE) {
                        sendFlowEvent(EventAction.RefreshAiCharacterListEvent())
                        finish()
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun initView() {
        binding.tvTitle.text = "新建人物"
        binding.btnReset.visible()
        characterInfo?.let {
            binding.tvTitle.text = "编辑人物"
            binding.btnReset.gone()

            loadAvatar(it.characterAvatar)
            binding.etName.setText(it.characterName)
            binding.etSex.setText(if (it.characterSex == 1) "男" else "女")
            sexIndex = if (it.characterSex == 1) 0 else 1
        }
    }

    fun loadAvatar(url: String) {
        avatarUrl = url
        if (url.isEmpty()) {
            loadImage(avatarUrl, binding.ivAvatar)
            binding.ivAvatar.gone()
        } else {
            loadImage(avatarUrl, binding.ivAvatar)
            binding.ivAvatar.visible()
        }
    }

    companion object {

        const val DEFAULT_SEX_INDEX = 0
    }
}
