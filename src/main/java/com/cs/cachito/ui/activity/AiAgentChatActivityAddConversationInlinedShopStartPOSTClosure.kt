/*
 * Gson type token that captures the Result type for fromJson.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.Result
import com.google.gson.reflect.TypeToken

class AiAgentChatActivityAddConversationInlinedShopStartPOSTClosure : TypeToken<Result>() {
}
