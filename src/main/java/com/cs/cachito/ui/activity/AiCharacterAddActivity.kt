/*
 * Screen for creating a new AI character or editing an existing one, chosen by whether a character
 * was passed in the launch extras. initView fills the fields and title from that character, and
 * initListener routes each button to AiCharacterAddClickAction with its own action number. The sex
 * index and avatar url are kept as fields for those actions to read.
 */
package com.cs.cachito.ui.activity

import android.annotation.SuppressLint
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.AiCharacterInfo
import com.cs.cachito.databinding.ActivityAiCharacterAddBinding
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.loadImage
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ext.visible

class AiCharacterAddActivity : BaseViewBindingActivity<ActivityAiCharacterAddBinding>() {

    /**
     * Read lazily from the extras; null means create mode and non-null means edit mode.
     */
    val characterInfo by lazy {
        ActivityExtrasProvider(this, 0).invoke() as AiCharacterInfo?
    }

    /**
     * The list index of the chosen sex: characterSex 1 maps to index 0, and any other value maps
     * to index 1.
     */
    var sexIndex = DEFAULT_SEX_INDEX

    /**
     * Set only through loadAvatar, so it always matches what the avatar view was given.
     */
    var avatarUrl = ""

    override fun getViewBinding(): ActivityAiCharacterAddBinding = ActivityAiCharacterAddBinding.inflate(layoutInflater)

    override fun initListener() {
        // Each view shares one action class and is told apart by the number, with submit on 0.
        binding.ivBack.setOnDebouncedClick(callback = AiCharacterAddClickAction(this, 1))
        binding.layoutAvatar.setOnDebouncedClick(callback = AiCharacterAddClickAction(this, 2))
        binding.layoutSex.setOnDebouncedClick(callback = AiCharacterAddClickAction(this, 3))
        binding.btnReset.setOnDebouncedClick(callback = AiCharacterAddClickAction(this, 4))
        binding.btnSubmit.setOnDebouncedClick(callback = AiCharacterAddClickAction(this, 0))
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun initView() {
        binding.tvTitle.text = "新建人物"
        // Reset is shown only in create mode and is hidden again below for an existing character.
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
            // loadImage is called in both branches; only the visibility of the view differs.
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
