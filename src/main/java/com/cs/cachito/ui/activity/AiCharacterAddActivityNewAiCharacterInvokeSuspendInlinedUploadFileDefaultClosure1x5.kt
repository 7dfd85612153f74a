/*
 * Another Gson type token holding the Result type for parsing JSON.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.Result
import com.google.gson.reflect.TypeToken

class AiCharacterAddActivityNewAiCharacterInvokeSuspendInlinedUploadFileDefaultClosure1x5 : TypeToken<Result>()
