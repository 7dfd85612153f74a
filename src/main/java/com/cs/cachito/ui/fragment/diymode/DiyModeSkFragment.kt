/*
 * Lets the user build two DIY sequences, one in suckAdapter and one in enterAdapter, and
 * re-broadcasts a row through BleAdvertiserHelper each time a block is added to it. Every button
 * goes to onClick. For an add, onClick appends a DIYCustomData to the matching adapter, scrolls to
 * it and refreshes the empty hints. It then calls that row's broadcast method, which reads the
 * adapter items back into Command objects. The seek bar listeners keep beforeLevel, stopLevel and
 * afterLevel in step with the sliders for later custom blocks. deviceId comes from the fragment
 * arguments and is passed to every command builder.
 */
package com.cs.cachito.ui.fragment.diymode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.diy.DiyModeClickListener
import app.diy.DiyNameInputListener
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.data.Command
import com.cs.cachito.data.DIYCustomData
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.databinding.FragmentDiyModeSkBinding
import com.cs.cachito.ext.getPjCommandByProgress
import com.cs.cachito.ext.getPjStopCommand
import com.cs.cachito.ext.getSxCommandByProgress
import com.cs.cachito.ext.getSxStopCommand
import com.cs.cachito.ext.toTwoHexString
import com.cs.cachito.ui.adapter.DiyModeCustomStrengthAdapter
import com.cs.cachito.ui.view.CustomSeekBar
import com.cs.cachito.utils.CountDownUtil
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.InputDialog
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus

class DiyModeSkFragment : BaseViewBindingFragment<FragmentDiyModeSkBinding>(), View.OnClickListener {
    companion object

    /**
     * These are copies of the slider positions, read only when btnAdd builds a custom block;
     * before and after are scaled by 0.4, while stop keeps the raw progress.
     */
    private var beforeLevel: Int = 0
    private var stopLevel: Int = 0
    private var afterLevel: Int = 0

    /**
     * Stays 0x23 unless the arguments carry deviceId; baseContent is shown only for 0x23.
     */
    var deviceId: Int = 0x23

    /**
     * Lazy, so initListener and initView share the same instance whichever touches it first; suck
     * blocks carry Sx commands, enter blocks Pj stop or custom vibration commands.
     */
    val suckAdapter by lazy { DiyModeCustomStrengthAdapter() }
    val enterAdapter by lazy { DiyModeCustomStrengthAdapter() }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentDiyModeSkBinding =
        FragmentDiyModeSkBinding.inflate(inflater, parent, false)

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
        // The index 0 or 1 is the only difference between the two DiyModeClickListener
        // registrations.
        suckAdapter.setOnItemClickListener(DiyModeClickListener(this, 0))
        enterAdapter.setOnItemClickListener(DiyModeClickListener(this, 1))
        binding.sbBefore.setOnSeekBarChangeListener(object : CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
                // Rounds progress times 0.4 to the nearest integer: progress 100 gives 40,
                // progress 2 gives 0.8 and so 1, and progress 1 gives 0.4 and so 0.
                beforeLevel = (progress * 0.4f).roundToInt()
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
            }

        })
        binding.sbStop.setOnSeekBarChangeListener(object : CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
                // Unlike the before and after sliders, the stop level is stored unscaled.
                stopLevel = progress
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
            }

        })
        binding.sbAfter.setOnSeekBarChangeListener(object : CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
                afterLevel = (progress * 0.4f).roundToInt()
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate, which runs before the fragment's view exists, so view setup sees the
        // argument value; with no arguments the default stays.
        arguments?.let {
            deviceId = it.getInt("deviceId", 0x23)
        }
    }

    override fun initView() {
        binding.rvSuck.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.rvSuck.adapter = suckAdapter
        binding.rvEnter.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.rvEnter.adapter = enterAdapter
        binding.sbBefore.progress = 0
        binding.sbStop.progress = 0
        binding.sbAfter.progress = 0
        // Times starts at 1, so a block added right after setup gets a time of 1 * 1000 = 1000.
        binding.sbTimes.progress = 1
        binding.baseContent.visibility = if (deviceId == 0x23) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View?) {
        // Each button in this group adds one fixed-strength block to the suck row.
        if (listOf(
                binding.selectSuck1,
                binding.selectSuck2,
                binding.selectSuck3,
                binding.selectSuck4,
                binding.selectSuck5,
            ).contains(v)
        ) {
            // Caps each row at 50 blocks; the 51st click only shows a toast.
            if (suckAdapter.itemCount >= 50) {
                Toaster.show("最多只能添加50个色块")
                return
            }
            // Maps the button to an icon and a level; the else branch covers selectSuck5 and gives
            // 100.
            val (imgRes, level) = when (v) {
                binding.selectSuck1 -> Pair(R.mipmap.bf_1, 30)
                binding.selectSuck2 -> Pair(R.mipmap.bf_2, 50)
                binding.selectSuck3 -> Pair(R.mipmap.bf_3, 70)
                binding.selectSuck4 -> Pair(R.mipmap.bf_4, 90)
                else -> Pair(R.mipmap.bf_5, 100)
            }
            val data = DIYCustomData(
                imgRes,
                command = getSxCommandByProgress(deviceId, level),
                progress = level
            )
            suckAdapter.add(data)
            binding.rvSuck.smoothScrollToPosition(suckAdapter.itemCount - 1)
            updateEmptyHints()
            // Broadcasting after add means the new block is already in suckAdapter.items when the
            // commands are rebuilt.
            broadcastSuckCommands()
        } else if (listOf(
                binding.selectEnter1,
                binding.selectEnter2,
                binding.selectEnter3,
                binding.selectEnter4,
                binding.selectEnter5,
            ).contains(v)
        ) {
            if (enterAdapter.itemCount >= 50) {
                Toaster.show("最多只能添加50个色块")
                return
            }
            val (imgRes, level) = when (v) {
                binding.selectEnter1 -> Pair(R.mipmap.bf_1, 30)
                binding.selectEnter2 -> Pair(R.mipmap.bf_2, 50)
                binding.selectEnter3 -> Pair(R.mipmap.bf_3, 70)
                binding.selectEnter4 -> Pair(R.mipmap.bf_4, 90)
                else -> Pair(R.mipmap.bf_5, 100)
            }
            val data = DIYCustomData(
                imgRes,
                command = getPjCommandByProgress(deviceId, level),
                progress = level
            )
            enterAdapter.add(data)
            binding.rvEnter.smoothScrollToPosition(enterAdapter.itemCount - 1)
            updateEmptyHints()
            broadcastEnterCommands()
        } else if (v == binding.btnAdd) {
            // A tap that isDoubleClick flags as repeated is dropped, so one press adds at most one
            // block.
            if (CountDownUtil.isDoubleClick()) return
            // Example: times progress 3 yields a time of 3000.
            val time = binding.sbTimes.progress * 1000
            // With all three sliders at zero, a stop block in emptyColor is added instead of a
            // vibration command. The check uses raw progress, so a before or after progress of 1,
            // which rounds to level 0, still takes the vibration path.
            if (binding.sbBefore.progress <= 0 && binding.sbStop.progress <= 0 && binding.sbAfter.progress <= 0) {
                enterAdapter.add(
                    DIYCustomData(
                        -1,
                        command = getPjStopCommand(deviceId),
                        time,
                        stopLevel,
                        color = enterAdapter.emptyColor,
                    )
                )
                binding.rvEnter.smoothScrollToPosition(enterAdapter.itemCount - 1)
                updateEmptyHints()
                broadcastEnterCommands()
                return
            }
            // Before, stop and after levels are embedded as two-digit hex values
            val vibrateCmd =
                "71000B**-8100-####-0100-" + beforeLevel.toTwoHexString() + stopLevel.toTwoHexString() + afterLevel.toTwoHexString() + "0002"
            val data = DIYCustomData(
                -1,
                command = vibrateCmd,
                time,
                stopLevel,
                color = enterAdapter.getNextColor(),
            )
            enterAdapter.add(data)
            binding.rvEnter.smoothScrollToPosition(enterAdapter.itemCount - 1)
            updateEmptyHints()
            broadcastEnterCommands()
        } else if (v == binding.btnReset) {
            if (CountDownUtil.isDoubleClick()) return
            binding.sbBefore.progress = 0
            binding.sbStop.progress = 0
            binding.sbAfter.progress = 0
            binding.sbTimes.progress = 1
            // Clears both rows without calling either broadcast method and posts MessageEvent(300)
            // instead, the same event onDestroy posts.
            suckAdapter.submitList(null)
            enterAdapter.submitList(null)
            updateEmptyHints()
            EventBus.getDefault().post(MessageEvent(300))
        } else if (v == binding.btnSave) {
            if (CountDownUtil.isDoubleClick()) return
            // Saving needs at least one block in either row; the name dialog's OK button is
            // handled by DiyNameInputListener with TYPE_SK.
            if (suckAdapter.items.isEmpty() && enterAdapter.items.isEmpty()) {
                Toaster.show("请先添加色块")
                return
            }
            InputDialog.show(
                "输入模式名称",
                "仅限6个中文或12个英文/数字,不可以用特殊字符",
                "确定",
                "取消"
            ).setInputHintText("请输入模式名称")
                .setOkButton(DiyNameInputListener(this, DiyNameInputListener.TYPE_SK))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts the same MessageEvent(300) as reset, so leaving the fragment raises the same event
        // as clearing it.
        EventBus.getDefault().post(MessageEvent(300))
    }

    /**
     * Turns every suck block into a Command with its command, time and progress. An empty row gets
     * a single startBroadcast of the Sx stop command in place of the loop.
     */
    fun broadcastSuckCommands() {
        val commands = suckAdapter.items.map {
            Command(it.command, it.time, it.progress)
        }
        if (commands.isEmpty()) {
            BleAdvertiserHelper.startBroadcast(getSxStopCommand(deviceId))
        } else {
            BleAdvertiserHelper.startLoopBroadcast(commands)
        }
    }

    /**
     * Mirrors broadcastSuckCommands for enterAdapter with the Pj stop command, passing true as an
     * extra argument to both calls.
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
     * Each row's description hint is visible only while its adapter holds no items.
     */
    fun updateEmptyHints() {
        binding.tvSuckDesc.visibility =
            if (suckAdapter.itemCount > 0) View.GONE else View.VISIBLE
        binding.tvEnterDesc.visibility =
            if (enterAdapter.itemCount > 0) View.GONE else View.VISIBLE
    }
}
