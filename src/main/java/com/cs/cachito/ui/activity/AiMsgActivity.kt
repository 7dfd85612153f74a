/*
 * Runs a chat screen with one AI persona. It reads the persona and product ids from the intent,
 * posts each message to the reply endpoint and appends both sides to a RecyclerView list. A reply
 * may carry a command, which goes to a device channel picked from productId: BLEConnect for 25 and
 * 26, and BleAdvertiserHelper for any other value. setupBLE, handlerDevice and onDestroy repeat
 * that same split, so a new product id must be added to all three. The list and adapter are built
 * in setupViews and used with !! afterwards, so they must exist before reply runs.
 */
package com.cs.cachito.ui.activity

import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.AIMsgItem
import com.cs.cachito.data.Reply
import com.cs.cachito.databinding.ActivityAiMsgBinding
import com.cs.cachito.net.Response
import com.cs.cachito.ui.adapter.AiMsgAdapter
import com.cs.cachito.utils.BLEConnect
import com.cs.cachito.data.BleDeviceOptions
import com.cs.cachito.utils.ble.BleAdvertiserHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AiMsgActivity : BaseViewBindingActivity<ActivityAiMsgBinding>() {
    var adapter: AiMsgAdapter? = null
    /**
     * Backing list shared with the adapter; items are appended here first and the adapter is
     * notified afterwards.
     */
    var list: MutableList<AIMsgItem>? = null

    var aiName: String = ""
    var aiIcon: String = ""
    var aiId: Int = 0

    var productId: Int = 0

    override fun getViewBinding(): ActivityAiMsgBinding {
        return ActivityAiMsgBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setupIntentData()
        setupBLE()
        setupViews()
        setupClickListeners()
        // Called last because its callback dereferences list and adapter; init 1 marks this
        // opening request, while user messages send 0.
        reply("初始化", 1)
    }

    private fun setupIntentData() {
        // getStringExtra gives null for a missing key, and toString turns that into the text
        // "null" rather than an empty string.
        aiIcon = intent.getStringExtra("aiIcon").toString()
        aiName = intent.getStringExtra("aiName").toString()
        aiId = intent.getIntExtra("aiId", 0)
        // Read from the "deviceId" extra; when the extra is absent the value is 0, which falls
        // into the advertiser branch of setupBLE.
        productId = intent.getIntExtra("deviceId", 0)
    }

    private fun setupBLE() {
        when(this.productId) {
            25 -> {
                BLEConnect.getInstance().initBle(this,3, "MB06").scan()
            }
            26 -> {
                BLEConnect.getInstance().initBle(this, 1, "MB08").scan()
            }
            else -> {
                BleAdvertiserHelper.initialize(this, BleDeviceOptions(deviceId = productId))
            }
        }
    }

    private fun setupViews() {
        binding.tvAiName.text = aiName
        list = ArrayList()
        adapter = AiMsgAdapter(list!!)
        
        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvMessageList.layoutManager = linearLayoutManager
        binding.rvMessageList.adapter = adapter

        // Setup item click listener
        adapter!!.setOnItemClick { view, item ->
            onMessageItemClick(view, item)
        }
    }

    private fun setupClickListeners() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        
        binding.sendBtn.setOnClickListener {
            onSendClick(inputMethodManager, it)
        }
        binding.backBtn.setOnClickListener {
            onBackClick(it)
        }
        binding.allView.setOnClickListener {
            onAllViewClick(inputMethodManager, it)
        }
    }

    private fun onSendClick(imm: InputMethodManager, view: View) {
        val selfTxt = binding.etSelfTxt.text.toString()
        if (selfTxt.isNotEmpty()) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            
            // User items fill the second and fourth fields (fixed avatar URL and typed text),
            // while replies fill the first and third (aiIcon and reply text).
            list!!.add(AIMsgItem("", "http://img.example/a01_sk/ts/3.jpg", "", selfTxt))
            adapter!!.notifyDataSetChanged()
            
            reply(selfTxt, 0)
            binding.etSelfTxt.setText("")
        }
    }

    private fun reply(text: String, init: Int) {
        val params = mutableMapOf<String, Any>("id" to aiId, "text" to text, "init" to init)

        val callback = object : Response<Reply>() {
            override fun success(ret: Reply) {
                list!!.add(AIMsgItem(aiIcon, "", ret.data.replyTxt, ""))
                handlerDevice(ret.data.command)
                // The item is added before this notify, so itemCount - 1 is the new reply: with 3
                // items, position 2 is inserted and scrolled to.
                adapter!!.notifyItemInserted(adapter!!.itemCount - 1)
                binding.rvMessageList.scrollToPosition(adapter!!.itemCount - 1)
            }
        }
        lifecycleScope.launch(
            Dispatchers.IO,
            block = AiMsgActivityReplyInlinedStartPostClosure("/userVoice/reply", params, callback)
        )
    }
    
    private fun handlerDevice(command: String?) {
        // A null or empty command means the reply needs no device action, so neither channel is
        // touched.
        if (command.isNullOrEmpty()){
            return
        }

        if (productId == 25 || productId == 26) {
            BLEConnect.getInstance().sendConnectCommand(command)
        } else {
            BleAdvertiserHelper.startBroadcast(command)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onAllViewClick(imm: InputMethodManager, view: View) {
        val focusedView = currentFocus
        // The keyboard is hidden only when some view holds focus, since its window token is needed
        // for the call.
        if (focusedView != null) {
            imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
        }
    }

    private fun onMessageItemClick(view: View, item: AIMsgItem) {
        // Message items have no click action.
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases whichever channel setupBLE started for this same productId.
        if (productId == 25 || productId == 26) {
            BLEConnect.getInstance().release()
        } else {
            BleAdvertiserHelper.shutdown()
        }
    }
}
