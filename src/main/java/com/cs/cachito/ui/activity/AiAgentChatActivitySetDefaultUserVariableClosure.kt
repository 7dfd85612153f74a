/*
 * Writes three device variables for the current user on the activity's bot, then reads that user's
 * variables back and logs them as JSON. Both requests go through activity.cozeAPI.variables() with
 * the same connectorUID (userAccount) and botID. Any exception from either call is printed and
 * swallowed, so the coroutine still finishes normally.
 */
package com.cs.cachito.ui.activity

import com.coze.openapi.client.variables.RetrieveVariableReq
import com.coze.openapi.client.variables.UpdateVariableReq
import com.coze.openapi.client.variables.model.VariableValue
import com.hjq.gson.factory.GsonFactory
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope

class AiAgentChatActivitySetDefaultUserVariableClosure(
    private val activity: AiAgentChatActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 更新多个变量值
        try {
            // Each of the three keywords gets the same string value "40". If this call throws, the
            // retrieve below is skipped because both calls share one try block.
            activity.cozeAPI.variables().update(
                UpdateVariableReq.builder()
                    .connectorUID(activity.userAccount)
                    .botID(activity.botId)
                    .data(
                        listOf(
                            VariableValue.builder()
                                .keyword("device_sx_value")
                                .value("40")
                                .build(),
                            VariableValue.builder()
                                .keyword("device_pj_value")
                                .value("40")
                                .build(),
                            VariableValue.builder()
                                .keyword("device_speed_value")
                                .value("40")
                                .build()
                        )
                    )
                    .build()
            )

            // 检索变量值
            val retrieveResp = activity.cozeAPI.variables().retrieve(
                RetrieveVariableReq.builder()
                    .connectorUID(activity.userAccount)
                    .botID(activity.botId)
                    .build()
            )

            // The response is serialized with the shared Gson instance only for logging, and
            // nothing is passed back to the activity.
            Logger.d("retrieveResp: ${GsonFactory.getSingletonGson().toJson(retrieveResp)}")
        } catch (e: Exception) {
            // Failures are only printed here, so the caller gets no signal that the variables were
            // not updated.
            e.printStackTrace()
        }
    }
}
