/*
 * Subclassing TypeToken captures RandomMode as a runtime Type that Gson can parse into.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.RandomMode
import com.google.gson.reflect.TypeToken

class FreeConfigControlViewModelGetRandomHeartModeInvokeSuspendInlinedStartPostClosure1x1x1 : TypeToken<RandomMode>()
