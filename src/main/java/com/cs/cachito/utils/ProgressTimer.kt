/*
 * Runs a countdown as a one-off TimerWorker job and passes its progress to callbacks tied to a
 * lifecycle owner. startTimer cancels any earlier job, then enqueues a new one with the total in
 * milliseconds, where minutes 10 gives 600000. It also observes the job's WorkInfo LiveData.
 * workId is shared with cancelTimer so that either call can stop the current job.
 */
package com.cs.cachito.utils

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.cs.cachito.worker.TimerWorker

import java.util.UUID

class ProgressTimer(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner
) {
    /**
     * ID of the latest enqueued job; null before the first start and after cancelTimer.
     */
    private var workId: UUID? = null

    /**
     * 启动计时器
     * @param minutes 计时分钟数，默认 10 分钟
     * @param onTick 进度回调：参数为剩余毫秒数
     * @param onFinish 任务完成时回调
     */
    fun startTimer(
        minutes: Int = 10,
        onTick: ((Long) -> Unit)? = null,
        onFinish: () -> Unit
    ) {
        // 如果已有任务，先取消
        cancelTimer()

        // 打包输入数据
        val inputData = workDataOf(
            "totalMillis" to minutes * 60 * 1000L
        )

        // 配置工作请求
        val workRequest = OneTimeWorkRequestBuilder<TimerWorker>()
            .setInputData(inputData)
            .addTag("ProgressTimer")
            .build()

        // Saved before enqueueing so that a later cancelTimer or restart can target this job.
        workId = workRequest.id

        // 开始执行工作
        WorkManager.getInstance(context).enqueue(workRequest)

        // 观察进度和结果
        WorkManager.getInstance(context)
            .getWorkInfoByIdLiveData(workRequest.id)
            .observe(lifecycleOwner) { workInfo ->
                if (workInfo == null) return@observe

                when (workInfo.state) {
                    WorkInfo.State.RUNNING -> {
                        // 读取进度
                        val remaining = workInfo.progress.getLong("remaining", -1)
                        // The -1 default means the worker has not yet published "remaining", so no
                        // tick is sent.
                        if (remaining >= 0) {
                            onTick?.invoke(remaining)
                        }
                    }
                    WorkInfo.State.SUCCEEDED -> {
                        // Only success triggers onFinish; a cancelled or failed job never calls
                        // it.
                        onFinish()
                    }
                    else -> { /* 忽略 FAILED / CANCELLED / ENQUEUED 等 */ }
                }
            }
    }

    /**
     * 手动取消当前计时
     */
    fun cancelTimer() {
        // Nothing is cancelled when no job has been started.
        workId?.let {
            WorkManager.getInstance(context).cancelWorkById(it)
        }
        workId = null
    }
}
