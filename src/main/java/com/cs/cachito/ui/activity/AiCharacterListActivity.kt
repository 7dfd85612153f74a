package com.cs.cachito.ui.activity

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.AiCharacterList
import com.cs.cachito.data.addCharacterInfo
import com.cs.cachito.data.defaultCharacterInfo
import com.cs.cachito.databinding.ActivityAiCharacterListBinding
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.net.Response
import com.cs.cachito.ui.adapter.AiCharacterListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * AI 人物列表：默认人物 + 用户创建的人物 + "添加人物"；点击进入对话，长按编辑/删除
 */
class AiCharacterListActivity : BaseViewBindingActivity<ActivityAiCharacterListBinding>() {

    internal val deviceId by lazy { intent.getIntExtra("deviceId", 0) }

    private val adapter by lazy { AiCharacterListAdapter() }

    override fun getViewBinding(): ActivityAiCharacterListBinding = ActivityAiCharacterListBinding.inflate(layoutInflater)

    override fun initView() {
        binding.rvPersonList.layoutManager = GridLayoutManager(this, 3)
        binding.rvPersonList.adapter = adapter
        reloadFirstPage()
    }

    override fun initListener() {
        binding.ivBack.setOnDebouncedClick { ViewClickHandler(this, 0)(it) }
        val itemListener = AiCharacterItemListener(this)
        adapter.setOnItemClickListener(itemListener)
        adapter.setOnItemLongClickListener(itemListener)
    }

    fun reloadFirstPage() {
        getData()
    }

    private fun getData() {
        val params = mutableMapOf<String, Any>("account" to getUserAccount(), "pageNum" to 1, "pageSize" to PAGE_SIZE)
        lifecycleScope.launch(
            Dispatchers.IO,
            block = AiCharacterListActivityGetDataInlinedShopStartPOSTClosure(
                "/virtual/characterList",
                params,
                object : Response<AiCharacterList>() {
                    override fun success(t: AiCharacterList) {
                        adapter.submitList(listOf(defaultCharacterInfo) + (t.data?.list ?: emptyList()) + addCharacterInfo)
                    }

                    override fun fail(msg: String) {
                        adapter.submitList(listOf(defaultCharacterInfo, addCharacterInfo))
                    }
                })
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: Any) {
        super.onMessageEvent(event)
        if (event is MessageEvent && event.eventId == MessageEvent.EVENT_AI_CHARACTER_ADD) {
            reloadFirstPage()
        }
    }

    companion object {
        const val PAGE_SIZE = 100
    }
}
