/*
 * Shows the user's saved DIY command entries for one device in two lists, lets each entry be
 * opened for editing, and plays an entry by BLE loop broadcasting. initView reads the deviceId
 * extra, attaches both RecyclerViews to their adapters and then calls loadDiyData. loadDiyData
 * posts deviceId and the user account from an IO coroutine and, on success, splits the returned
 * items by mode_id between the collect and custom adapters. A MessageEvent with id 100 reloads the
 * lists, and destroying the screen posts the stop event. broadcastCommands starts or stops the sx
 * and pj broadcasts separately.
 */
package com.cs.cachito.ui.activity

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.BaseResult
import com.cs.cachito.data.Command
import com.cs.cachito.data.DiyItem
import com.cs.cachito.data.DiyLoveData
import com.cs.cachito.databinding.ActivityDiyListBinding
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.ext.dxRtdCommandByProgress
import com.cs.cachito.ext.getPjStopCommand
import com.cs.cachito.ext.getSxStopCommand
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ext.sk4PjCommandByProgress
import com.cs.cachito.net.Api
import com.cs.cachito.net.Response
import com.cs.cachito.ui.adapter.DiyCollectAdapter
import com.cs.cachito.ui.adapter.DiyListAdapter
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class DiyListActivity : BaseViewBindingActivity<ActivityDiyListBinding>() {

    companion object {
        const val DEFAULT_MODE = 0
        //模式的广播停止指令
        fun postStopEvent() {
          // Kept static so other screens can request the stop without an instance; the receiver
          // must check for this same id 300.
          EventBus.getDefault().post(MessageEvent(300))
        }
    }
    /**
     * Set from the intent in initView. loadDiyData, getModeByDiyCode and broadcastCommands all
     * read it, so they only see the real device after initView has run.
     */
    @JvmField
    var deviceId: Int = 0

    override fun getViewBinding(): ActivityDiyListBinding = ActivityDiyListBinding.inflate(layoutInflater)

    override fun initListener() {
        with(binding){
            // Each button gets its own listener instance with a distinct index: 0 for back, 1 for
            // add and 2 for fetching a mode.
            ivBack.setOnDebouncedClick(callback = DiyListClickListener(this@DiyListActivity, 0))
            newAddBtn.setOnDebouncedClick(callback = DiyListClickListener(this@DiyListActivity, 1))
            //获取模式
            tvGetMode.setOnDebouncedClick(callback = DiyListClickListener(this@DiyListActivity, 2))
        }
    }

    override fun initView() {
        // A missing extra leaves deviceId at 0, and that 0 is then sent to the server and to the
        // stop-command helpers as is.
        deviceId  = intent.getIntExtra("deviceId",0)
        val customLayoutManager = LinearLayoutManager(this)
        val collectLayoutManager = LinearLayoutManager(this)
        customLayoutManager.orientation = RecyclerView.VERTICAL
        collectLayoutManager.orientation = RecyclerView.VERTICAL
        with(binding){
            rvCustom.layoutManager = customLayoutManager
            rvCustom.adapter = customAdapter
            rvCollect.layoutManager = collectLayoutManager
            rvCollect.adapter = collectAdapter
        }
        // Tapping a row in either list opens DiyModifyActivity with the item's id as loveBaseId; a
        // null item from getItem is ignored.
        collectAdapter.setOnItemClickListener { _, _, position ->
            val item: DiyItem? = collectAdapter.getItem(position)
            item?.let {
                startActivity(Intent(this, DiyModifyActivity::class.java).putExtra("loveBaseId", it.id))
            }
        }

        // 单项播放事件监听
        collectAdapter.addOnItemChildClickListener(R.id.diyModeStartIv) { _, _, position ->
            val item: DiyItem? = collectAdapter.getItem(position)
            item?.let {
                broadcastCommands(sxCommands = it.excuteSxCommands, pjCommands = it.excutePjCommands)
            }

        }
        customAdapter.setOnItemClickListener { _, _, position ->
            val item: DiyItem? = customAdapter.getItem(position)
            item?.let {
                startActivity(Intent(this, DiyModifyActivity::class.java).putExtra("loveBaseId", it.id))
            }
        }

        // 单项播放事件监听
        customAdapter.addOnItemChildClickListener(R.id.diyModeStartIv) { _, _, position ->
            val item: DiyItem? = customAdapter.getItem(position)
            item?.let {
                broadcastCommands(sxCommands = it.excuteSxCommands, pjCommands = it.excutePjCommands)
            }

        }

        // Runs after both adapters are attached, so the first submitList calls have lists to fill.
        loadDiyData()
    }


    override fun onDestroy() {
        // Any loop broadcast started from this screen is asked to stop once the screen is
        // destroyed.
        super.onDestroy()
        //页面销毁的时候
        postStopEvent()
    }

    override fun onMessageEvent(event: Any) {
        super.onMessageEvent(event)
        // Only id 100 triggers a reload; the base handler has already seen every event.
        if (event is MessageEvent && event.eventId == 100){
            //需要刷新DIY数据
            loadDiyData()

        }
    }

    /**
     * Created lazily on first access in initView; the click lambdas and loadDiyData's callback all
     * share these same instances.
     */
    private val collectAdapter by lazy {
        DiyCollectAdapter()
    }
    private val customAdapter by lazy {
        DiyListAdapter()
    }


    fun loadDiyData(){
        val userId = getUserAccount()
        val param = mutableMapOf("deviceId" to deviceId,
            "userId" to userId
        )
        this@DiyListActivity.lifecycleScope.launch(Dispatchers.IO, block = DiyListActivityLoadDiyDataInlinedStartPostClosure("/user/myLoveBaseCommands",param,object :Response<BaseResult>(){
                override fun success(t: BaseResult) {
                    // A null data list becomes an empty one, and that empties both lists on
                    // screen.
                    val collectData = (t as DiyLoveData).data ?: arrayListOf()
                    val customData = ArrayList<DiyItem>()
                    val collectBackData = ArrayList<DiyItem>()
                    // Items with neither sx nor pj commands are dropped. For example, an item with
                    // mode_id 5 and one sx command goes to the collect list, and one with mode_id
                    // 0 and one pj command goes to the custom list.
                    collectData.let { itData->
                        itData.forEach {
                           //继续判断中间的数据是否是我们需要的 如果判断是查询的数据 就放入其中
                            if(!it.excuteSxCommands.isNullOrEmpty() || !it.excutePjCommands.isNullOrEmpty()){
                            if(it.mode_id != 0){
                                //模式id不等于默认值 就是收藏的数据
                                collectBackData.add(it)
                            }else{
                                //模式默认值 为自定义数据
                                customData.add(it)
                            }
                            }
                        }

                    }
                    //更新列表
                    collectAdapter.submitList(collectBackData)
                    customAdapter.submitList(customData)

                }
            }))
    }


    //通过分享码获取模式
    fun getModeByDiyCode(diyCode: String) {
        // Uses the same parameters as loadDiyData plus the share code; the result is handled by
        // DiyListActivityGetModeByDiyCodeClosure, which is given this activity.
        val param = mutableMapOf("diyCode" to diyCode, "deviceId" to deviceId, "userId" to getUserAccount())
        lifecycleScope.launch(Dispatchers.IO, block = DiyListActivityGetModeByDiyCodeInlinedStartPostClosure(Api.myLoveBaseCommandsByDiyCode, param, DiyListActivityGetModeByDiyCodeClosure(this)))
    }

    /**
     * The sx and pj channels are decided independently. A non-empty list starts its own loop
     * broadcast, with flag false for sx and true for pj. A null or empty list stops that channel
     * with the device's stop command.
     */
    private fun broadcastCommands(sxCommands: List<Command>?, pjCommands: List<Command>?) {
        val id = deviceId
        when {
            !sxCommands.isNullOrEmpty() -> BleAdvertiserHelper.startLoopBroadcast(sxCommands, false)
            else -> BleAdvertiserHelper.stopLoopBroadcast(false, getSxStopCommand(deviceId))
        }
        when {
            !pjCommands.isNullOrEmpty() -> {
                // Device 14 rebuilds only pj commands whose progress is above 0, so a command with
                // progress 0 keeps its data. Device 38 rebuilds every command, including those at
                // 0, and any other device sends the list unchanged.
                val adapted = when (id) {
                    14 -> pjCommands.map { command ->
                        if (command.progress > 0) {
                            command.copy(dxRtdCommandByProgress(command.progress))
                        } else {
                            command
                        }
                    }
                    38 -> pjCommands.map { command ->
                        command.copy(sk4PjCommandByProgress(command.progress))
                    }
                    else -> pjCommands
                }
                BleAdvertiserHelper.startLoopBroadcast(adapted, true)
            }
            else -> BleAdvertiserHelper.stopLoopBroadcast(true, getPjStopCommand(deviceId))
        }
    }
}
