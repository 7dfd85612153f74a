/*
 * Shows control and mode panels for up to four devices whose ids arrive in the launching intent,
 * together with a row of badge images. initView copies the intent extras into the shared view
 * model, then walks deviceIds three times: once for badges, once to create control fragments, and
 * once for mode fragments. Each fragment is stored in the view model and placed in the container
 * that matches its position in the list. In remote mode the permission request is skipped, the
 * start-remote button is hidden, and leaving goes through a confirmation dialog. In local mode,
 * destroy releases the view model and, when id 25 or 26 is present, the BLE connection.
 */
package com.cs.cachito.ui.activity

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.cs.cachito.App
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.databinding.ActivityFreeConfigControlBinding
import com.cs.cachito.databinding.ViewMbBadgeBinding
import com.cs.cachito.ext.BLUETOOTH_PERMISSIONS
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.isGrantedBlePermissions
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ui.fragment.free.FreeConfigDcbFragment
import com.cs.cachito.ui.fragment.free.FreeConfigDxFragment
import com.cs.cachito.ui.fragment.free.FreeConfigMbFragment
import com.cs.cachito.ui.fragment.free.FreeConfigModeDcbFragment
import com.cs.cachito.ui.fragment.free.FreeConfigModeDxFragment
import com.cs.cachito.ui.fragment.free.FreeConfigModeMbFragment
import com.cs.cachito.ui.fragment.free.FreeConfigModeMzFragment
import com.cs.cachito.ui.fragment.free.FreeConfigModeSk4Fragment
import com.cs.cachito.ui.fragment.free.FreeConfigModeSkFragment
import com.cs.cachito.ui.fragment.free.FreeConfigModeThFragment
import com.cs.cachito.ui.fragment.free.FreeConfigModeXgFragment
import com.cs.cachito.ui.fragment.free.FreeConfigMzFragment
import com.cs.cachito.ui.fragment.free.FreeConfigSk4Fragment
import com.cs.cachito.ui.fragment.free.FreeConfigSkFragment
import com.cs.cachito.ui.fragment.free.FreeConfigThFragment
import com.cs.cachito.ui.fragment.free.FreeConfigXgFragment
import com.cs.cachito.utils.ble.BLEConnect
import com.cs.cachito.utils.permission.PermissionDescription
import com.cs.cachito.viewmodels.FreeConfigControlViewModel
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.MessageDialog
import com.makeramen.roundedimageview.RoundedImageView
import com.orhanobut.logger.Logger
import dev.utils.app.SizeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FreeConfigControlActivity : BaseViewBindingActivity<ActivityFreeConfigControlBinding>() {
    /**
     * Holds the badge inflated for id 25 or 26. If both ids are present, the later one in
     * deviceIds overwrites this reference, but both badges stay in the layout.
     */
    var mbBadgeBinding: ViewMbBadgeBinding? = null
    // 使用关键字 by 后面是委托类
    // 类似的委托类 还有 by lazy
    // 简单说就是由委托类来代理去做一些功能
    // 像这里就是将viewmodel的功能全权交给 by 后的 委托类 ViewModelLazy 来做处理
    val viewModel: FreeConfigControlViewModel by viewModels()

    /**
     * Read once, on first access. A missing extra means local mode.
     */
    private val remoteState by lazy {
        intent.getBooleanExtra("is_remote", false)
    }

    val remoteCode by lazy {
        intent.getStringExtra("remote_code") ?: ""
    }

    /**
     * The order of these ids decides which container each device's fragments go into. A missing
     * extra gives an empty list, so no container is shown and no fragment is created.
     */
    val deviceIds by lazy {
        intent.getIntegerArrayListExtra("deviceIds") ?: arrayListOf()
    }

    override fun getViewBinding() = ActivityFreeConfigControlBinding.inflate(layoutInflater)

    override fun initView() {

        // Copied before the isRemote check below and before any fragment is added to the view
        // model's lists.
        viewModel.deviceIds = deviceIds
        viewModel.isRemote = remoteState
        viewModel.remoteCode = remoteCode
        // Remote mode goes straight to initBle without asking for Bluetooth permissions. Local
        // mode requests them first through XXPermissions.
        if (viewModel.isRemote) {
            initBle()
        } else {

            XXPermissions.with(this)
                .permissions(BLUETOOTH_PERMISSIONS)
                .description(PermissionDescription())
                .request(ActivityActionHandler(this, 3))
        }
        // Adds one badge per id to layoutImage, in deviceIds order. An id with no match in
        // App.instance.deviceItems, or whose icon_xunzhang is null or empty, gets no badge.
        deviceIds.forEachIndexed { _, deviceId ->
            // 使用程序建立布局并添加到视图中
            val item = App.instance.deviceItems.find {
                it.id == deviceId
            }
            val imgUrl = item?.icon_xunzhang ?: ""
            if (imgUrl.isNotEmpty()) {
                // Ids 25 and 26 use the inflated ViewMbBadgeBinding layout, and every other id
                // gets a round image built in code. The throwaway FrameLayout parent only supplies
                // layout params, because attachToParent is false.
                if (deviceId == 26 || deviceId == 25) {
                    mbBadgeBinding = ViewMbBadgeBinding.inflate(
                        LayoutInflater.from(this),
                        FrameLayout(this),
                        false,
                    )
                    mbBadgeBinding?.let {
                        Glide.with(it.iv)
                            .load(imgUrl)
                            .into(it.iv)
                        // Added without explicit params, so the root keeps the params it got
                        // during inflation.
                        binding.layoutImage.addView(it.root)
                    }
                } else {
                    // 1. 创建加载的视图
                    val layoutParams = FrameLayout.LayoutParams(
                        SizeUtils.dp2px(60f),
                        SizeUtils.dp2px(60f),
                    ).apply {
                        // With a 10dp margin on each side, each round image takes 60 + 10 + 10 =
                        // 80dp of width.
                        gravity = Gravity.CENTER
                        marginStart = SizeUtils.dp2px(10f)
                        marginEnd = SizeUtils.dp2px(10f)
                    }
                    // 2. 为视图加载图片
                    val imageView = RoundedImageView(this)
                    // mutateBackground makes the oval shape also clip the black background colour.
                    imageView.isOval = true
                    imageView.mutateBackground(true)
                    imageView.setBackgroundColor(Color.BLACK)
                    Glide.with(imageView)
                        .load(imgUrl)
                        .into(imageView)
                    // 3. 动态添加视图
                    binding.layoutImage.addView(imageView, layoutParams)
                }
            }
        }

        // 仅布局显示（不做裁剪、不改适配器）
        val viewList = listOf(
            binding.fragmentContainer1,
            binding.fragmentContainer2,
            binding.fragmentContainer3,
            binding.fragmentContainer4
        )

        // 先全部隐藏，避免保留“占位空间”
        viewList.forEach { it.isVisible = false }

        // 显示当前设备数量对应的布局
        val visibleCount = deviceIds.size.coerceAtMost(viewList.size)
        // For example, three ids give visibleCount 3, which shows containers 1 to 3 and leaves 4
        // hidden. Six ids are capped at 4.
        for (i in 0 until visibleCount) viewList[i].isVisible = true

        val controlSource = deviceIds
        controlSource.forEachIndexed { index, i ->
            val fragment = when (i) {
                13 -> {
                    FreeConfigMzFragment.newInstance(i)
                }

                22, 34, 35 -> {
                    FreeConfigSkFragment.newInstance(i)
                }

                38 -> {
                    FreeConfigSk4Fragment.newInstance(i)
                }

                32 -> {
                    FreeConfigDcbFragment.newInstance(i)
                }

                14 -> {
                    FreeConfigDxFragment.newInstance(i)
                }

                15, 33, 36 -> {
                    FreeConfigThFragment.newInstance(i)
                }

                24 -> {
                    FreeConfigXgFragment.newInstance(i)
                }

                26, 25 -> {
                    FreeConfigMbFragment.newInstance(i)
                }

                else -> {
                    // Any id not listed above falls back to FreeConfigThFragment.
                    FreeConfigThFragment.newInstance(i)
                }
            }
            // Added before the container check, so controlFragments holds one fragment per id,
            // even past the fourth, and its indices stay aligned with deviceIds.
            viewModel.controlFragments.add(fragment)

            val fragmentManager = supportFragmentManager
            // Index 4 and above return from this lambda only. Those fragments are stored but never
            // attached to a container.
            val containerId = when (index) {
                0 -> binding.fragmentContainer1.id
                1 -> binding.fragmentContainer2.id
                2 -> binding.fragmentContainer3.id
                3 -> binding.fragmentContainer4.id
                else -> return@forEachIndexed
            }
            // commitAllowingStateLoss lets the commit go through even after state has been saved.
            // Any exception from the transaction is swallowed and the loop moves on to the next
            // id.
            try {
                fragmentManager.beginTransaction().replace(containerId, fragment)
                    .commitAllowingStateLoss()
            } catch (e: Exception) {
            }
        }

        // 仅布局显示（不做裁剪、不改适配器）
        val viewModeList = listOf(
            binding.fragmentContainerMode1,
            binding.fragmentContainerMode2,
            binding.fragmentContainerMode3,
            binding.fragmentContainerMode4
        )

        // 先全部隐藏，避免保留“占位空间”
        viewModeList.forEach { it.isVisible = false }

        // 显示当前设备数量对应的布局
        val visibleModeCount = deviceIds.size.coerceAtMost(viewModeList.size)
        for (i in 0 until visibleModeCount) viewModeList[i].isVisible = true

        // Follows the same pattern as the control loop, filling viewModel.modeFragments and the
        // mode containers in deviceIds order.
        deviceIds.forEachIndexed { index, i ->
            val fragment = when (i) {
                13 -> {
                    FreeConfigModeMzFragment.newInstance(i)
                }

                22, 34, 35 -> {
                    FreeConfigModeSkFragment.newInstance(i)
                }

                38 -> {
                    FreeConfigModeSk4Fragment.newInstance(i)
                }

                32 -> {
                    FreeConfigModeDcbFragment.newInstance(i)
                }

                14 -> {
                    FreeConfigModeDxFragment.newInstance(i)
                }

                15, 33, 36 -> {
                    FreeConfigModeThFragment.newInstance(i)
                }

                24 -> {
                    FreeConfigModeXgFragment.newInstance(i)
                }

                26, 25 -> {
                    FreeConfigModeMbFragment.newInstance(i)
                }

                else -> {
                    // Unlike the control loop, an unlisted id falls back to the Mz mode fragment,
                    // not the Th one.
                    FreeConfigModeMzFragment.newInstance(i)
                }
            }
            viewModel.modeFragments.add(fragment)
            val fragmentManager = supportFragmentManager
            val containerId = when (index) {
                0 -> binding.fragmentContainerMode1.id
                1 -> binding.fragmentContainerMode2.id
                2 -> binding.fragmentContainerMode3.id
                3 -> binding.fragmentContainerMode4.id
                else -> return@forEachIndexed
            }
            try {
                fragmentManager.beginTransaction().replace(containerId, fragment)
                    .commitAllowingStateLoss()
            } catch (e: Exception) {
            }
        }
        // Remote sessions hide the start-remote button.
        if (viewModel.isRemote) {
            binding.tvStartRemote.gone()
        }
        // Runs on the calling thread after all fragments exist. The IO coroutine that follows is
        // tied to lifecycleScope, so it is cancelled when the activity is destroyed.
        viewModel.getRandomHeartMode(deviceIds)
        lifecycleScope.launch(Dispatchers.IO, block = FreeConfigControlActivityInitDataClosure(this))

    }

    override fun initListener() {
        // Remote mode asks for confirmation before leaving, and local mode finishes at once.
        binding.backBtn.setOnDebouncedClick {
            if (viewModel.isRemote) {
                showExitDialog()
            } else {
                finish()
            }
        }
        // System back takes the same branch as the on-screen back button. The callback stays
        // enabled for as long as the activity lives.
        onBackPressedDispatcher.addCallback(this, object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.isRemote) {
                    showExitDialog()
                } else {
                    finish()
                }
            }
        })
        binding.tvStartRemote.setOnDebouncedClick(callback = FreeConfigClickHandler(this, 0))
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d("FreeConfigControlActivity onDestroy ")
        // Only local sessions release the view model. The BLE singleton is released only when id
        // 25 or 26 was present, which is the same condition under which initBle starts a scan.
        if (!this.viewModel.isRemote) {
            this.viewModel.release()
            if (this.viewModel.deviceIds.contains(26) || this.viewModel.deviceIds.contains(25)) {
                BLEConnect.getInstance().release()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1025 is handled here. When permissions are granted, it runs the same
        // BLE setup as the permission path in initView and shows a toast. Otherwise it tells the
        // user to grant location and Bluetooth access in settings.
        if (requestCode == 1025) {
            if (isGrantedBlePermissions()) {
                initBle()
                Toaster.show("已打开位置和蓝牙权限")
            } else {
                Toaster.show("未授权，请在设置中进行位置和蓝牙授权")
            }
        }
    }

    fun initBle() {
        // The permission flag is set before the remote check, so remote sessions set it too, even
        // though they never request permissions.
        viewModel.setHasBlePermission(true)
        // Scanning starts only in local mode and only for ids 25 or 26. The state listener is
        // attached before scan() is called.
        if (!viewModel.isRemote && (deviceIds.contains(26) || deviceIds.contains(25))) {
            // 绑定蓝牙连接状态回调
            BLEConnect.getInstance().setOnConnectState(FreeConfigControlBleListener(this))
            BLEConnect.getInstance().scan()
        }
    }

    /**
     * Applies the same exit rule as the back button and the dispatcher callback.
     */
    override fun onBackPressedSupport() {
        if (viewModel.isRemote) {
            showExitDialog()
        } else {
            finish()
        }
    }
    
    /**
     * Only the OK button gets a handler here, so leaving the remote session depends on
     * DialogClickHandler.
     */
    fun showExitDialog() {
        MessageDialog.show(
            "提示",
            "您确定要退出当前远程吗？",
            "确定",
            "取消"
        ).setOkButton(DialogClickHandler(this, 0))
    }

}
