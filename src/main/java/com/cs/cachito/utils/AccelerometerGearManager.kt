/*
 * Turns accelerometer Z readings into an integer gear level and reports each new level through
 * onGearChanged. start resets state and registers a game-rate listener that passes each Z value to
 * handleSensor. In the rest band, handleSensor drops the baseline and sends the low end of the
 * range. Outside it, the level comes from how far Z has moved from the first off-rest reading,
 * with a hold level for small moves and a fixed full level in one Z band. emitGear records the
 * last level and send time, which handleSensor reads to skip repeats and throttle sends.
 */
package com.cs.cachito.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class AccelerometerGearManager(
    private val context: Context,
    private val onGearChanged: (Int) -> Unit
) {
    //挡位变化偏差阈值
    var gearDiffThreshold: Float = 1f //默认偏差阈值

    //挡位范围：默认 0-100
    var minLevel = 0  // 主马达强度最小值（没有目标离开）
    var maxLevel = 100  // 主马达最大

    //加速计挡位与强度基于基准点的缩放系数
    var gearScale: Float = 5.0f

    //加速计认为拿起，Z轴偏离基准值 > startDiffThreshold 时
    //会使用 holdGear 的挡位值作为当前主马达挡位值，直到 Z < fullGearZ 最大偏离才会使用最大挡位。
    //而且同时但少于 N 的差值有波动时不会已有触发挡位变化。
    var holdGear: Float = 1f //默认 1：当被撵起时，默认保持 1 挡强度


    var startDiffThreshold: Float = 1f //拿起时 Z轴偏差阈值，默认 1
    var fullGearZLower: Float = -10f //拿起时，Z 轴大于此需区间
    var fullGearZUpper: Float = -9f //拿起时，Z 轴小于此需区间
    var fullGearLevel: Int = 100//拿起时，Z 轴满足需区间，使用满负荷强度
    var restZLower: Float = 9f //Z 轴 > 此值（且 < restZUpper）时视为静止，主马达强度停在 minLevel
    var restZUpper: Float = 10f //正常的Z轴 > restZLower && < restZUpper
    /**
     * Zero or less turns throttling off; otherwise a changed level is sent only once this many ms
     * have passed since the last send.
     */
    var minEmitInterval = 0L //最小发射间隔
    // ===== 运行控制（start 后默认不发送任何挡位，等第一条传感器事件再开始） =====
    private var running = false
    private val sensorManager = context.applicationContext.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    private val accelerometer: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private val mainHandler = Handler(Looper.getMainLooper())

    // 基于 onSensorChanged 的数据
    // azimuth 基准值和当前值
    private var lastEmitLevel = -1  // 上次发送的挡位值（用 -1 表示尚未发送，解决 minLevel=0 时的判重问题）
    /**
     * 0 means nothing has been sent yet, which lets the first level through regardless of
     * minEmitInterval.
     */
    private var lastEmitTime = 0L
    /**
     * Z of the first off-rest reading; 0 marks that no baseline is set.
     */
    private var initialAzimuth = 0f
    /**
     * Last dw that passed the gearDiffThreshold filter; later readings are compared against it.
     */
    private var tempDw = 0f
    private fun emitGear(level: Int, force: Boolean = false,) {
        if (force || level != lastEmitLevel) {
            lastEmitLevel = level
            lastEmitTime = System.currentTimeMillis()
            runCatching { onGearChanged.invoke(level) }
        }
    }

    private fun handleSensor(z: Float) {
        if (!z.isFinite()) return //Nan/Inf 直接吞掉
        // Both ends are exclusive: with the defaults 9 and 10, Z 9.5 counts as rest but 9.0 does
        // not.
        if (z > restZLower && z < restZUpper) {
            //处于正常静止状态
            initialAzimuth = 0f
            tempDw = 0f
            val resetLevel = min(minLevel, maxLevel)
            if (lastEmitLevel != resetLevel && (minEmitInterval <= 0 || lastEmitTime == 0L || System.currentTimeMillis() - lastEmitTime >= minEmitInterval)) {
                emitGear(resetLevel)
            }
        } else {
            //处于被撵起运动状态
            var dw: Float = if (initialAzimuth == 0f) {
                initialAzimuth = z
                //刚撵起第一次记录angle,不执行任何操作
                0f
            } else if (abs(z - initialAzimuth) > startDiffThreshold) {
                gearScale * abs(z-initialAzimuth)
            } else {
                holdGear
            }
            // Inside the open band (-10, -9) by default, dw becomes fullGearLevel and the
            // small-change filter is skipped.
            if (z < fullGearZUpper && z > fullGearZLower) { //如果角度渲染在一个范围，直接给最大挡位
                dw = fullGearLevel.toFloat()
            } else {
                if (abs(dw - tempDw) < gearDiffThreshold) {
                    //挡位变化幅度太小，不更新
                    return
                }
                tempDw = dw
            }
            // 映射 + 限制到范围内（始终以 min-max 区间为准）
            var mappedLevel = dw.toInt().coerceIn(min(minLevel, maxLevel), max(minLevel, maxLevel))
            if (mappedLevel != lastEmitLevel && (minEmitInterval <= 0 || lastEmitTime == 0L || System.currentTimeMillis() - lastEmitTime >= minEmitInterval)) {
                emitGear(mappedLevel, )
            }
        }
    }

    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            if (!running) return
            val sensor = event?.sensor ?: return
            if (sensor.type != Sensor.TYPE_ACCELEROMETER) return
            val values = event.values ?: return
            if (values.size < 3) return
            // Index 2 is the Z axis.
            handleSensor(values[2])
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) { }
    }

    private fun resetState() {
        initialAzimuth = 0f
        tempDw = 0f
        lastEmitLevel = -1
        lastEmitTime = 0L
    }

    /**
     * Does nothing if already running or if no accelerometer is available.
     */
    fun start() {
        if (running) return
        val sm = sensorManager ?: return
        val sensor = accelerometer ?: return
        running = true
        resetState()
        sm.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_GAME)
    }

    fun stop() {
        sensorManager?.unregisterListener(sensorListener)
        running = false
        resetState()
    }

    fun release() {
        stop()
        mainHandler.removeCallbacksAndMessages(null)
    }
}
