/*
 * Drives a device's output from a control screen over BLE. initView picks which panels to show
 * from deviceId, wires buttons that append levels 1 to 5 to two step lists, and wires seek bars
 * that build a hex command string played by a looping broadcast. Two Handler runnables each tick
 * every 1000 ms; each tick advances an index through its list and sends that step, or sends a stop
 * command when the list is empty. The sx steps go through BLEConnect when deviceId is 25 or 26 and
 * are advertised otherwise, while pj steps are always advertised. onVisible posts both loops and
 * onInvisible cancels them.
 */
package com.cs.cachito.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.data.Command
import com.cs.cachito.data.DIYData
import com.cs.cachito.databinding.FragmentControlBinding
import com.cs.cachito.ext.toTwoHexString
import com.cs.cachito.ui.adapter.DiyModeStrengthAdapter
import com.cs.cachito.ui.view.CustomSeekBar
import com.cs.cachito.utils.DeviceCommandUtils
import com.cs.cachito.utils.ble.BLEConnect
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import org.greenrobot.eventbus.EventBus

class ControlFragment : BaseViewBindingFragment<FragmentControlBinding>() {

    /**
     * Read from the fragment arguments in onCreate; it chooses the visible panels, the sx
     * transport, the deviceCommandUtils setup and, for 35, the pj playback source.
     */
    var deviceId: Int = 0
    /**
     * Set only in initView, for deviceId 25 or 26; when true, each sx tick sends through
     * BLEConnect instead of advertising.
     */
    private var useConnection = false
    /**
     * Index of the step last sent. It is incremented before use, so with three steps the ticks
     * send index 1, then 2, then 0.
     */
    var count_sx = 0
    var count_pj = 0
    /**
     * Both step lists are handed to their adapters with submitList and then changed in place by
     * the click handlers and the clear button.
     */
    val sxDataList = ArrayList<DIYData>()
    val pjDataList = ArrayList<DIYData>()
    /**
     * Holds full commands saved with the savePj button; they are played only when deviceId is 35.
     */
    val pjCommands = ArrayList<Command>()

    private val sxAdapter by lazy {
        DiyModeStrengthAdapter()
    }

    private val pjAdapter by lazy {
        DiyModeStrengthAdapter()
    }

    /**
     * Last command built by broadcastSxCommand. savePj stores it only when it is non-empty, and
     * initView resets it to empty for ids 22, 23, 34 and 35.
     */
    private var currentCommand = ""
    private val sxHandler = Handler()
    private val pjHandler = Handler()
    var deviceCommandUtils = DeviceCommandUtils()

    /**
     * Every branch ends by reposting this runnable, so the loop runs until sxHandler's callbacks
     * are removed.
     */
    var mSxRunnable: Runnable = object : Runnable {
        override fun run() {
            if (sxDataList.isNotEmpty()) {
                binding.txtDesSx.visibility = View.GONE
                // Taking the modulo after the increment keeps the index in range even after steps
                // are removed: with count_sx at 4 and three steps left, 5 % 3 gives index 2.
                count_sx++
                count_sx %= sxDataList.size
                if (useConnection) {
                    BLEConnect.getInstance().sendConnectCommand(
                        deviceCommandUtils.getSxBaseCommand(sxDataList[count_sx].command)
                    )
                } else {
                    BleAdvertiserHelper.startLoopBroadcast(
                        arrayListOf(
                            Command(
                                deviceCommandUtils.getSxBaseCommand(sxDataList[count_sx].command),
                                1500
                            )
                        )
                    )
                }
            } else {
                // With no steps the device gets a stop command on every tick, and the hint text is
                // shown again.
                if (useConnection) {
                    BLEConnect.getInstance().sendConnectCommand(deviceCommandUtils.getSxStopCommand())
                } else {
                    BleAdvertiserHelper.startBroadcast(deviceCommandUtils.getSxStopCommand())
                }
                binding.txtDesSx.visibility = View.VISIBLE
            }
            sxHandler.postDelayed(this, 1000)
        }
    }

    private val mPjRunnable = object : Runnable {
        override fun run() {
            // For this id the loop plays the saved pjCommands, each with its own stored duration,
            // instead of building commands from pjDataList levels.
            if (deviceId == 35) {
                if (pjCommands.isNotEmpty()) {
                    binding.txtDesPj.visibility = View.GONE
                    count_pj++
                    count_pj %= pjCommands.size
                    BleAdvertiserHelper.startLoopBroadcast(
                        arrayListOf(
                            Command(
                                pjCommands[count_pj].command,
                                pjCommands[count_pj].time
                            )
                        ), true
                    )
                } else {
                    binding.txtDesPj.visibility = View.VISIBLE
                    BleAdvertiserHelper.startBroadcast(
                        deviceCommandUtils.getPJStopCommand(), true
                    )
                }
                // The early return keeps the pjDataList branch below from also running on the same
                // tick.
                pjHandler.postDelayed(this, 1000)
                return
            }
            if (pjDataList.isNotEmpty()) {
                binding.txtDesPj.visibility = View.GONE
                count_pj++
                count_pj %= pjDataList.size
                // Each pj step is sent as a looping broadcast with a duration of 2000; the sx
                // steps use 1500.
                BleAdvertiserHelper.startLoopBroadcast(
                    arrayListOf(
                        Command(
                            deviceCommandUtils.getPjBaseCommand(pjDataList[count_pj].command),
                            2000
                        )
                    ), true
                )
            } else {
                binding.txtDesPj.visibility = View.VISIBLE
                BleAdvertiserHelper.startBroadcast(deviceCommandUtils.getPJStopCommand(), true)
            }
            pjHandler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments deviceId stays 0, which matches no branch of the panel switch, so the
        // layout's default visibility applies.
        arguments?.let {
            deviceId = it.getInt("deviceId", 0)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentControlBinding {
        return FragmentControlBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        if (deviceId == 25 || deviceId == 26) {
            useConnection = true
        }
        // Runs before both loops are first posted at the end of initView, because the runnables
        // build their commands through deviceCommandUtils.
        deviceCommandUtils.init(deviceId)
        // Show only the panels that the device model supports
        when (deviceId) {
            13, 25, 32, 33, 36 -> {
                binding.sxBofangContent.visibility = View.VISIBLE
                binding.pjBofangContent.visibility = View.GONE
                binding.pjDwContent.visibility = View.GONE
                binding.sxDwContent.visibility = View.VISIBLE
                // Only these ids and 24 replace the default texts of the play label and the
                // strength label.
                binding.bofangTx.text =
                    resources.getString(R.string.fragment_control_text_22)
                binding.sxLiduCtv.text =
                    resources.getString(R.string.fragment_control_text_33)
                binding.baseContent.visibility = View.GONE
                binding.savePj.visibility = View.GONE
            }
            15, 26 -> {
                binding.sxBofangContent.visibility = View.VISIBLE
                binding.pjBofangContent.visibility = View.GONE
                binding.pjDwContent.visibility = View.GONE
                binding.sxDwContent.visibility = View.VISIBLE
                binding.baseContent.visibility = View.GONE
                binding.savePj.visibility = View.GONE
            }
            22, 23, 34 -> {
                binding.sxBofangContent.visibility = View.VISIBLE
                binding.pjBofangContent.visibility = View.VISIBLE
                binding.pjDwContent.visibility = View.VISIBLE
                binding.sxDwContent.visibility = View.VISIBLE
                binding.baseContent.visibility = View.GONE
                binding.savePj.visibility = View.GONE
                currentCommand = ""
            }
            24 -> {
                binding.bofangTx.text =
                    resources.getString(R.string.fragment_control_text_22)
                binding.sxBofangContent.visibility = View.VISIBLE
                binding.pjBofangContent.visibility = View.VISIBLE
                binding.pjDwContent.visibility = View.VISIBLE
                binding.sxDwContent.visibility = View.VISIBLE
                binding.sxLiduCtv.text =
                    resources.getString(R.string.fragment_control_text_33)
                binding.baseContent.visibility = View.GONE
                binding.savePj.visibility = View.GONE
            }
            35 -> {
                binding.sxBofangContent.visibility = View.VISIBLE
                binding.pjBofangContent.visibility = View.VISIBLE
                binding.pjDwContent.visibility = View.VISIBLE
                binding.sxDwContent.visibility = View.VISIBLE
                binding.baseContent.visibility = View.VISIBLE
                binding.savePj.visibility = View.VISIBLE
                currentCommand = ""
            }
        }
        binding.sxRv.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.sxRv.adapter = sxAdapter
        binding.pjRv.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.pjRv.adapter = pjAdapter
        // Tapping an item removes that step by position; the same list instance is resubmitted to
        // the adapter.
        sxAdapter.setOnItemClickListener { _, _, it ->
            sxDataList.removeAt(it)
            sxAdapter.submitList(sxDataList)
        }
        pjAdapter.setOnItemClickListener { _, _, it ->
            pjDataList.removeAt(it)
            pjAdapter.submitList(pjDataList)
        }
        binding.sxDw1.setOnClickListener {
            sxDataList.add(DIYData(command = 1))
            sxAdapter.submitList(sxDataList)
        }
        binding.sxDw2.setOnClickListener {
            sxDataList.add(DIYData(command = 2))
            sxAdapter.submitList(sxDataList)
        }
        binding.sxDw3.setOnClickListener {
            sxDataList.add(DIYData(command = 3))
            sxAdapter.submitList(sxDataList)
        }
        binding.sxDw4.setOnClickListener {
            sxDataList.add(DIYData(command = 4))
            sxAdapter.submitList(sxDataList)
        }
        binding.sxDw5.setOnClickListener {
            sxDataList.add(DIYData(command = 5))
            sxAdapter.submitList(sxDataList)
        }
        binding.pjDw1.setOnClickListener {
            pjDataList.add(DIYData(command = 1))
            pjAdapter.submitList(pjDataList)
        }
        binding.pjDw2.setOnClickListener {
            pjDataList.add(DIYData(command = 2))
            pjAdapter.submitList(pjDataList)
        }
        binding.pjDw3.setOnClickListener {
            pjDataList.add(DIYData(command = 3))
            pjAdapter.submitList(pjDataList)
        }
        binding.pjDw4.setOnClickListener {
            pjDataList.add(DIYData(command = 4))
            pjAdapter.submitList(pjDataList)
        }
        binding.pjDw5.setOnClickListener {
            pjDataList.add(DIYData(command = 5))
            pjAdapter.submitList(pjDataList)
        }
        // These locals are captured by the seek bar listeners and the control button, so they keep
        // the latest values between callbacks.
        var strength1 = 0
        var strength2 = 0
        var strength3 = 0
        // Default duration. Releasing any of the first three seek bars resets time4 to it, while
        // seekBarSx4 sets it to progress * 1000, so progress 5 gives 5000.
        var time4 = 100000000

        binding.seekBarSx1.setOnSeekBarChangeListener(object : CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
                strength1 = progress
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
                time4 = 100000000
                // Releasing a strength bar plays the current three strengths at once, always with
                // the default duration.
                broadcastSxCommand(strength1, strength2, strength3, 100000000)
            }
        })
        binding.seekBarSx2.setOnSeekBarChangeListener(object : CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
                strength2 = progress
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
                time4 = 100000000
                broadcastSxCommand(strength1, strength2, strength3, 100000000)
            }
        })
        binding.seekBarSx3.setOnSeekBarChangeListener(object : CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
                strength3 = progress
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
                time4 = 100000000
                broadcastSxCommand(strength1, strength2, strength3, 100000000)
            }
        })
        binding.seekBarSx4.setOnSeekBarChangeListener(object : CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
                time4 = progress * 1000
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
                // Only this bar's release sends the duration it chose; a later release of a
                // strength bar restores the default.
                broadcastSxCommand(
                    strength1, strength2, strength3,
                    time4
                )
            }
        })
        // Resends the current strengths with whatever time4 was last set.
        binding.ivControlBtn.setOnClickListener {
            broadcastSxCommand(
                strength1, strength2, strength3, time4
            )
        }
        // Emptying the lists makes the next ticks send stop commands; for deviceId 35, clearing
        // pjCommands does the same for the saved sequence.
        binding.clearModeBtn.setOnClickListener {
            pjCommands.clear()
            pjDataList.clear()
            pjAdapter.submitList(pjDataList)
            sxDataList.clear()
            sxAdapter.submitList(sxDataList)
        }
        // Starts both loops at once; onVisible posts them again when the fragment becomes visible.
        pjHandler.post(mPjRunnable)
        sxHandler.post(mSxRunnable)
        binding.savePj.setOnClickListener {
            // Pairs the last built command with the current time4, so the saved step plays for
            // that duration in the deviceId 35 loop.
            if (currentCommand.isNotEmpty()) {
                pjCommands.add(Command(currentCommand, time4))
            }
        }
    }

    /**
     * Builds a command from the fixed template, with each strength turned into two characters by
     * toTwoHexString. It loops that command for time4, then cancels the pending pj tick. As a
     * result, the pj loop stays stopped until onVisible posts it again.
     */
    fun broadcastSxCommand(
        strength1: Int, strength2: Int, strength3: Int, time4: Int
    ) {
        currentCommand = "71000B**-8100-####-0100-" +
            strength1.toTwoHexString() +
            strength2.toTwoHexString() +
            strength3.toTwoHexString() +
            "0002"

        BleAdvertiserHelper.startLoopBroadcast(
            arrayListOf(
                Command(
                    currentCommand,
                    time4
                )
            ), true
        )
        // Passing null removes every pending callback and message on pjHandler, including the
        // self-reposting mPjRunnable.
        pjHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Cancels both loops so no commands are sent while the screen is hidden, and posts the integer
     * 300 to the default EventBus.
     */
    override fun onInvisible() {
        super.onInvisible()
        sxHandler.removeCallbacksAndMessages(null)
        pjHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().post(300)
    }

    /**
     * Restarts both loops; the next tick moves on from the saved indexes, which are not reset.
     */
    override fun onVisible() {
        super.onVisible()
        sxHandler.post(mSxRunnable)
        pjHandler.post(mPjRunnable)
    }
}
