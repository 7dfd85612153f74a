/*
 * Refreshes the chat list's last row after a streamed chat message changes it. If the message
 * carries commands, each command string is turned into a Command with the fixed value 1000, and
 * the list is sent for the activity's device.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.ChatMessage
import com.cs.cachito.data.Command
import com.cs.cachito.ext.executeRemoteCommand
import kotlinx.coroutines.CoroutineScope

internal class AiAgentChatActivityChatClosure1x1x1(
    private val activity: AiAgentChatActivity,
    private val chatMessage: ChatMessage
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.chatAdapter.notifyItemChanged(activity.chatAdapter.itemCount - 1)
        if (chatMessage.command.isNotEmpty()) {
            // deviceId is parsed as an Int here and again at the send, so a non-numeric id throws
            // NumberFormatException.
            val commands: List<Command> = when (activity.deviceId.toInt()) {
                14, 38 ->{
                    // 34-character entries are sent as they are, other entries as a numeric value
                    chatMessage.command.map {
                        if(it.count() == 34){
                            Command(it, 1000)
                        }else{
                            try {
                                // For example "25" becomes Command("", 1000, 25).
                                val value = it.toInt()
                                Command("", 1000, value)
                            }catch (ex: java.lang.Exception){
                                ex.printStackTrace()
                                // A non-numeric entry still yields a Command, built from an empty
                                // string and 1000 only.
                                Command("", 1000)
                            }
                        }
                    }
                }
                else -> {
                    chatMessage.command.map {
                        Command(it, 1000)
                    }
                }

            }
            executeRemoteCommand(commands, activity.deviceId.toInt(), null)
        }
    }
}
