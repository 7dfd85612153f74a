/*
 * Lets the user build a custom mode as two parallel timelines of blocks, one for suction and one
 * for the enter channel, each held in its own DiyModeCustomStrengthAdapter and shown in a
 * horizontal list. Blocks come from five preset buttons, from the Add button that combines the two
 * strength sliders with a duration slider, or, when editing, from the saved command lists of the
 * DiyItem passed in the fragment arguments. After each change, the whole list of the affected
 * channel is turned into Command objects and handed to BleAdvertiserHelper for looping broadcast,
 * so the current sequence is sent out live. Saving serializes both lists and their waveforms to
 * JSON and posts them on the IO dispatcher, with the item id included only when an existing mode
 * is being edited.
 */
package com.cs.cachito.ui.fragment.diymode

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.diy.CompatHelper
import app.diy.DiyModeSk4ItemClickListener
import app.diy.DiyNameInputListener
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.data.Command
import com.cs.cachito.data.DIYCustomData
import com.cs.cachito.data.DiyItem
import com.cs.cachito.data.WavePoint
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.databinding.FragmentDiyModeSk4Binding
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.getPjStopCommand
import com.cs.cachito.ext.getSxCommandByProgress
import com.cs.cachito.ext.getSxStopCommand
import com.cs.cachito.ext.sk4PjCommandByProgress
import com.cs.cachito.ext.toTwoHexString
import com.cs.cachito.ext.showLoading
import com.cs.cachito.ui.adapter.DiyModeCustomStrengthAdapter
import com.cs.cachito.ui.view.CustomSeekBar
import com.cs.cachito.utils.CountDownUtil
import com.hjq.gson.factory.GsonFactory
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.InputDialog
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class DiyModeSk4Fragment : BaseViewBindingFragment<FragmentDiyModeSk4Binding>(), View.OnClickListener {
    companion object

    /**
     * Set in onCreate from the arguments. When non-null the screen edits that mode: initView
     * preloads its commands, Save reuses its love_name without asking, and saveDiy sends its id.
     */
    private var diyItem: DiyItem? = null
    /**
     * Default device id, kept when the arguments lack "deviceId" or are absent. It is passed to
     * the suction command and stop-command builders and sent with the save request.
     */
    private var deviceId = 38
    /**
     * Last progress reported by the suction slider. Only the Add button reads it; zero or less
     * makes Add append a stop block instead of a strength block.
     */
    private var suckStrength: Int = 0
    private var enterStrength: Int = 0
    /**
     * Each adapter is the single source of truth for its channel: broadcasting, empty hints and
     * saving all read its items directly.
     */
    val suckAdapter by lazy {
        DiyModeCustomStrengthAdapter()
    }
    val enterAdapter by lazy {
        DiyModeCustomStrengthAdapter()
    }

    //启动吸力广播
    fun broadcastSuckCommands() {
        // The full list is rebuilt on every call, so the loop always reflects the latest additions
        // rather than appending to a running broadcast.
        val list = suckAdapter.items.map { Command(it.command, it.time, it.progress) }
        // An empty list, for example right after a reset followed by a list change, falls back to
        // one fixed single broadcast instead of a loop with nothing in it.
        if (list.isEmpty()) {
            BleAdvertiserHelper.startBroadcast(
                "710017**-0100-####-0100-6400000002",
            )
        } else
            BleAdvertiserHelper.startLoopBroadcast(list)
    }

    //启动入力广播
    fun broadcastEnterCommands() {
        // Same scheme as the suction channel, but both calls pass true as the extra broadcast
        // flag.
        val list = enterAdapter.items.map { Command(it.command, it.time, it.progress) }
        // For an empty list the fallback is the enter command built for progress 0.
        if (list.isEmpty()) {
            BleAdvertiserHelper.startBroadcast(sk4PjCommandByProgress(0), true)
        } else BleAdvertiserHelper.startLoopBroadcast(list, true)
    }

    //更新状态,tv
    fun updateEmptyHints() {
        // The hint text under each list is shown only while that list has no blocks, so this must
        // run after every add or clear.
        binding.tvSuckDesc.visibility = if (suckAdapter.itemCount > 0) View.GONE else View.VISIBLE
        binding.tvEnterDesc.visibility =
            if (enterAdapter.itemCount > 0) View.GONE else View.VISIBLE
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = FragmentDiyModeSk4Binding.inflate(inflater, container, false)

    override fun initView() {
        // Both lists scroll horizontally so blocks read left to right in play order.
        binding.rvSuck.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSuck.adapter = suckAdapter
        binding.rvEnter.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.rvEnter.adapter = enterAdapter
        //初始化
        binding.sbSuck.progress = 0
        binding.sbEnter.progress = 0
        binding.sbTimes.progress = 1
        // Rebuilds adapter items from the saved suction commands of the mode being edited; with no
        // diyItem both loops are skipped and the lists stay empty.
        val list = mutableListOf<DIYCustomData>()
        diyItem?.excuteSxCommands?.let {
            for (bean in it) {
                // A saved command without a color came from a preset button, so its icon is
                // recovered from its progress value.
                if (bean.color.isNullOrEmpty()) {
                    // Only the five preset levels map to distinct icons; any other progress, for
                    // example 40, falls back to bf_1.
                    val resId = when (bean.progress) {
                        30 -> R.mipmap.bf_1
                        50 -> R.mipmap.bf_2
                        70 -> R.mipmap.bf_3
                        90 -> R.mipmap.bf_4
                        100 -> R.mipmap.bf_5
                        else -> R.mipmap.bf_1
                    }
                    list.add(
                        DIYCustomData(
                            imgRes = resId,
                            command = bean.command,
                            time = bean.time,
                            progress = bean.progress
                        )
                    )
                } else {
                    // Colored commands came from the Add button; imgRes -1 marks them as such,
                    // which saveDiy later uses to decide whether to keep the color.
                    list.add(
                        DIYCustomData(
                            imgRes = -1,
                            command = bean.command,
                            time = bean.time,
                            progress = bean.progress,
                            color = bean.color
                        )
                    )
                }
            }
        }
        // The scroll target itemCount - 1 is only valid when at least one block was added, hence
        // the guard.
        if (list.isNotEmpty()) {
            suckAdapter.addAll(list)
            binding.rvSuck.smoothScrollToPosition(suckAdapter.itemCount - 1)
            updateEmptyHints()
        }
        val list1 = mutableListOf<DIYCustomData>()
        // Same conversion as the suction list, applied to the saved enter commands.
        diyItem?.excutePjCommands?.let {
            for (bean in it) {
                if (bean.color.isNullOrEmpty()) {
                    val resId = when (bean.progress) {
                        30 -> R.mipmap.bf_1
                        50 -> R.mipmap.bf_2
                        70 -> R.mipmap.bf_3
                        90 -> R.mipmap.bf_4
                        100 -> R.mipmap.bf_5
                        else -> R.mipmap.bf_1
                    }
                    list1.add(
                        DIYCustomData(
                            imgRes = resId,
                            command = bean.command,
                            time = bean.time,
                            progress = bean.progress
                        )
                    )
                } else {
                    list1.add(
                        DIYCustomData(
                            imgRes = -1,
                            command = bean.command,
                            time = bean.time,
                            progress = bean.progress,
                            color = bean.color
                        )
                    )
                }
            }
        }
        if (list1.isNotEmpty()) {
            enterAdapter.addAll(list1)
            binding.rvEnter.smoothScrollToPosition(enterAdapter.itemCount - 1)
            updateEmptyHints()
        }
    }

    override fun initListener() {
        binding.selectSuck1.setOnClickListener(this)
        binding.selectSuck2.setOnClickListener(this)
        binding.selectSuck3.setOnClickListener(this)
        binding.selectSuck4.setOnClickListener(this)
        binding.selectSuck5.setOnClickListener(this)
        binding.selectEnter1.setOnClickListener(this)
        binding.selectEnter2.setOnClickListener(this)
        binding.selectEnter3.setOnClickListener(this)
        binding.selectEnter4.setOnClickListener(this)
        binding.selectEnter5.setOnClickListener(this)
        binding.btnAdd.setOnClickListener(this)
        binding.btnReset.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
        // One listener class serves both lists; the second argument, 0 for suction and 1 for
        // enter, tells it which list was tapped.
        suckAdapter.setOnItemClickListener(DiyModeSk4ItemClickListener(this, 0))
        enterAdapter.setOnItemClickListener(DiyModeSk4ItemClickListener(this, 1))
        // The sliders only cache their values here; nothing is added or broadcast until the Add
        // button is pressed.
        binding.sbSuck.setOnSeekBarChangeListener(object :
            CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: CustomSeekBar, progress: Int, fromUser: Boolean
            ) {
                suckStrength = progress
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
            }
        })

        binding.sbEnter.setOnSeekBarChangeListener(object :
            CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: CustomSeekBar, progress: Int, fromUser: Boolean
            ) {
                enterStrength = progress
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
            }
        })
    }

    override fun onClick(v: View?) {
        // Each branch ends in return, so a click is handled by at most one block of this method.
        if (v in listOf(
                binding.selectSuck1,
                binding.selectSuck2,
                binding.selectSuck3,
                binding.selectSuck4,
                binding.selectSuck5
            )
        ) {
            // 控制最大添加数量为50个
            if (suckAdapter.itemCount >= 50) {
                Toaster.show("最多只能添加50个色块")
                return
            }

            // Preset buttons map in order to the fixed progress levels 30, 50, 70, 90 and 100, the
            // same values initView maps back to icons.
            val (imgRes, progress) = when (v) {
                binding.selectSuck1 -> Pair(R.mipmap.bf_1, 30)
                binding.selectSuck2 -> Pair(R.mipmap.bf_2, 50)
                binding.selectSuck3 -> Pair(R.mipmap.bf_3, 70)
                binding.selectSuck4 -> Pair(R.mipmap.bf_4, 90)
                else -> Pair(R.mipmap.bf_5, 100)
            }
            // Preset blocks carry no explicit time or color, and imgRes is a real resource, so
            // they save without a color.
            val data = DIYCustomData(
                imgRes = imgRes,
                command = getSxCommandByProgress(deviceId, progress),
                progress = progress
            )
            suckAdapter.add(data)
            binding.rvSuck.smoothScrollToPosition(suckAdapter.itemCount - 1)
            updateEmptyHints()
            broadcastSuckCommands()
            return
        }

        if (v in listOf(
                binding.selectEnter1,
                binding.selectEnter2,
                binding.selectEnter3,
                binding.selectEnter4,
                binding.selectEnter5
            )
        ) {

            // The enter channel has its own 50-block cap, counted independently of the suction
            // list.
            if (enterAdapter.itemCount >= 50) {
                Toaster.show("最多只能添加50个色块")
                return
            }
            val (imgRes, progress) = when (v) {
                binding.selectEnter1 -> Pair(R.mipmap.bf_1, 30)
                binding.selectEnter2 -> Pair(R.mipmap.bf_2, 50)
                binding.selectEnter3 -> Pair(R.mipmap.bf_3, 70)
                binding.selectEnter4 -> Pair(R.mipmap.bf_4, 90)
                else -> Pair(R.mipmap.bf_5, 100)
            }
            val data = DIYCustomData(
                imgRes = imgRes,
                command = sk4PjCommandByProgress(progress),
                progress = progress
            )
            enterAdapter.add(data)
            binding.rvEnter.smoothScrollToPosition(enterAdapter.itemCount - 1)
            updateEmptyHints()
            broadcastEnterCommands()
            return
        }
        // Each press appends one block to each list, both with the same duration, so the two
        // timelines gain equal time per press.
        if (v == binding.btnAdd) {
            if (CountDownUtil.isDoubleClick()) return
            // The duration slider value is treated as seconds; a slider value of 3 gives 3000.
            val time = binding.sbTimes.progress * 1000
            if (suckStrength > 0) {
                // 吸力强度换算为指令中的强度值
                val value = (50 + suckStrength * 0.5).roundToInt()
                suckAdapter.add(
                    DIYCustomData(
                        imgRes = -1,
                        command = "710017**-5100-####-0100-640000${value.toTwoHexString()}02",
                        time = time,
                        progress = suckStrength,
                        color = suckAdapter.getNextColor()
                    )
                )
                binding.rvSuck.smoothScrollToPosition(suckAdapter.itemCount - 1)
                updateEmptyHints()
                broadcastSuckCommands()
            } else {
                suckAdapter.add(
                    DIYCustomData(
                        imgRes = -1,
                        command = getSxStopCommand(deviceId),
                        time = time,
                        progress = suckStrength,
                        color = suckAdapter.emptyColor
                    )
                )
                binding.rvSuck.smoothScrollToPosition(suckAdapter.itemCount - 1)
                updateEmptyHints()
                broadcastSuckCommands()
            }

            // Unlike suction, the enter strength is passed as is to sk4PjCommandByProgress with no
            // rescaling.
            if (enterStrength > 0) {
                enterAdapter.add(
                    DIYCustomData(
                        imgRes = -1,
                        command = sk4PjCommandByProgress(enterStrength),
                        time = time,
                        progress = enterStrength,
                        color = enterAdapter.getNextColor()
                    )
                )
                binding.rvEnter.smoothScrollToPosition(enterAdapter.itemCount - 1)
                updateEmptyHints()
                broadcastEnterCommands()
            } else {
                // Zero enter strength becomes the device's stop command for this channel, drawn in
                // the empty color.
                enterAdapter.add(
                    DIYCustomData(
                        imgRes = -1,
                        command = getPjStopCommand(deviceId),
                        time = time,
                        progress = enterStrength,
                        color = enterAdapter.emptyColor
                    )
                )
                binding.rvEnter.smoothScrollToPosition(enterAdapter.itemCount - 1)
                updateEmptyHints()
                broadcastEnterCommands()
            }
            return
        }
        // Reset puts the sliders back to their initView values and empties both lists; it does not
        // restart either broadcast here.
        if (v == binding.btnReset) {
            if (CountDownUtil.isDoubleClick()) return
            binding.sbSuck.progress = 0
            binding.sbEnter.progress = 0
            binding.sbTimes.progress = 1
            // Passing null to submitList clears all items, so the empty hints become visible after
            // updateEmptyHints.
            suckAdapter.submitList(null)
            enterAdapter.submitList(null)
            updateEmptyHints()
            // The same event is posted from onDestroy, so anything listening is told both when the
            // lists are cleared and when the screen goes away.
            EventBus.getDefault().post(MessageEvent(300))

        }
        if (v == binding.btnSave) {
            if (CountDownUtil.isDoubleClick()) return
            // Saving is refused only when both lists are empty; one non-empty channel is enough.
            if (suckAdapter.items.isEmpty() && enterAdapter.items.isEmpty()) {
                Toaster.show("请先添加色块")
                return
            }
            // When editing, the existing name is reused and the name dialog is skipped.
            diyItem?.let {
                saveDiy(it.love_name)
                return
            }
            // For a new mode the name is asked for first; the OK button hands the input to
            // DiyNameInputListener with this fragment and the tag 2.
            InputDialog.show(
                "输入模式名称",
                "仅限6个中文或12个英文/数字,不可以用特殊字符",
                "确定",
                "取消"
            ).setInputHintText("请输入模式名称").setOkButton(DiyNameInputListener(this, 2))
        }
    }

    /**
     * Builds the request body from the adapters' current items, so it must run on the main thread
     * before the IO launch below reads nothing further from the views.
     */
    fun saveDiy(name: String) {
        showLoading("保存中...")
        val userId = getUserAccount()
        // Preset blocks (imgRes not -1) are saved without a color, and custom blocks keep theirs,
        // which lets initView tell them apart on reload.
        val suckCommands = suckAdapter.items.map {
            if (it.imgRes != -1) Command(
                command = it.command, time = it.time, progress = it.progress
            ) else Command(
                command = it.command, time = it.time, progress = it.progress, color = it.color
            )
        }
        val enterCommands = enterAdapter.items.map {
            if (it.imgRes != -1) Command(
                command = it.command, time = it.time, progress = it.progress
            ) else Command(
                command = it.command, time = it.time, progress = it.progress, color = it.color
            )
        }
        // The two maps differ only in the "id" entry: with it the request refers to the mode being
        // edited, and without it a new mode is described.
        val params = if (diyItem != null) {
            mutableMapOf(
                "id" to diyItem!!.id,
                "deviceId" to deviceId,
                "userId" to userId,
                "sxCommands" to GsonFactory.getSingletonGson().toJson(suckCommands),
                "commands" to GsonFactory.getSingletonGson().toJson(enterCommands),
                "loveName" to name,
                "sxWaveform" to GsonFactory.getSingletonGson().toJson(suckAdapter.items.map {
                    WavePoint(
                        progress = it.progress, time = it.time
                    )
                }),
                "pjWaveform" to GsonFactory.getSingletonGson().toJson(enterAdapter.items.map {
                    WavePoint(
                        progress = it.progress, time = it.time
                    )
                }),
                "editable" to 1
            )
        } else {
            mutableMapOf(
                "deviceId" to deviceId,
                "userId" to userId,
                "sxCommands" to GsonFactory.getSingletonGson().toJson(suckCommands),
                "commands" to GsonFactory.getSingletonGson().toJson(enterCommands),
                "loveName" to name,
                "sxWaveform" to GsonFactory.getSingletonGson().toJson(suckAdapter.items.map {
                    WavePoint(
                        progress = it.progress, time = it.time
                    )
                }),
                "pjWaveform" to GsonFactory.getSingletonGson().toJson(enterAdapter.items.map {
                    WavePoint(
                        progress = it.progress, time = it.time
                    )
                }),
                "editable" to 1
            )
        }
        // The callback and the request block run on Dispatchers.IO inside lifecycleScope, so the
        // request is cancelled if the fragment's lifecycle is destroyed first.
        val callback = DiyModeSk4FragmentSaveDiyClosure(this)
        lifecycleScope.launch(
            Dispatchers.IO,
            block = DiyModeSk4FragmentSaveDiyInlinedStartPostClosure("/user/addLoveBaseCommands", params, callback)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, deviceId stays 38 and diyItem stays null, so the screen starts as a
        // new empty mode.
        arguments?.let {
            deviceId = it.getInt("deviceId", 38)
            // From API 33 the item is read through CompatHelper; older versions use the deprecated
            // untyped getParcelable under the key "mode_info".
            diyItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                CompatHelper.getDiyItemFromBundle(it) as DiyItem?
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("mode_info")
            }
        }
    }

    /**
     * Posts the same MessageEvent(300) that Reset sends, after the base class has handled
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(MessageEvent(300))
    }
}
