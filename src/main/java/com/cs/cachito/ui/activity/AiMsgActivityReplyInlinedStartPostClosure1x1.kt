/*
 * Captures Reply as a Gson TypeToken so its runtime type can be handed to decoding.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.Reply
import com.google.gson.reflect.TypeToken

class AiMsgActivityReplyInlinedStartPostClosure1x1 : TypeToken<Reply>()
