/*
 * Forwards an alarm-clock request's outcome into the LiveData, posting the reply's data on success
 * and null on failure.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.AlarmClock
import com.cs.cachito.data.Clock
import com.cs.cachito.net.Response

class DeviceControlViewModelLoadAlarmClockClosure(private val liveData: MutableLiveData<Clock?>) : Response<AlarmClock>() {
    override fun fail(msg: String) {
        // The failure message is dropped.
        liveData.postValue(null)
    }

    override fun success(t: AlarmClock) {
        liveData.postValue(t.data)
    }
}
