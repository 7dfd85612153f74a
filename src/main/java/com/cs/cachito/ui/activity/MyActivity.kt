/*
 * Profile screen: it inflates its binding, moves the back button below the status bar, observes
 * the user's self info and wires debounced click handlers. On each onResume it shows a bind-phone
 * prompt when no mobile is bound; otherwise it launches an IO coroutine that GETs the integral
 * endpoint. The accelerometer listener is registered in onResume and removed in onPause, so tilt
 * drives collisionView only while the screen is in front. Both lifecycle methods rely on
 * sensorManager having been set in initView.
 */
package com.cs.cachito.ui.activity

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.databinding.ActivityMyBinding
import com.cs.cachito.ext.getIsBindMobile
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ext.getUserAccount
import com.hjq.toast.Toaster
import dev.utils.app.ClipboardUtils
import com.cs.cachito.viewmodels.MainViewModel
import dev.utils.app.BarUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyActivity : BaseViewBindingActivity<ActivityMyBinding>(), SensorEventListener {
    private val viewModel:MainViewModel by viewModels()
    /**
     * Set in initView; onResume and onPause dereference it with !!, so it must be assigned before
     * the first resume.
     */
    var sensorManager: SensorManager? = null
    var sensor: Sensor? = null

    override fun getViewBinding(): ActivityMyBinding {
        return ActivityMyBinding.inflate(layoutInflater)
    }

    override fun initView() {
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val params = binding.backBtn.layoutParams as FrameLayout.LayoutParams
        // Mutates the existing params in place to push the back button down by the status bar
        // height.
        params.topMargin = BarUtils.getStatusBarHeight()
        viewModel.getUserSelfInfo().observe(this, FreeConfigControlActivitySamAndroidxLifecycleObserverClosure0(MyActivityAction(this, 0)))
    }

    override fun initListener() {
        binding.backBtn.setOnDebouncedClick(callback = MyActivityAction(this, 6))
        binding.txJifen.setOnDebouncedClick(callback = MyActivityAction(this, 9))
        binding.rlJifen.setOnDebouncedClick(callback = MyActivityAction(this, 10))
        binding.rlXiaoHuali.setOnDebouncedClick(callback = MyActivityAction(this, 11))
        binding.rlDakajil.setOnDebouncedClick(callback = MyActivityAction(this, 12))
        binding.otaRl.setOnDebouncedClick(callback = MyActivityAction(this, 1))
        binding.rlKefu.setOnDebouncedClick(callback = MyActivityAction(this, 2))
        binding.rlJiaoc.setOnDebouncedClick(callback = MyActivityAction(this, 3))
        binding.rlSet.setOnDebouncedClick(callback = MyActivityAction(this, 4))
        binding.rlCoupon.setOnDebouncedClick(callback = MyActivityAction(this, 5))
        binding.rlOrder.setOnDebouncedClick(callback = MyActivityAction(this, 7))
        binding.txCachito.setOnDebouncedClick {
            // Copies the account string, then shows a toast saying "Copied to clipboard".
            ClipboardUtils.copyText(getUserAccount())
            Toaster.show("已复制到剪切板")
        }
        binding.collisionView.setOnDebouncedClick(callback = MyActivityAction(this, 8))
        binding.rlCount.setOnDebouncedClick { }
    }

    override fun isStatusBarVisible(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Without a bound mobile the integral fetch is skipped, and the label becomes a "go bind
        // phone" prompt.
        if (!getIsBindMobile()) {
            binding.txJifen.text = "去绑定手机"
        } else {
            val call = MyActivityGetIntegralClosure(this)
            // Runs on Dispatchers.IO because the closure does network work; lifecycleScope cancels
            // it when the activity is destroyed.
            lifecycleScope.launch(Dispatchers.IO, block = MyActivityGetIntegralInlinedShopStartGETClosure("/cachito/api/user/integral", call))
        }
        // Paired with unregisterListener in onPause, so sensor updates arrive only while the
        // activity is resumed.
        sensorManager!!.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI)
    }


    override fun onSensorChanged(event: SensorEvent) {
        // 判断传感器类型
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            val values = event.values
            // 重力加速度在三个维度上的值
            val x = values[0]
            val y = values[1]
            val z = values[2]

            val sensitivity = 5f // 灵敏度
            val speedX = -x * 4
            // X is inverted and scaled by 4, and Y is scaled by sensitivity 5, so x=2, y=-3 gives
            // speedX=-8, speedY=-15.
            val speedY = y * sensitivity

            binding.collisionView.onSensorChanged(speedX,speedY)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // 当传感器精度发生变化时调用
    }

    override fun onPause() {
        super.onPause()
        // 在活动暂停时取消注册传感器
        sensorManager!!.unregisterListener(this)
    }
}
