/*
 * Lets the user build a custom pattern as two horizontal strips of level blocks, one sent through
 * the sx command helpers and one through the pj helpers, and then save it. onCreate reads deviceId
 * and an optional DiyItem from the arguments. initView then uses deviceId to choose the titles and
 * whether the second strip shows, and rebuilds both strips from the item's stored commands. Each
 * level button in onClick appends a block, refreshes the empty hints and resends the whole strip
 * to the device as a command list. Save turns both strips into JSON commands and waveform points
 * and hands them, with the path /user/addLoveBaseCommands, to a coroutine on Dispatchers.IO; reset
 * and onDestroy both post MessageEvent(300) on EventBus.
 */
package com.cs.cachito.ui.fragment.diymode

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.diy.CompatHelper
import app.diy.DiyModeCommonItemClickListener
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.data.Command
import com.cs.cachito.data.DIYCustomData
import com.cs.cachito.data.DiyItem
import com.cs.cachito.data.WavePoint
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.databinding.FragmentDiyModeCommonBinding
import com.cs.cachito.ext.getPjCommandByProgress
import com.cs.cachito.ext.getPjStopCommand
import com.cs.cachito.ext.getSxCommandByProgress
import com.cs.cachito.ext.getSxStopCommand
import com.cs.cachito.ext.needBLEConnect
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.visible
import com.cs.cachito.ext.showLoading
import com.cs.cachito.ui.adapter.DiyModeCustomStrengthAdapter
import com.cs.cachito.utils.CountDownUtil
import com.hjq.gson.factory.GsonFactory
import com.cs.cachito.utils.ble.BLEConnect
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.InputDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class DiyModeCommonFragment : BaseViewBindingFragment<FragmentDiyModeCommonBinding>(),
    View.OnClickListener {

    companion object

    /**
     * Pattern being edited; null means a new pattern, so save asks for a name and leaves the id
     * out of the request body. It is set from the arguments in onCreate, before initView reads it.
     */
    var diyItem: DiyItem? = null

    /**
     * Drives the titles, whether the second strip is visible, and which commands the helpers
     * build; it stays 15 when the arguments supply no other value.
     */
    var deviceId: Int = 15

    /**
     * Blocks of the first strip; their items become the sx commands and the sxWaveform when
     * saving.
     */
    val suckAdapter by lazy {
        DiyModeCustomStrengthAdapter()
    }

    /**
     * Blocks of the second strip, saved as commands and pjWaveform; only deviceId 24 shows this
     * strip, but it is saved even when empty.
     */
    val enterAdapter by lazy {
        DiyModeCustomStrengthAdapter()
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
        binding.btnReset.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
        // Both strips use the same listener class; only the second argument, 0 for the first strip
        // and 1 for the second, differs between them.
        suckAdapter.setOnItemClickListener(DiyModeCommonItemClickListener(this, 0))
        enterAdapter.setOnItemClickListener(DiyModeCommonItemClickListener(this, 1))
    }

    override fun initView() {
        binding.rvSuck.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.rvSuck.adapter = suckAdapter

        binding.rvEnter.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.rvEnter.adapter = enterAdapter

        // Only 24 shows the second strip. 13, 25 and 32 relabel the first strip and hide the
        // second. Any other id keeps the first strip's default labels and hides the second.
        when (deviceId) {
            24 -> {
                binding.tvSuckTitle.text = "震动"
                binding.tvSelectSuckTitle.text = "震动力度选择"

                binding.tvEnterTitle.text = "炮机"
                binding.tvSelectEnterTitle.text = "炮机力度选择"
                binding.layoutEnter.visible()
                binding.layoutSelectEnter.visible()
            }

            13, 25, 32 -> {
                binding.tvSuckTitle.text = "震动"
                binding.tvSelectSuckTitle.text = "震动力度选择"

                binding.layoutEnter.gone()
                binding.layoutSelectEnter.gone()
            }

            else -> {
                binding.tvSuckTitle.text = "吮吸"
                binding.tvSelectSuckTitle.text = "吮吸力度选择"

                binding.layoutEnter.gone()
                binding.layoutSelectEnter.gone()
            }
        }

        val sx = arrayListOf<DIYCustomData>()
        // Stored commands without a color are mapped back to the block image for their progress.
        // For example, progress 70 gets bf_3, and an unlisted value such as 40 falls back to bf_1.
        // Colored commands get -1 as their image, which saveDiy later uses to keep their color.
        diyItem?.excuteSxCommands?.forEach { cmd ->
            if (cmd.color.isNullOrEmpty()) {
                val bg = when (cmd.progress) {
                    30 -> R.mipmap.bf_1
                    50 -> R.mipmap.bf_2
                    70 -> R.mipmap.bf_3
                    90 -> R.mipmap.bf_4
                    100 -> R.mipmap.bf_5
                    else -> R.mipmap.bf_1
                }
                sx.add(DIYCustomData(bg, cmd.command, cmd.time, cmd.progress))
            } else {
                sx.add(DIYCustomData(-1, cmd.command, cmd.time, cmd.progress, cmd.color))
            }
        }

        // Scrolls only when the list is non-empty, since itemCount - 1 would be -1 for an empty
        // list; updateEmptyHints then hides this strip's hint.
        if (sx.isNotEmpty()) {
            suckAdapter.addAll(sx)
            binding.rvSuck.smoothScrollToPosition(suckAdapter.itemCount - 1)
            updateEmptyHints()
        }

        val pj = arrayListOf<DIYCustomData>()
        // Same mapping as the first strip, applied to the item's pj commands.
        diyItem?.excutePjCommands?.forEach { cmd ->
            if (cmd.color.isNullOrEmpty()) {
                val bg = when (cmd.progress) {
                    30 -> R.mipmap.bf_1
                    50 -> R.mipmap.bf_2
                    70 -> R.mipmap.bf_3
                    90 -> R.mipmap.bf_4
                    100 -> R.mipmap.bf_5
                    else -> R.mipmap.bf_1
                }
                pj.add(DIYCustomData(bg, cmd.command, cmd.time, cmd.progress))
            } else {
                pj.add(DIYCustomData(-1, cmd.command, cmd.time, cmd.progress, cmd.color))
            }
        }

        if (pj.isNotEmpty()) {
            enterAdapter.addAll(pj)
            binding.rvEnter.smoothScrollToPosition(enterAdapter.itemCount - 1)
            updateEmptyHints()
        }
    }

    override fun onClick(v: View?) {
        when {
            v in listOf(
                binding.selectSuck1,
                binding.selectSuck2,
                binding.selectSuck3,
                binding.selectSuck4,
                binding.selectSuck5,
            ) -> {
                // Each strip holds at most 50 blocks; a tap at 50 shows a toast and adds nothing.
                if (suckAdapter.itemCount >= 50) {
                    Toaster.show("最多只能添加50个色块")
                    return
                }
                // The five buttons map to progress 30, 50, 70, 90 and 100. Reaching else here can
                // only mean selectSuck5, because the outer branch already limited v to these five
                // buttons.
                val data: Pair<Int, Int> = when (v) {
                    binding.selectSuck1 -> Pair(R.mipmap.bf_1, 30)
                    binding.selectSuck2 -> Pair(R.mipmap.bf_2, 50)
                    binding.selectSuck3 -> Pair(R.mipmap.bf_3, 70)
                    binding.selectSuck4 -> Pair(R.mipmap.bf_4, 90)
                    else -> Pair(R.mipmap.bf_5, 100)
                }
                // The command is built for the current deviceId and chosen progress; time is left
                // to the constructor's default value.
                val item = DIYCustomData(
                    data.first,
                    getSxCommandByProgress(deviceId, data.second),
                    progress = data.second
                )
                suckAdapter.add(item)
                binding.rvSuck.smoothScrollToPosition(suckAdapter.itemCount - 1)
                updateEmptyHints()
                // Sends the whole strip rather than only the new block, so what the device gets
                // matches the blocks on screen.
                sendSuckCommands()
            }

            v in listOf(
                binding.selectEnter1,
                binding.selectEnter2,
                binding.selectEnter3,
                binding.selectEnter4,
                binding.selectEnter5,
            ) -> {
                if (enterAdapter.itemCount >= 50) {
                    Toaster.show("最多只能添加50个色块")
                    return
                }
                // Same progress mapping as the first strip, with selectEnter5 as the only view
                // reaching else.
                val data: Pair<Int, Int> = when (v) {
                    binding.selectEnter1 -> Pair(R.mipmap.bf_1, 30)
                    binding.selectEnter2 -> Pair(R.mipmap.bf_2, 50)
                    binding.selectEnter3 -> Pair(R.mipmap.bf_3, 70)
                    binding.selectEnter4 -> Pair(R.mipmap.bf_4, 90)
                    else -> Pair(R.mipmap.bf_5, 100)
                }
                val item = DIYCustomData(
                    data.first,
                    getPjCommandByProgress(deviceId, data.second),
                    progress = data.second
                )
                enterAdapter.add(item)
                binding.rvEnter.smoothScrollToPosition(enterAdapter.itemCount - 1)
                updateEmptyHints()
                // The whole second strip is resent after every added block.
                broadcastEnterCommands()
            }

            v === binding.btnReset -> {
                // Returns early when CountDownUtil.isDoubleClick reports a repeated tap.
                if (CountDownUtil.isDoubleClick()) return
                // submitList(null) empties both strips before the hints are refreshed.
                suckAdapter.submitList(null)
                enterAdapter.submitList(null)
                updateEmptyHints()
                EventBus.getDefault().post(MessageEvent(300))
            }

            v === binding.btnSave -> {
                if (CountDownUtil.isDoubleClick()) return
                // Saving needs at least one block in either strip.
                if (suckAdapter.items.isEmpty() && enterAdapter.items.isEmpty()) {
                    Toaster.show("请先添加色块")
                    return
                }
                // An existing item is saved under its love_name without a prompt; the return
                // leaves onClick, so the name dialog appears only for new patterns.
                diyItem?.apply {
                    saveDiy(love_name)
                    return
                }

                // The text typed in the dialog goes straight to saveDiy as the pattern name.
                InputDialog.show(
                    "输入模式名称",
                    "仅限6个中文或12个英文/数字,不可以用特殊字符",
                    "确定",
                    "取消"
                ).setInputHintText("请输入模式名称").setOkButton { _, _, inputStr ->
                    saveDiy(inputStr)
                    false
                }
            }
        }
    }

    // Devices that need a BLE connection get the commands over it, the others by advertising.
    fun sendSuckCommands() {
        // An empty strip sends the device's stop command once instead of a command list, so
        // removing every block stops output. Otherwise the full list goes out via the looper or
        // loop broadcast call.
        val commands = suckAdapter.items.map {
            Command(it.command, it.time, it.progress)
        }
        if (commands.isEmpty()) {
            if (needBLEConnect(deviceId)) {
                BLEConnect.getInstance().sendConnectCommand(getSxStopCommand(deviceId))
            } else {
                BleAdvertiserHelper.startBroadcast(getSxStopCommand(deviceId))
            }
        } else {
            if (needBLEConnect(deviceId)) {
                BLEConnect.getInstance().sendConnectLooperCommand(commands)
            } else {
                BleAdvertiserHelper.startLoopBroadcast(commands)
            }
        }
    }

    /**
     * Unlike the first strip, the second strip always goes out by advertising, whatever
     * needBLEConnect says, with true passed to both broadcast calls.
     */
    fun broadcastEnterCommands() {
        val commands = enterAdapter.items.map {
            Command(it.command, it.time, it.progress)
        }
        if (commands.isEmpty()) {
            BleAdvertiserHelper.startBroadcast(getPjStopCommand(deviceId), true)
        } else {
            BleAdvertiserHelper.startLoopBroadcast(commands, true)
        }
    }

    /**
     * Called after every change to either strip; each hint shows only while its strip has no
     * blocks.
     */
    fun updateEmptyHints() {
        binding.tvSuckDesc.isVisible = suckAdapter.itemCount <= 0
        binding.tvEnterDesc.isVisible = enterAdapter.itemCount <= 0
    }

    fun saveDiy(name: String) {
        showLoading("保存中...")
        val userId = userAccount
        val sxData = ArrayList<Command>()
        suckAdapter.items.forEach {
            // An imgRes of -1 marks a block that initView loaded with a color, so only those
            // blocks keep their color in the saved command.
            if (it.imgRes == -1) {
                sxData.add(Command(it.command, it.time, it.progress, it.color))
            } else {
                sxData.add(Command(it.command, it.time, it.progress))
            }
        }

        val pjData = ArrayList<Command>()
        enterAdapter.items.forEach {
            if (it.imgRes == -1) {
                pjData.add(Command(it.command, it.time, it.progress, it.color))
            } else {
                pjData.add(Command(it.command, it.time, it.progress))
            }
        }

        // Waveform points hold only progress and time, for every block, colored or not.
        val sxWaveform = ArrayList<WavePoint>()
        suckAdapter.items.forEach {
            sxWaveform.add(WavePoint(it.progress, it.time))
        }

        val pjWaveform = ArrayList<WavePoint>()
        enterAdapter.items.forEach {
            pjWaveform.add(WavePoint(it.progress, it.time))
        }

        // The two maps differ only by the id key, which is present when editing an existing item.
        // Both set editable to 1 and store each list as a JSON string rather than a nested array.
        val body: MutableMap<String, Any?> = diyItem?.let { item ->
            mutableMapOf(
                Pair("id", item.id),
                Pair("deviceId", deviceId),
                Pair("userId", userId),
                Pair("sxCommands", GsonFactory.getSingletonGson().toJson(sxData)),
                Pair("commands", GsonFactory.getSingletonGson().toJson(pjData)),
                Pair("loveName", name),
                Pair("sxWaveform", GsonFactory.getSingletonGson().toJson(sxWaveform)),
                Pair("pjWaveform", GsonFactory.getSingletonGson().toJson(pjWaveform)),
                Pair("editable", 1),
            )
        } ?: run {
            mutableMapOf(
                Pair("deviceId", deviceId),
                Pair("userId", userId),
                Pair("sxCommands", GsonFactory.getSingletonGson().toJson(sxData)),
                Pair("commands", GsonFactory.getSingletonGson().toJson(pjData)),
                Pair("loveName", name),
                Pair("sxWaveform", GsonFactory.getSingletonGson().toJson(sxWaveform)),
                Pair("pjWaveform", GsonFactory.getSingletonGson().toJson(pjWaveform)),
                Pair("editable", 1),
            )
        }
        // The coroutine runs on Dispatchers.IO under the fragment's lifecycleScope, so it is
        // cancelled with that lifecycle; the callback receives this fragment.
        val callback = DiyModeCommonFragmentSaveDiyClosure(this)
        lifecycleScope.launch(
            Dispatchers.IO,
            block = DiyModeCommonFragmentSaveDiyInlinedStartPostClosure("/user/addLoveBaseCommands", body, callback)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here, before the view is built, so initView sees the final deviceId and diyItem.
        // From Android 13 on, the item is read through CompatHelper; earlier versions use
        // getParcelable with the key mode_info.
        arguments?.apply {
            deviceId = getInt("deviceId", 15)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                diyItem = CompatHelper.getDiyItemFromBundle(this) as DiyItem?
            } else {
                diyItem = getParcelable("mode_info")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts the same event 300 as reset when the fragment is destroyed.
        EventBus.getDefault().post(MessageEvent(300))
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentDiyModeCommonBinding {
        // Inflates the layout without attaching it to container, leaving attachment to the
        // fragment framework.
        return FragmentDiyModeCommonBinding.inflate(inflater, container, false)
    }
}
