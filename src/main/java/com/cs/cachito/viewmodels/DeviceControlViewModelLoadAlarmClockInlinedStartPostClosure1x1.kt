/*
 * Captures the AlarmClock type as a Gson TypeToken for later parsing.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.AlarmClock
import com.google.gson.reflect.TypeToken

class DeviceControlViewModelLoadAlarmClockInlinedStartPostClosure1x1 : TypeToken<AlarmClock>()
