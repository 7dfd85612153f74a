/*
 * Gson type token capturing AiConversationList for parsing responses.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.AiConversationList
import com.google.gson.reflect.TypeToken

class AiAgentChatActivityUpdateEmptyTitleInlinedShopStartPOSTClosure : TypeToken<AiConversationList>()
