/*
 * Builds two timed sequences of command blocks, one for the distance list and one for the enter
 * list, and shows each in its own horizontal list. Each list is broadcast over BLE again after
 * every change to it. Blocks come from a DiyItem passed in the arguments, from five preset buttons
 * per list, or from the Add button, which combines the current slider values with a duration. The
 * four slider listeners defined here only store derived values in fields, which onClick reads when
 * Add is pressed. Save turns both lists into commands and waveform points and posts them from a
 * coroutine, while reset and onDestroy post MessageEvent(300) on EventBus.
 */
package com.cs.cachito.ui.fragment.diymode

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.diy.CompatHelper
import app.diy.DiyModeDaXiuItemClickListener
import app.diy.DiyNameInputListener
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.data.Command
import com.cs.cachito.data.DIYCustomData
import com.cs.cachito.data.DiyItem
import com.cs.cachito.data.WavePoint
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.databinding.FragmentDiyModeDaXiuBinding
import com.cs.cachito.ext.getPjCommandByProgress
import com.cs.cachito.ext.getPjStopCommand
import com.cs.cachito.ext.getSxCommandByProgress
import com.cs.cachito.ext.getSxStopCommand
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.showLoading
import com.cs.cachito.ext.toTwoHexString
import com.cs.cachito.ui.adapter.DiyModeCustomStrengthAdapter
import com.cs.cachito.ui.view.CustomSeekBar
import com.cs.cachito.utils.CountDownUtil
import com.hjq.gson.factory.GsonFactory
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.InputDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.Locale
import kotlin.math.roundToInt

/**
 * DIY大秀模式
 */
class DiyModeDaXiuFragment : BaseViewBindingFragment<FragmentDiyModeDaXiuBinding>(), View.OnClickListener {
    companion object
    
    /**
     * When non-null the screen edits an existing saved item: saveDiy then sends its id and Save
     * reuses its love_name instead of asking for a name.
     */
    var diyItem: DiyItem? = null
    
    /**
     * Holds round(sbDistance progress × 0.72); zero makes Add append the distance stop command
     * instead of a formatted one.
     */
    var distanceValue = 0
    /**
     * Kept at 1 or more both by the slider listener and by Add, because the field starts at 0 and
     * only the listener raises it.
     */
    var speedOutValue = 0
    var speedBackValue = 0
    /**
     * Raw sbEnter progress with no scaling; zero makes Add append the enter stop command.
     */
    var enterValue = 0
    /**
     * Falls back to 14 when no argument supplies it, and is passed to every command builder in
     * this class.
     */
    var deviceId: Int = 14
    
    /**
     * Two separate instances of the same adapter; their items are the only source that
     * broadcasting and saving read from.
     */
    val distanceAdapter by lazy { DiyModeCustomStrengthAdapter() }
    val enterAdapter by lazy { DiyModeCustomStrengthAdapter() }
    
    
    /**
     * Arguments are read here, before the view exists, so that initView can fill both lists from
     * diyItem. Without arguments deviceId stays 14 and diyItem stays null. API 33 and later go
     * through CompatHelper, and older versions read the parcelable stored under "mode_info".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            deviceId = it.getInt("deviceId", 14)
            diyItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                CompatHelper.getDiyItemFromBundle(it) as DiyItem?
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("mode_info")
            }
        }
    }
    
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDiyModeDaXiuBinding =
        FragmentDiyModeDaXiuBinding.inflate(inflater, container, false)
    
    /**
     * The default slider values are set first. sbTimes starts at 1, so an Add press without moving
     * it gives a block time of 1 × 1000 = 1000. Saved commands are then turned into list items in
     * their stored order.
     */
    override fun initView() {
        binding.rvDistance.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvDistance.adapter = distanceAdapter
        binding.rvEnter.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvEnter.adapter = enterAdapter
        binding.sbDistance.progress = 0
        binding.sbSpeedOut.progress = 0
        binding.sbSpeedBack.progress = 0
        binding.sbTimes.progress = 1
        
        val distanceList = mutableListOf<DIYCustomData>()
        diyItem?.excuteSxCommands?.forEach {
            distanceList.add(
                if (!it.color.isNullOrEmpty()) {
                    DIYCustomData(-1, it.command, it.time, it.progress, it.color)
                } else {
                    // Preset blocks get their image back from their progress, for example 70 gives
                    // bf_3. Any value outside the five preset levels falls back to bf_1.
                    val res = when (it.progress) {
                        30 -> R.mipmap.bf_1
                        50 -> R.mipmap.bf_2
                        70 -> R.mipmap.bf_3
                        90 -> R.mipmap.bf_4
                        100 -> R.mipmap.bf_5
                        else -> R.mipmap.bf_1
                    }
                    DIYCustomData(res, it.command, it.time, it.progress)
                }
            )
        }
        // Guarded because scrolling to itemCount - 1 on an empty list would target position -1.
        if (distanceList.isNotEmpty()) {
            distanceAdapter.addAll(distanceList)
            binding.rvDistance.smoothScrollToPosition(distanceAdapter.itemCount - 1)
            updateEmptyHints()
        }

        // Same conversion as the distance list, applied to the enter commands.
        val enterList = mutableListOf<DIYCustomData>()
        diyItem?.excutePjCommands?.forEach {
            enterList.add(
                if (!it.color.isNullOrEmpty()) {
                    DIYCustomData(-1, it.command, it.time, it.progress, it.color)
                } else {
                    val res = when (it.progress) {
                        30 -> R.mipmap.bf_1
                        50 -> R.mipmap.bf_2
                        70 -> R.mipmap.bf_3
                        90 -> R.mipmap.bf_4
                        100 -> R.mipmap.bf_5
                        else -> R.mipmap.bf_1
                    }
                    DIYCustomData(res, it.command, it.time, it.progress)
                }
            )
        }
        if (enterList.isNotEmpty()) {
            enterAdapter.addAll(enterList)
            binding.rvEnter.smoothScrollToPosition(enterAdapter.itemCount - 1)
            updateEmptyHints()
        }
    }
    
    /**
     * Every preset button and the Add, Reset and Save buttons are routed to onClick, which tells
     * them apart by view identity.
     */
    override fun initListener() {
        binding.selectDistance1.setOnClickListener(this)
        binding.selectDistance2.setOnClickListener(this)
        binding.selectDistance3.setOnClickListener(this)
        binding.selectDistance4.setOnClickListener(this)
        binding.selectDistance5.setOnClickListener(this)
        binding.selectEnter1.setOnClickListener(this)
        binding.selectEnter2.setOnClickListener(this)
        binding.selectEnter3.setOnClickListener(this)
        binding.selectEnter4.setOnClickListener(this)
        binding.selectEnter5.setOnClickListener(this)
        binding.btnAdd.setOnClickListener(this)
        binding.btnReset.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
        
        binding.sbDistance.setOnSeekBarChangeListener(object :
            CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
                // Example: progress 50 gives 36.0 → 36, and progress 100 gives 72.
                distanceValue = (progress * 0.72f).roundToInt()
            }
            
            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {}
            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {}
        })
        
        binding.sbSpeedOut.setOnSeekBarChangeListener(object :
            CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
                // Example: progress 10 gives 1.5, which roundToInt makes 2, while any progress
                // below 10 rounds to 0 or 1 and is clamped to 1.
                speedOutValue = (progress * 0.15f).roundToInt()
                if (speedOutValue <= 1) {
                    speedOutValue = 1
                }
            }
            
            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {}
            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {}
        })
        
        binding.sbSpeedBack.setOnSeekBarChangeListener(object :
            CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
                // Same scaling and lower bound of 1 as speedOutValue.
                speedBackValue = (progress * 0.15f).roundToInt()
                if (speedBackValue <= 1) {
                    speedBackValue = 1
                }
            }
            
            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {}
            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {}
        })
        
        binding.sbEnter.setOnSeekBarChangeListener(object :
            CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
                enterValue = progress
            }
            
            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {}
            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {}
        })
        
        // The sbTimes listener comes from a separate class. Add reads sbTimes.progress directly
        // rather than a field.
        binding.sbTimes.setOnSeekBarChangeListener(DiyModeDaXiuFragmentInitListenerClosure5())
        
        distanceAdapter.setOnItemClickListener(DiyModeDaXiuItemClickListener(this, 0))
        enterAdapter.setOnItemClickListener(DiyModeDaXiuItemClickListener(this, 1))
    }
    
    /**
     * Each description text is shown only while its own list is empty. It is called after every
     * add, after reset and after the initial load.
     */
    fun updateEmptyHints() {
        binding.tvDistanceDesc.isGone = distanceAdapter.itemCount > 0
        binding.tvEnterDesc.isGone = enterAdapter.itemCount > 0
    }
    
    /**
     * 广播当前进入阵营的所有积累指令（循环发送）
     */
    fun broadcastEnterCommands() {
        val items = enterAdapter.items
        val commands = items.map { Command(it.command, it.time, it.progress) }
        // An empty list still broadcasts a fixed command rather than stopping, so clearing a list
        // changes what is sent.
        if (commands.isEmpty()) {
            // 列表为空时发送空指令
            BleAdvertiserHelper.startBroadcast("710003**-0200-####-0000-0000000000", true)
        } else {
            // The whole list is sent every time, not just the newest block, so the loop always
            // matches what the list shows.
            BleAdvertiserHelper.startLoopBroadcast(commands, true)
        }
    }
    
    /**
     * 广播当前进入距离的所有积累指令（循环发送）
     */
    fun broadcastDistanceCommands() {
        // Mirrors broadcastEnterCommands but uses the broadcaster's default second argument.
        val items = distanceAdapter.items
        val commands = items.map { Command(it.command, it.time, it.progress) }
        if (commands.isEmpty()) {
            // 列表为空时发送空指令
            BleAdvertiserHelper.startBroadcast("710003**-8800-####-0000-0000000000")
        } else {
            BleAdvertiserHelper.startLoopBroadcast(commands)
        }
    }
    
    
    /**
     * Handled in three branches: distance presets, enter presets, and the Add/Reset/Save buttons.
     * Each preset tap appends one block and rebroadcasts only the list it changed.
     */
    override fun onClick(v: View?) {
        if (listOf(
                binding.selectDistance1,
                binding.selectDistance2,
                binding.selectDistance3,
                binding.selectDistance4,
                binding.selectDistance5
            ).contains(v)
        ) {
            // A list already holding 50 items rejects the preset with a toast and stays unchanged.
            if (distanceAdapter.itemCount >= 50) {
                Toaster.show("最多只能添加50个色块")
                return
            }
            // Example: selectDistance3 yields bf_3 with progress 70. The else branch covers
            // selectDistance5.
            val (imgRes, progress) = when (v) {
                binding.selectDistance1 -> R.mipmap.bf_1 to 30
                binding.selectDistance2 -> R.mipmap.bf_2 to 50
                binding.selectDistance3 -> R.mipmap.bf_3 to 70
                binding.selectDistance4 -> R.mipmap.bf_4 to 90
                else -> R.mipmap.bf_5 to 100
            }
            // No time argument is passed, so a preset block carries whatever time DIYCustomData
            // defaults to.
            distanceAdapter.add(DIYCustomData(imgRes, getSxCommandByProgress(deviceId, progress), progress = progress))
            binding.rvDistance.smoothScrollToPosition(distanceAdapter.itemCount - 1)
            updateEmptyHints()
            // Rebroadcasting after the add makes the device loop include the new block at once.
            broadcastDistanceCommands()
        } else if (listOf(
                binding.selectEnter1,
                binding.selectEnter2,
                binding.selectEnter3,
                binding.selectEnter4,
                binding.selectEnter5
            ).contains(v)
        ) {
            if (enterAdapter.itemCount >= 50) {
                Toaster.show("最多只能添加50个色块")
                return
            }
            val (imgRes, progress) = when (v) {
                binding.selectEnter1 -> R.mipmap.bf_1 to 30
                binding.selectEnter2 -> R.mipmap.bf_2 to 50
                binding.selectEnter3 -> R.mipmap.bf_3 to 70
                binding.selectEnter4 -> R.mipmap.bf_4 to 90
                else -> R.mipmap.bf_5 to 100
            }
            // Same as the distance preset except the command comes from getPjCommandByProgress.
            enterAdapter.add(DIYCustomData(imgRes, getPjCommandByProgress(deviceId, progress), progress = progress))
            binding.rvEnter.smoothScrollToPosition(enterAdapter.itemCount - 1)
            updateEmptyHints()
            broadcastEnterCommands()
        } else when (v) {
            binding.btnAdd -> {
                // Guarded against double clicks. Each accepted press always appends exactly one
                // block to each list, and both blocks share the same time.
                if (!CountDownUtil.isDoubleClick()) {
                    //发送
                    val time = binding.sbTimes.progress * 1000
                    if (distanceValue > 0) {
                        // Clamped again because the fields start at 0 and the listeners may never
                        // have run if the speed sliders were not moved.
                        if (speedOutValue < 1) {
                            speedOutValue = 1
                        }
                        if (speedBackValue < 1) {
                            speedBackValue = 1
                        }
                        // The three values are each passed through toTwoHexString and joined, in
                        // the order distance, out speed, back speed, ahead of the trailing zeros.
                        val command = String.format(
                            Locale.getDefault(),
                            "710003**-8800-####-0000-%s%s%s0000",
                            distanceValue.toTwoHexString(),
                            speedOutValue.toTwoHexString(),
                            speedBackValue.toTwoHexString()
                        )
                        // The stored progress is the raw slider value, not distanceValue. For
                        // example, slider 50 stores progress 50 while the command carries
                        // distanceValue 36.
                        distanceAdapter.add(
                            DIYCustomData(
                                -1,
                                command,
                                time,
                                binding.sbDistance.progress,
                                distanceAdapter.getNextColor()
                            )
                        )
                        binding.rvDistance.smoothScrollToPosition(distanceAdapter.itemCount - 1)
                        updateEmptyHints()
                        broadcastDistanceCommands()
                    } else {
                        // A distance of zero still adds a block, with the stop command and
                        // emptyColor, so both lists keep the same number of Add blocks.
                        distanceAdapter.add(
                            DIYCustomData(
                                -1,
                                getSxStopCommand(deviceId),
                                time,
                                binding.sbDistance.progress,
                                distanceAdapter.emptyColor
                            )
                        )
                        binding.rvDistance.smoothScrollToPosition(distanceAdapter.itemCount - 1)
                        updateEmptyHints()
                        broadcastDistanceCommands()
                    }
                    if (enterValue > 0) {
                        // Built from the raw enterValue, unlike the distance branch, which formats
                        // its own command string.
                        val commandEsk = getPjCommandByProgress(deviceId, enterValue)
                        enterAdapter.add(
                            DIYCustomData(
                                -1,
                                commandEsk,
                                time,
                                binding.sbEnter.progress,
                                enterAdapter.getNextColor()
                            )
                        )
                        binding.rvEnter.smoothScrollToPosition(enterAdapter.itemCount - 1)
                        updateEmptyHints()
                        broadcastEnterCommands()
                    } else {
                        enterAdapter.add(
                            DIYCustomData(
                                -1,
                                getPjStopCommand(deviceId),
                                time,
                                binding.sbEnter.progress,
                                enterAdapter.emptyColor
                            )
                        )
                        binding.rvEnter.smoothScrollToPosition(enterAdapter.itemCount - 1)
                        updateEmptyHints()
                        broadcastEnterCommands()
                    }
                }
            }
            
            binding.btnReset -> {
                // Clears both lists by submitting null, puts four sliders back to their initial
                // values and shows both hints again. It then posts the same event that onDestroy
                // posts.
                if (!CountDownUtil.isDoubleClick()) {
                    //重置
                    binding.sbDistance.progress = 0
                    binding.sbSpeedOut.progress = 0
                    binding.sbSpeedBack.progress = 0
                    binding.sbTimes.progress = 1
                    distanceAdapter.submitList(null)
                    enterAdapter.submitList(null)
                    updateEmptyHints()
                    EventBus.getDefault().post(MessageEvent(300))
                }
            }
            
            binding.btnSave -> {
                if (!CountDownUtil.isDoubleClick()) {
                    // Saving needs at least one non-empty list, otherwise the user is asked to add
                    // blocks first.
                    if (!distanceAdapter.items.isNullOrEmpty() || !enterAdapter.items.isNullOrEmpty()) {
                        if (diyItem != null) {
                            //在已有的diy上编辑保存
                            saveDiy(diyItem!!.love_name)
                        } else {
                            // A new item must be named first. The dialog's OK handler is built
                            // with this fragment and 1, and leads on to saveDiy.
                            InputDialog.show("输入模式名称", "仅限6个中文或12个英文/数字,不可以用特殊字符", "确定", "取消")
                                .setInputHintText("请输入模式名称")
                                .setOkButton(DiyNameInputListener(this, 1))
                        }
                    } else {
                        Toaster.show("请先添加色块")
                    }
                }
            }
        }
    }
    
    /**
     * Called both directly when editing and from the name dialog for a new item. The name becomes
     * "loveName". The enter list is sent under "commands" and the distance list under
     * "sxCommands".
     */
    fun saveDiy(name: String) {
        showLoading("保存中...")
        val userId = getUserAccount()
        
        val sxCommands = distanceAdapter.items.map {
            // imgRes -1 marks a block made with Add or loaded with a color, so only those keep
            // their color in the saved Command.
            if (it.imgRes != -1) {
                //说明是默认的
                Command(it.command, it.time, it.progress)
            } else {//自定义的带color
                Command(it.command, it.time, it.progress, it.color)
            }
        }
        val pjCommands = enterAdapter.items.map {
            if (it.imgRes != -1) {
                //说明是默认的
                Command(it.command, it.time, it.progress)
            } else {//自定义的带color
                Command(it.command, it.time, it.progress, it.color)
            }
        }
        // One waveform point is made per block, in list order. For example, a preset block of
        // progress 70 becomes WavePoint(70, its time).
        val sxPoints = distanceAdapter.items.map { WavePoint(it.progress, it.time) }
        val pjPoints = enterAdapter.items.map { WavePoint(it.progress, it.time) }
        
        // The two maps differ only in "id", which is sent only when editing an existing item. Both
        // set "editable" to 1.
        val map = if (diyItem != null) {
            //在已有的diy上编辑保存
            mutableMapOf(
                "id" to diyItem?.id, //id,编辑时传
                "deviceId" to deviceId,
                "userId" to userId,
                "commands" to GsonFactory.getSingletonGson().toJson(pjCommands),
                "sxCommands" to GsonFactory.getSingletonGson().toJson(sxCommands),
                "loveName" to name,
                "sxWaveform" to GsonFactory.getSingletonGson().toJson(sxPoints),
                "pjWaveform" to GsonFactory.getSingletonGson().toJson(pjPoints),
                "editable" to 1,
            )
        } else {
            mutableMapOf(
                "deviceId" to deviceId,
                "userId" to userId,
                "commands" to GsonFactory.getSingletonGson().toJson(pjCommands),
                "sxCommands" to GsonFactory.getSingletonGson().toJson(sxCommands),
                "loveName" to name,
                "sxWaveform" to GsonFactory.getSingletonGson().toJson(sxPoints),
                "pjWaveform" to GsonFactory.getSingletonGson().toJson(pjPoints),
                "editable" to 1,
            )
        }
        
        // The request runs in lifecycleScope on the IO dispatcher, so it is cancelled if the
        // fragment's lifecycle ends before it finishes.
        val callback = DiyModeDaXiuFragmentSaveDiyClosure(this)
        lifecycleScope.launch(
            Dispatchers.IO,
            block = DiyModeDaXiuFragmentSaveDiyInlinedStartPostClosure("/user/addLoveBaseCommands", map, callback)
        )
    }
    
    /**
     * Posts MessageEvent(300), the same event that Reset posts, each time the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(MessageEvent(300))
    }
}
