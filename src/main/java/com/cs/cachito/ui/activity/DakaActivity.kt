/*
 * Loads a per-user summary from the server and shows it as a total count plus a vertical device
 * list. initView shows a wait dialog, then starts an IO coroutine that posts the user id as JSON,
 * reads the body as text and parses it into Daka. Back on the main thread, a code of 0 sends the
 * result to the callback's success path; anything else goes to its fail path. Both paths close the
 * dialog.
 */
package com.cs.cachito.ui.activity

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.Daka
import com.cs.cachito.databinding.ActivityDakaBinding
import com.cs.cachito.ext.userAccount
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.cs.cachito.ui.adapter.DakaListAdapter
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.kongzue.dialogx.dialogs.WaitDialog
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.call.body
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DakaActivity: BaseViewBindingActivity<ActivityDakaBinding>() {

    companion object {
        const val initialIndex = 0;
    }

    override fun getViewBinding(): ActivityDakaBinding {
        return ActivityDakaBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.backBtn.setOnClickListener { finish() }

        // The dialog stays up until one of the two callback methods dismisses it, so every exit
        // from the flow must reach one of them.
        WaitDialog.show("加载中...")
        var map = mutableMapOf<String, Any>("userId" to userAccount)
        var callback = object : Response<Daka>() {
            // Runs on the main thread because collect switches to Dispatchers.Main, so touching
            // views here is allowed.
            override fun success(t: Daka) {
                var daka = t
                WaitDialog.dismiss()
                binding.gcAllCount.text = daka.data.all_gc_count.toString()
                var adapter = DakaListAdapter(daka.data.devices)
                var manager = LinearLayoutManager(this@DakaActivity, LinearLayoutManager.VERTICAL, false)
                binding.dakaList.layoutManager = manager
                binding.dakaList.adapter = adapter
            }

            override fun fail(msg: String) {
                WaitDialog.dismiss()
            }
        }
        // lifecycleScope cancels the request if the activity is destroyed before the response
        // arrives.
        lifecycleScope.launch(Dispatchers.IO) {
            val listType = object : TypeToken<Daka>() {}.type
            flow {
                var response = CsGO.client.post(CsGO.main_host + "/user/getUserGcCount") {
                    contentType(ContentType.Application.Json)
                    setBody(GsonFactory.getSingletonGson().toJsonTree(map))
                }
                // A non-2xx status throws here, and the catch below turns it into a null result.
                if (!response.status.isSuccess()) {
                    throw Exception("failed with status: ${response.status}")
                }
                emit(response.body<String>())
            }.map {
                // A body that cannot be parsed is passed on as null
                var result: Daka? = null
                try {
                    result = GsonFactory.getSingletonGson().fromJson(it, listType)
                } catch (e: Exception) {
                }
                result
            }.catch {
                it.printStackTrace()
                emit(null)
            }.collect { result ->
                withContext(Dispatchers.Main) {
                    // Example: code 0 shows the data, while code 1 or a null result calls fail
                    // with the server message or an empty string.
                    if (result != null && result.code == 0) {
                        callback.success(result)
                    } else {
                        callback.fail(result?.message ?: "")
                    }
                }
            }
        }
    }
}
