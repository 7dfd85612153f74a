/*
 * Suspend function object that ignores its scope and tells the shared NativeNui instance to stop
 * the current dialog.
 */
package com.cs.cachito.ui.view

import com.alibaba.idst.nui.NativeNui
import kotlinx.coroutines.CoroutineScope

/** 停止语音识别对话的协程体 */
internal class VoiceInputViewStopRecordingClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NativeNui.GetInstance().stopDialog()
    }
}
