/*
 * Base activity that inflates a subclass's view binding and shows it edge to edge. It matches the
 * status and navigation bar icons to the light or dark theme and pads the root by the system bar
 * insets. onCreate runs its setup in a fixed order ending with initView, then initListener, and
 * registers with EventBus and an activity manager; onDestroy undoes both registrations. WeChat
 * payment events arrive through onMessageEvent and are routed to overridable success and failure
 * hooks.
 */
package com.cs.cachito.base

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import com.cs.cachito.event.WXMessageEvent
import com.cs.cachito.ext.isDarkTheme
import com.weikaiyun.fragmentation.SupportActivity
import dev.utils.app.ActivityUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseViewBindingActivity<VB : ViewBinding> : SupportActivity() {

    lateinit var binding: VB

    val TAG: String = javaClass.simpleName
    /**
     * Computed once, on first use in onCreate, so a theme switch only takes effect when the
     * activity is recreated.
     */
    private val isLightMode by lazy { isLightModeOf(this) }

    override fun getResources(): Resources {
        // Every call builds a fresh context from a configuration reset to defaults, so values such
        // as the font scale come from those defaults rather than the device's settings.
        val configuration = Configuration()
        configuration.setToDefaults()
        val createConfigurationContext = createConfigurationContext(configuration)
        return createConfigurationContext.resources
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // The binding is inflated before super.onCreate, so getViewBinding must not depend on
        // state the superclass sets up there.
        binding = getViewBinding()
        super.onCreate(savedInstanceState)

        ActivityUtils.getManager().addActivity(this)
        val windowInsetsController =
            WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = isLightMode
        windowInsetsController.isAppearanceLightNavigationBars = isLightMode

        setContentView(binding.root)
        // Each inset dispatch goes through applyWindowInsets, which lets a subclass change the top
        // padding through isStatusBarVisible.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v: View, windowInsets: WindowInsetsCompat ->
            applyWindowInsets(
                this,
                v,
                windowInsets
            )
        }

        // EventBus throws when the same object registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Runs after setContentView and the inset listener, so the binding's views are already
        // attached when subclasses set them up.
        initView()
        initListener()
    }

    abstract fun getViewBinding(): VB

    open fun initView() {}

    open fun initListener() {}

    override fun onDestroy() {
        super.onDestroy()

        ActivityUtils.getManager().removeActivity(this)

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Subclasses return false to let content draw under the status bar; applyWindowInsets reads
     * this on every inset pass.
     */
    open fun isStatusBarVisible() = true


    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: Any) {
        // Only WXMessageEvent is handled; other event types and other eventId values are ignored.
        if (event is WXMessageEvent) {
            val messageEvent = event
            when (messageEvent.eventId) {
                // WeChat payment succeeded
                10000 -> {
                    payWXSuccess()
                }

                // WeChat payment failed
                10001 -> {
                    payWXFail()
                }
            }
        }
    }

    open fun payWXSuccess() {

    }

    open fun payWXFail() {

    }

    companion object {
        private fun isLightModeOf(baseViewBindingActivity: BaseViewBindingActivity<*>): Boolean {
            return !(baseViewBindingActivity.isDarkTheme())
        }

        fun applyWindowInsets(
            activity: BaseViewBindingActivity<*>,
            view: View,
            windowInsets: WindowInsetsCompat
        ): WindowInsetsCompat {
            val systemBars = windowInsets.getInsets(519)
            if (activity.isStatusBarVisible()) {
                // With insets of top 80 and bottom 48, the root gets top padding 80 and bottom
                // padding 48, and left and right keep their current values.
                view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, systemBars.bottom)
            } else {
                view.setPadding(view.paddingLeft, 0, view.paddingRight, systemBars.bottom)
            }
            // Returning CONSUMED stops these insets from reaching child views.
            return WindowInsetsCompat.CONSUMED
        }
    }

}
