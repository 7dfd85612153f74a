package com.cs.cachito.ui.activity

import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.QuickAdapterHelper
import com.coze.openapi.client.connversations.CreateConversationReq
import com.coze.openapi.service.auth.TokenAuth
import com.coze.openapi.service.service.CozeAPI
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.AiCharacterInfo
import com.cs.cachito.data.AiConversationInfo
import com.cs.cachito.data.ChatMessage
import com.cs.cachito.data.ChatMessageType
import com.cs.cachito.databinding.ActivityAiAgentChatBinding
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.getUserToken
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.loadImage
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ext.showLoading
import com.cs.cachito.ext.visible
import com.cs.cachito.net.ApiServiceShopStartPOSTInlinedShopPostDefaultClosure
import com.cs.cachito.ui.adapter.AiAgentChatAdapter
import com.cs.cachito.ui.adapter.AiConversationListAdapter
import com.cs.cachito.ui.view.VoiceInputView
import com.cs.cachito.ui.view.VoiceSpeakTextView
import com.cs.cachito.utils.MMKVUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.days
import dev.utils.common.DateUtils

/**
 * AI 智能体对话（Coze）：文字/语音发送，流式回复，回复中的指令下发设备；侧边栏为历史会话（切换、重命名、删除、新对话）
 */
class AiAgentChatActivity : BaseViewBindingActivity<ActivityAiAgentChatBinding>() {

    /**
     * This defaults to 0 when the extra is absent. It keys the cached conversation id.
     */
    internal val deviceId by lazy { intent.getIntExtra("deviceId", 0) }

    val characterInfo: AiCharacterInfo by lazy { AiAgentChatProvider(this, 1).invoke() as AiCharacterInfo }

    // 人物设定（PERSON_DETAILS）
    val chatSupportLazy = lazy { AiAgentChatProvider(this, 2).invoke() as String }

    val chatAdapter by lazy { AiAgentChatProvider(this, 0).invoke() as AiAgentChatAdapter }

    val drawerAdapter by lazy { AiConversationListAdapter() }

    lateinit var helper: QuickAdapterHelper

    val botId = BOT_ID

    val userAccount: String get() = getUserAccount()

    /**
     * The system property cachito.backend, when set, overrides the default Coze host.
     */
    val cozeAPI: CozeAPI by lazy {
        CozeAPI.Builder()
            .baseURL(System.getProperty("cachito.backend") ?: "https://api.coze.cn")
            .auth(TokenAuth(COZE_TOKEN))
            .build()
    }

    /**
     * Empty means no conversation is chosen yet. getOrCreateConversationId fills it.
     */
    var currentSessionId = ""

    /**
     * While true, sendMessage ignores new messages.
     */
    var isSending = false

    // 历史消息分页游标（Coze after_id）
    var draftText = ""

    // 会话标题最大长度，也作为每页消息条数
    val maxTitleLength = 20

    override fun getViewBinding(): ActivityAiAgentChatBinding = ActivityAiAgentChatBinding.inflate(layoutInflater)

    override fun initView() {
        binding.tvAiName.text = characterInfo.characterName
        binding.drawerContent.tvName.text = characterInfo.characterName
        loadImage(characterInfo.characterAvatar, binding.drawerContent.ivAvatar)

        binding.rvMessageList.layoutManager = LinearLayoutManager(this)
        helper = QuickAdapterHelper.Builder(chatAdapter)
            .setLeadingLoadStateAdapter(AiAgentChatActivitySetupRecyclerViewClosure(this))
            .attachTo(binding.rvMessageList)
        binding.drawerContent.rvData.layoutManager = LinearLayoutManager(this)
        binding.drawerContent.rvData.adapter = drawerAdapter

        binding.voiceView.gone()
        lifecycleScope.launch(Dispatchers.IO, block = AiAgentChatActivitySetDefaultUserVariableClosure(this))
        // This reuses the cached conversation for this device instead of forcing a new one.
        getChatData(true, false)
    }

    override fun initListener() {
        binding.backBtn.setOnDebouncedClick { finish() }
        binding.ivMenu.setOnDebouncedClick { loadDrawerData(true) }
        binding.btnSend.setOnDebouncedClick {
            // Text that is empty after trimming is not sent. The field is cleared before sending.
            val text = binding.etMessage.text?.toString()?.trim() ?: ""
            if (text.isNotEmpty()) {
                binding.etMessage.setText("")
                sendMessage(text)
            }
        }
        binding.btnVoice.setOnDebouncedClick {
            binding.inputView.gone()
            binding.voiceView.visible()
            // Permission is re-checked each time the voice panel opens, since it may have changed
            // in settings.
            binding.btnSpeak.hasPermission = XXPermissions.isGrantedPermission(this, PermissionLists.getRecordAudioPermission())
        }
        binding.btnKeyboard.setOnDebouncedClick {
            binding.voiceView.gone()
            binding.inputView.visible()
        }
        binding.btnSpeak.setOnStatusListener(object : VoiceSpeakTextView.OnStatusListener {
            override fun onPressDown() {
                // Without permission, the press only requests it; recording starts on a later
                // press.
                if (!binding.btnSpeak.hasPermission) {
                    requestRecordPermission()
                    return
                }
                binding.voiceInputTv.text = "松开发送，上滑取消"
                binding.voiceInputView.visible()
                binding.voiceInputView.startRecording()
            }

            override fun onMoveUp() {
                binding.voiceInputTv.text = "松开手指，取消发送"
            }

            override fun onCancelMoveUp() {
                binding.voiceInputTv.text = "松开发送，上滑取消"
            }

            override fun onCancel() {
                binding.voiceInputView.gone()
                binding.voiceInputView.cancelRecording()
            }

            override fun onFinish() {
                binding.voiceInputView.gone()
                showLoading("识别中...")
                binding.voiceInputView.stopRecording()
            }
        })
        binding.voiceInputView.setOnRecordTextListener(object : VoiceInputView.OnRecordTextListener {
            override fun onRecordText(text: String) {
                lifecycleScope.launch(Dispatchers.Main, block = AiAgentChatActivityInitListenerOnRecordTextClosure9x1(this@AiAgentChatActivity, text))
            }
        })

        binding.drawerContent.btnNewChat.setOnDebouncedClick {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            draftText = ""
            chatAdapter.submitList(emptyList())
            // Passing true for force skips the cached id, so a fresh Coze conversation is created.
            getChatData(true, true)
        }
        drawerAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            // Rows with id 0 are the group headers (本周/本月/更早) built in getConversationList. They
            // ignore clicks and long clicks.
            if (item.id == 0) return@setOnItemClickListener
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            // Tapping the conversation already open only closes the drawer.
            if (item.sessionId == currentSessionId) return@setOnItemClickListener
            currentSessionId = item.sessionId
            // The chosen conversation becomes the cached one for this device, so the next visit
            // resumes it.
            MMKVUtil.setConversationId(deviceId, currentSessionId)
            drawerAdapter.index = position
            drawerAdapter.notifyDataSetChanged()
            draftText = ""
            chatAdapter.submitList(emptyList())
            // No conversation lookup is needed because currentSessionId was just set.
            getChatData(false, false)
        }
        drawerAdapter.setOnItemLongClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            if (item == null || item.id == 0) return@setOnItemLongClickListener false
            BottomMenu.show(arrayOf<CharSequence>("重命名", "删除"))
                .setTitle("选择操作")
                .setOnMenuItemClickListener { _, _, index ->
                    if (index == 0) {
                        InputDialog.show("重命名", "请输入对话名称", "确定", "取消", item.chatTitle)
                            .setOkButton { _, _, inputStr ->
                                showLoading()
                                lifecycleScope.launch(
                                    Dispatchers.IO,
                                    block = AiAgentChatActivityUpdateConversationTitleClosure(item.id, this, inputStr)
                                )
                                false
                            }
                    } else {
                        MessageDialog.show("删除提示", "您确定删除该对话吗？", "删除", "取消")
                            .setCancelable(false)
                            .setOkButton(ConfirmDialogClickListener(this, item, 0))
                    }
                    false
                }
            // Returning true consumes the long click, so it does not also count as a click.
            true
        }
    }

    private fun requestRecordPermission() {
        XXPermissions.with(this)
            .permission(PermissionLists.getRecordAudioPermission())
            .request(object : OnPermissionCallback {
                override fun onResult(grantedList: MutableList<IPermission>, deniedList: MutableList<IPermission>) {
                    if (deniedList.isEmpty()) {
                        binding.btnSpeak.hasPermission = true
                    } else if (XXPermissions.isDoNotAskAgainPermissions(this@AiAgentChatActivity, deniedList)) {
                        MessageDialog.show("权限申请", "请前往设置授予录音权限，以便于语音输入", "去设置", "取消")
                            .setCancelable(false)
                            .setOkButton(ConfirmDialogClickListener(this@AiAgentChatActivity, deniedList, 1))
                    } else {
                        Toaster.show("请授予录音权限")
                    }
                }
            })
    }

    fun sendMessage(message: String) {
        // Only one message is in flight at a time; taps during a reply are dropped.
        if (isSending) return
        isSending = true
        binding.emptyPlace.gone()
        chatAdapter.add(ChatMessage(type = ChatMessageType.USER, message = message))
        // An empty AI message is added as the last row to hold the reply.
        chatAdapter.add(ChatMessage(type = ChatMessageType.AI, message = ""))
        scrollToBottom()
        lifecycleScope.launch(Dispatchers.IO, block = AiAgentChatActivityChatClosure(this, message))
    }

    fun scrollToBottom() {
        // helper.adapter also counts the load-state row, so itemCount - 1 is the last row overall.
        binding.rvMessageList.scrollToPosition(helper.adapter.itemCount - 1)
    }

    fun refreshChatView() {
        binding.tvAiName.text = characterInfo.characterName
        if (chatAdapter.items.isEmpty()) binding.emptyPlace.visible()
    }

    /** 取得（或新建）当前会话的 Coze 会话 id：按账号+设备缓存；新建的会话登记到服务端会话列表 */
    suspend fun getOrCreateConversationId(force: Boolean) {
        // With force set, the cached id is ignored. When no id exists, a new Coze conversation is
        // created, cached and registered on the server.
        currentSessionId = if (force) "" else MMKVUtil.getConversationId(deviceId)
        if (currentSessionId.isEmpty()) {
            currentSessionId = cozeAPI.conversations().create(CreateConversationReq()).conversation.id
            MMKVUtil.setConversationId(deviceId, currentSessionId)
            // A new conversation is registered with an empty title; updateEmptyTitle names it
            // later.
            addConversation()
        }
        // The list is refreshed in both cases so the drawer highlight follows currentSessionId.
        getConversationList()
    }

    private suspend fun addConversation() {
        val params = mutableMapOf<String, Any>(
            "account" to userAccount,
            "characterId" to characterInfo.id,
            "sessionId" to currentSessionId,
            "chatTitle" to ""
        )
        AiAgentChatActivityAddConversationInlinedShopStartPOSTClosure2(
            flow(ApiServiceShopStartPOSTInlinedShopPostDefaultClosure("/virtual/addChat", getUserToken(), userAccount, params)),
            AiAgentChatActivityAddConversationInlinedShopStartPOSTClosure().type
        ).catch(AiAgentChatActivityAddConversationInlinedShopStartPOSTClosure3()).firstOrNull()
    }

    fun getChatData(needConversation: Boolean, forceNewConversation: Boolean) {
        lifecycleScope.launch(
            Dispatchers.IO,
            block = AiAgentChatActivityGetChatDataClosure(needConversation, this, forceNewConversation)
        )
    }

    /** 空标题的会话以第一条用户消息为标题 */
    suspend fun updateEmptyTitle(title: String) {
        val params = mutableMapOf<String, Any>(
            "account" to userAccount,
            "sessionId" to currentSessionId,
            "chatTitle" to title.take(maxTitleLength)
        )
        val result = AiAgentChatActivityUpdateEmptyTitleInlinedShopStartPOSTClosure2(
            flow(ApiServiceShopStartPOSTInlinedShopPostDefaultClosure("/virtual/updateEmptyTitle", getUserToken(), userAccount, params)),
            AiAgentChatActivityUpdateEmptyTitleInlinedShopStartPOSTClosure().type
        ).catch(AiAgentChatActivityUpdateEmptyTitleInlinedShopStartPOSTClosure3()).firstOrNull()
        // The drawer reloads only when the server returns code 0.
        if (result?.code == 0) getConversationList()
    }

    fun reloadDrawerData() {
        loadDrawerData(false)
    }

    fun loadDrawerData(open: Boolean) {
        // The list is fetched off the main thread; the drawer opens only after it is loaded.
        lifecycleScope.launch(Dispatchers.IO) {
            getConversationList()
            if (open) {
                withContext(Dispatchers.Main) {
                    binding.drawerLayout.openDrawer(GravityCompat.START)
                }
            }
        }
    }

    /** 取当前人物的会话列表，按本周/本月/更早分组放入侧边栏 */
    suspend fun getConversationList() {
        // Only the first page of up to 100 conversations is requested; any beyond that are not
        // shown.
        val params = mutableMapOf<String, Any>("account" to userAccount, "characterId" to characterInfo.id, "pageNum" to 1, "pageSize" to 100)
        val result = AiAgentChatActivityGetConversationListInlinedShopStartPOSTClosure2(
            flow(ApiServiceShopStartPOSTInlinedShopPostDefaultClosure("/virtual/chatList", getUserToken(), userAccount, params)),
            AiAgentChatActivityGetConversationListInlinedShopStartPOSTClosure().type
        ).catch(AiAgentChatActivityGetConversationListInlinedShopStartPOSTClosure3()).firstOrNull()
        val chatList = result?.data?.pageChat?.list ?: return
        val weekDataList = arrayListOf<AiConversationInfo>()
        val monthDataList = arrayListOf<AiConversationInfo>()
        val earlyDataList = arrayListOf<AiConversationInfo>()
        val currentTime = System.currentTimeMillis()
        chatList.forEach { rowData ->
            val timeLong = DateUtils.parseLong(rowData.recordTime).takeIf { it != -1L } ?: 0L
            val timeDiff = currentTime - timeLong
            // Groups are rolling ages, not calendar weeks or months. Bounds are inclusive: 7 days
            // old goes to 本周, 10 days to 本月, 31 days to 更早.
            if (timeDiff <= 7.days.inWholeMilliseconds) {
                weekDataList.add(rowData)
            } else if (timeDiff <= 30.days.inWholeMilliseconds) {
                monthDataList.add(rowData)
            } else {
                earlyDataList.add(rowData)
            }
        }
        weekDataList.sortWith(AiAgentChatActivityLoadDrawerDataInvokeSuspendLambdaInlinedSortByDescendingClosure1x6x1())
        monthDataList.sortWith(AiAgentChatActivityLoadDrawerDataInvokeSuspendLambdaInlinedSortByDescendingClosure1x6x2())
        earlyDataList.sortWith(AiAgentChatActivityLoadDrawerDataInvokeSuspendLambdaInlinedSortByDescendingClosure1x6x3())
        val conversationTmpList = arrayListOf<AiConversationInfo>()
        if (weekDataList.isNotEmpty()) {
            // Headers use id 0 so the click handlers can tell them from real conversations.
            conversationTmpList.add(AiConversationInfo(0, "", 0, "本周", "", 0, ""))
            conversationTmpList.addAll(weekDataList)
        }
        if (monthDataList.isNotEmpty()) {
            conversationTmpList.add(AiConversationInfo(0, "", 0, "本月", "", 0, ""))
            conversationTmpList.addAll(monthDataList)
        }
        if (earlyDataList.isNotEmpty()) {
            conversationTmpList.add(AiConversationInfo(0, "", 0, "更早", "", 0, ""))
            conversationTmpList.addAll(earlyDataList)
        }
        // This is -1 when the current conversation is not in the list, so no row is highlighted.
        drawerAdapter.index = conversationTmpList.indexOfFirst { it.sessionId == currentSessionId }
        // The adapter is updated on the main thread.
        withContext(Dispatchers.Main, AiAgentChatActivityLoadDrawerDataClosure1x3(this, conversationTmpList))
    }

    companion object {
        // Coze 智能体 id 与访问令牌（不在源码中）
        const val BOT_ID = ""
        const val COZE_TOKEN = ""
    }
}
