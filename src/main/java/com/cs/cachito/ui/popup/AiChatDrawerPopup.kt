/*
 * Shows a side drawer listing the AI conversations for one character, with the character's name
 * and avatar at the top. On creation it binds the views and wires up the new-chat button and item
 * clicks. It then builds the list on the IO dispatcher: the new chat comes first if there is one,
 * then past chats split into week, month and earlier buckets, each under a header row. The
 * finished list is handed to the adapter on the main thread. The add callback fires from the
 * new-chat button, and callback receives the picked sessionId; both dismiss the drawer afterwards.
 */
package com.cs.cachito.ui.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.AiCharacterInfo
import com.cs.cachito.data.AiConversationInfo
import com.cs.cachito.data.AiConversationListData
import com.cs.cachito.ext.loadImage
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ui.adapter.AiConversationListAdapter
import com.hjq.gson.factory.GsonFactory
import com.hjq.shape.layout.ShapeLinearLayout
import com.lxj.xpopup.core.DrawerPopupView
import com.orhanobut.logger.Logger
import dev.utils.app.BarUtils
import dev.utils.common.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.days

/**
 * conversationID is the session to look up in the built list; when conversationListData is null,
 * an empty list is submitted.
 */
class AiChatDrawerPopup(
    context: Context,
    private val aiCharacterInfo: AiCharacterInfo,
    private val conversationID: String,
    private val conversationListData: AiConversationListData? = null,
    private val add: () -> Unit = {},
    private val callback: (String) -> Unit = {},
) : DrawerPopupView(context) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var statusbar: View
    private lateinit var ivAvatar: ImageView
    private lateinit var tvName: TextView
    private lateinit var rvData: RecyclerView
    private lateinit var btnNewChat: ShapeLinearLayout

    private val adapter by lazy {
        AiConversationListAdapter()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_drawer_ai_chat
    }

    override fun onCreate() {
        statusbar = findViewById(R.id.statusbar)
        ivAvatar = findViewById(R.id.iv_avatar)
        tvName = findViewById(R.id.tv_name)
        rvData = findViewById(R.id.rv_data)
        btnNewChat = findViewById(R.id.btn_new_chat)

        // The spacer view is stretched to the status bar height; if it has no layout params yet,
        // it is left as it is.
        statusbar.layoutParams?.also {
            it.height = BarUtils.getStatusBarHeight2()
            statusbar.layoutParams = it
        }

        tvName.text = aiCharacterInfo.characterName
        context.loadImage(aiCharacterInfo.characterAvatar, ivAvatar)

        rvData.layoutManager = LinearLayoutManager(context)
        rvData.adapter = adapter

        Logger.d("conversationListData: ${GsonFactory.getSingletonGson().toJson(this.conversationListData)}")

        btnNewChat.setOnDebouncedClick {
            add()
            dismiss()
        }

        // Item clicks report the tapped row's sessionId, or an empty string when the adapter
        // returns no item, and then close the drawer.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            callback(item?.sessionId ?: "")
            dismiss()
        }
        (context as BaseViewBindingActivity<*>).lifecycleScope.launch(Dispatchers.IO) {
            val conversationTmpList = arrayListOf<AiConversationInfo>()
            // The new chat is put at the top only when it is present and its id is positive.
            if (conversationListData?.newChat != null && conversationListData.newChat.id > 0) {
                conversationTmpList.add(conversationListData.newChat)
            }
            conversationListData?.pageChat?.also { chat ->
                val weekDataList = arrayListOf<AiConversationInfo>()
                val monthDataList = arrayListOf<AiConversationInfo>()
                val earlyDataList = arrayListOf<AiConversationInfo>()
                val currentTime = System.currentTimeMillis()
                // Each row is bucketed by age. For example, a row recorded 3 days ago has a
                // timeDiff of 3 days, which is within 7 days, so it goes to the week list. A row
                // from 10 days ago fails that test but passes the 30-day one and goes to the month
                // list. A row with a future time gives a negative diff and also lands in the week
                // list.
                chat.list.forEach { rowData ->
                    // an unparsable time (-1) counts as 0
                    val timeLong = DateUtils.parseLong(rowData.recordTime).takeIf { it != -1L } ?: 0L
                    // With timeLong at 0 the diff equals the current epoch time, so unparsable
                    // rows always end up in the earlier bucket.
                    val timeDiff = currentTime - timeLong
                    val weekDiff = 7.days.inWholeMilliseconds
                    val monthDiff = 30.days.inWholeMilliseconds
                    if (timeDiff <= weekDiff) {
                        weekDataList.add(rowData)
                    } else if (timeDiff <= monthDiff) {
                        monthDataList.add(rowData)
                    } else {
                        earlyDataList.add(rowData)
                    }
                }

                // Each bucket is ordered by descending recordTime, comparing the recordTime values
                // themselves rather than the parsed timestamps.
                if (weekDataList.size > 1) weekDataList.sortByDescending { it.recordTime }
                if (monthDataList.size > 1) monthDataList.sortByDescending { it.recordTime }
                if (earlyDataList.size > 1) earlyDataList.sortByDescending { it.recordTime }

                // A placeholder header row goes before each non-empty bucket, so an empty bucket
                // adds neither a header nor rows.
                if (weekDataList.isNotEmpty()) {
                    conversationTmpList.add(
                        AiConversationInfo(0, "", 0, "本周", "", 0, "")
                    )
                    conversationTmpList.addAll(weekDataList)
                }
                if (monthDataList.isNotEmpty()) {
                    conversationTmpList.add(
                        AiConversationInfo(0, "", 0, "本月", "", 0, "")
                    )
                    conversationTmpList.addAll(monthDataList)
                }
                if (earlyDataList.isNotEmpty()) {
                    conversationTmpList.add(
                        AiConversationInfo(0, "", 0, "更早", "", 0, "")
                    )
                    conversationTmpList.addAll(earlyDataList)
                }
            }

            // indexOfFirst gives -1 when no row carries conversationID; the result is set on the
            // adapter before the list is submitted.
            val index = conversationTmpList.indexOfFirst { it.sessionId == conversationID }
            adapter.index = index
            // submitList runs on the main thread, while the list itself was built on the IO
            // dispatcher.
            withContext(Dispatchers.Main) {
                adapter.submitList(conversationTmpList)
            }
        }
    }
}
