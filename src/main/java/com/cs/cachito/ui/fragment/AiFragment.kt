/*
 * Shows the user's AI list in a RecyclerView and reloads it from the server when needed. initView
 * builds the adapter and starts the first load. loadData and deleteLove each launch an IO
 * coroutine whose response callback updates the UI. A successful delete or an AiMessage event
 * leads back to loadData. initListener and the load callback both expect initView to have set the
 * adapter field first.
 */
package com.cs.cachito.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.data.AIMode
import com.cs.cachito.data.AIModeItem
import com.cs.cachito.data.BaseResult
import com.cs.cachito.databinding.FragmentAiBinding
import com.cs.cachito.event.AiMessage
import com.cs.cachito.ext.RemoteParam
import com.cs.cachito.net.Response
import com.cs.cachito.ui.activity.AddAiLoveActivity
import com.cs.cachito.ui.adapter.AiListAdapter
import com.cs.cachito.ext.getUserAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AiFragment : BaseViewBindingFragment<FragmentAiBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() =
            AiFragment().apply {
                arguments = Bundle()
            }
    }

    /**
     * Backing list for the adapter, set in initView to an ArrayList, which is why the cast there
     * holds.
     */
    private var items: List<AIModeItem>? = null
    private var adapter: AiListAdapter? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAiBinding {
        return FragmentAiBinding.inflate(inflater, container, false)
    }

    // Posts the delete request off the main thread and reloads the list on success.
    fun deleteLove(id: Int) {
        lifecycleScope.launch(
            Dispatchers.IO,
            block = AiFragmentDeleteLoveInlinedStartPostClosure(
                "/userVoice/deleteLove",
                mutableMapOf(
                    "id" to id,
                ),
                object : Response<BaseResult>() {
                    override fun success(t: BaseResult) {
                        // Reloads the whole list instead of removing the one item locally.
                        loadData()
                    }
                },
            )
        )
    }

    private fun loadData() {
        // Reads the account before the launch, on the calling thread, and sends it as the request
        // parameter.
        val accid = getUserAccount()
        lifecycleScope.launch(
            Dispatchers.IO,
            block = AiFragmentLoadDataInlinedStartPostClosure(
                "/userVoice/list",
                RemoteParam(accid),
                object : Response<AIMode>() {
                    override fun success(t: AIMode) {
                        // Replaces the adapter's items with the server list and redraws every row,
                        // because no per-item change is known.
                        adapter!!.setRemoteItems(t.data)
                        adapter!!.notifyDataSetChanged()
                    }
                },
            )
        )
    }

    override fun initListener() {
        // With the null-check call, no item click handler is attached unless initView has already
        // created the adapter.
        adapter?.setOnItemClick(AiFragmentInitListenerClosure(this))
        binding.addAIBtn.setOnClickListener {
            startActivity(Intent(context, AddAiLoveActivity::class.java))
        }
    }

    override fun initView() {
        items = ArrayList()
        adapter = AiListAdapter(items as ArrayList<AIModeItem>)
        binding.rvAiList.layoutManager = LinearLayoutManager(context)
        binding.rvAiList.adapter = adapter

        loadData()
    }

    /**
     * Because the subscription is sticky, an AiMessage posted before this subscriber registers is
     * still delivered, and the list reloads on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onAddAiRet(mode: AiMessage) {
        loadData()
    }
}
