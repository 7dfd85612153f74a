package com.cs.cachito.viewmodels

import com.cs.cachito.data.AppRemote
import com.google.gson.reflect.TypeToken

/**
 * Remote info type token
 */
class FreeConfigControlViewModelGetRemoteInfoInvokeSuspendInlinedStartPostClosure1x1x1 : TypeToken<AppRemote?>()
