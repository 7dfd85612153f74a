/*
 * Receives a parsed Mode from the network flow. When it carries data, the collector replaces the
 * device's stored modes and Cachito modes in LitePal, then posts both lists to the LiveData. A
 * Mode with null data, as emitted by ModesByNetFallback or ModesByNetMapCollector on failure,
 * posts two empty lists and leaves the database untouched. The view model supplies only the device
 * id that scopes the deletes.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData

import com.cs.cachito.data.CachitoMode
import com.cs.cachito.data.CachitoModeDb
import com.cs.cachito.data.Mode
import com.cs.cachito.data.ModeDb
import com.hjq.gson.factory.GsonFactory

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

import org.litepal.LitePal

internal class ModesByNetCollector<T>(
    private val liveData: MutableLiveData<Pair<List<CachitoMode>, List<CachitoMode>>>, private val model: DeviceControlViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The value must be a Mode; anything else makes emit throw a ClassCastException.
        value as Mode

        val modeList = value.data

        if (modeList == null) {
            liveData.postValue(Pair(emptyList(), emptyList()))
        } else {
            /*保存模式*/
            LitePal.deleteAll(ModeDb::class.java, "device_id=?", "${model.deviceId}")

            val modeDbList = ArrayList<ModeDb>()

            for (mode in modeList.modes) {
                // Commands and qds are stored as JSON strings produced by Gson.
                modeDbList.add(
                    ModeDb(
                        GsonFactory.getSingletonGson().toJson(mode.commands),
                        mode.description,
                        mode.device_id,
                        mode.id,
                        0,
                        mode.name,
                        0,
                        mode.pic,
                        GsonFactory.getSingletonGson().toJson(mode.qds),
                        0
                    )
                )
            }

            LitePal.saveAll(modeDbList)

            /*保存 Cachito 模式*/
            LitePal.deleteAll(CachitoModeDb::class.java, "device_id=?", "${model.deviceId}")

            val cachitoModeDbList = ArrayList<CachitoModeDb>()

            for (mode in modeList.cachitoModes) {
                cachitoModeDbList.add(
                    CachitoModeDb(
                        GsonFactory.getSingletonGson().toJson(mode.commands),
                        mode.description,
                        mode.device_id,
                        mode.id,
                        0,
                        mode.name,
                        0,
                        mode.pic,
                        GsonFactory.getSingletonGson().toJson(mode.qds),
                        0
                    )
                )
            }

            LitePal.saveAll(cachitoModeDbList)

            // postValue can be called from the collecting coroutine's thread; the LiveData
            // receives the network lists, not rows read back from the database.
            liveData.postValue(Pair(modeList.modes, modeList.cachitoModes))
        }
    }
}
