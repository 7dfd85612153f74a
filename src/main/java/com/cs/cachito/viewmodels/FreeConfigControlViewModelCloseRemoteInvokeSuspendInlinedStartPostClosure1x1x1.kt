/*
 * Captures Result as a Gson TypeToken, so its full runtime Type can be passed to parsing.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Result
import com.google.gson.reflect.TypeToken

class FreeConfigControlViewModelCloseRemoteInvokeSuspendInlinedStartPostClosure1x1x1 : TypeToken<Result>()
