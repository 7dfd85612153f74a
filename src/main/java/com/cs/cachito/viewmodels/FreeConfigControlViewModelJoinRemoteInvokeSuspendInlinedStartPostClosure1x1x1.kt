/*
 * Keeps the Result type as a generic Type token for Gson parsing.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Result
import com.google.gson.reflect.TypeToken

class FreeConfigControlViewModelJoinRemoteInvokeSuspendInlinedStartPostClosure1x1x1 : TypeToken<Result>() {
}
