package com.cs.cachito.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.b
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.databinding.ActivityMainBinding
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ui.adapter.DeviceListAdapter
import com.cs.cachito.ui.view.PullScrollView
import com.cs.cachito.viewmodels.MainViewModel
import com.hjq.permissions.permission.PermissionLists
import com.hjq.toast.Toaster
import dev.utils.app.BarUtils
import kotlin.system.exitProcess

class MainActivity : BaseViewBindingActivity<ActivityMainBinding>() {
    private var lastBackPressTime: Long = 0

    val viewModel: MainViewModel by viewModels()

    override fun isStatusBarVisible() = false

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewModel.banner.observe(this) {
            binding.banner.addBannerLifecycleObserver(this)
                .setAdapter(MainActivityUseBannerClosure1x1(it, this))
                .setIndicator(BALineIndicator(this))
            binding.banner.start()
        }
        viewModel.appVersionInfo.observe(this) {
            if (!PermissionLists.getManageExternalStoragePermission().isGrantedPermission(this)) {
                AllBottomSheet.Builder(this, R.layout.layout_request_dialog_tip)
                    .setTitle("文件系统访问权限申请")
                    .setTitleIcon(R.drawable.icon_write)
                    .setContent("获取文件系统访问权限，用于应用升级下载安装包")
                    .setCloseOnTouchOutside(true)
                    .setWheelView(false)
                    .setNeutralButton(onShowAfter = {
                        (it as? AppCompatTextView)?.setTextColor(Color.BLACK)
                    }, "取消", callback = null)
                    .setPositiveButton(
                        color = Color.parseColor("#FF019af1"),
                        onShowAfter = {

                        },
                        text = "去开启"
                    ) {
                        PermissionActivityResult(
                            PermissionLists.getManageExternalStoragePermission(),
                            1025
                        ).setOnCallback {
                            if (it) {
                                Toaster.show("授权成功")
                                viewModel.appVersionInfo.observe(this) {
                                    if (it.updateMode == 0) {
                                        it.isForced = true
                                        it.openNotice = true
                                    }
                                    AppVersionTip.show(supportFragmentManager, it)
                                }
                            } else {
                                Toaster.show("未授权，请在设置中进行授权")
                            }
                        }.launchActivityResult()
                    }
                    .build()
            } else {
                if (it.updateMode == 0) {
                    it.isForced = true
                    it.openNotice = true
                }
                AppVersionTip.show(supportFragmentManager, it)
            }
        }
        viewModel.bindToken()
        viewModel.userCount.observe(this) {
            binding.tvTodayCount.text = "${it.todayCount}"
            binding.tvTotalCount.text = "${it.totalCount}"
        }
        (binding.topBar.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            BarUtils.getStatusBarHeight()

        binding.deviceListView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.deviceListView.adapter = deviceListAdapter
        viewModel.devicesByDb.observe(this) {
            deviceListAdapter.mutable?.let {
                deviceListAdapter.data = it
            }
        }
        viewModel.devicesByNet.observe(this) {
            DataRoomDatabase.database.deviceDataDao().updateAll(it)
        }
    }

    override fun initListener() {
        deviceListAdapter.b { _, _, _ ->
        }
        binding.toShopBtn.setOnDebouncedClick {
            val intent = Intent(this@MainActivity, ShopActivity::class.java)
            startActivity(intent)
        }
        binding.toPersonBtn.setOnDebouncedClick {
            val intent = Intent(this@MainActivity, MineActivity::class.java)
            startActivity(intent)
        }
        binding.pullScroll.setScrollStateListener(object : PullScrollView.ScrollStateListener {
            override fun scrollState(sY: Float) {

            }

            override fun changedState(isTop: Boolean) {
                if (isTop) {
                    binding.bottomBtn.visibility = View.GONE
                } else {
                    binding.bottomBtn.visibility = View.VISIBLE

                }
            }
        })
        binding.toBottomBtn.setOnDebouncedClick {
            binding.pullScroll.toBottom()
            binding.bottomBtn.visibility = View.GONE
        }
        binding.pullScroll.setTwoView(binding.llTwoView)
        binding.pullScroll.setScrollTwoViewListener(object :
            PullScrollView.ScrollTwoViewListener {
            override fun openTwoView() {
                binding.bottomBtn.visibility = View.VISIBLE
            }

            override fun closeTwoView() {
                binding.bottomBtn.visibility = View.GONE
            }

            override fun showTwoView(isShow: Boolean) {
                if (isShow) {
                    binding.bottomBtn.visibility = View.VISIBLE
                }
            }
        })
        binding.bottomBtn.setOnDebouncedClick {
            val intent = Intent(this@MainActivity, ShopActivity::class.java)
            startActivity(intent)
        }
    }

    val deviceListAdapter by lazy {
        DeviceListAdapter()
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressedSupport() {
        if ((System.currentTimeMillis() - lastBackPressTime) <= 2000) {
            super.onBackPressedSupport()
            exitProcess(0)
        } else {
            Toaster.show("再按一次退出应用")
            lastBackPressTime = System.currentTimeMillis()
            return
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1025) {
            if (PermissionLists.getManageExternalStoragePermission().isGrantedPermission(this)) {
                Toaster.show("授权成功")
                viewModel.appVersionInfo.observe(this) {
                    if (it.updateMode == 0) {
                        it.isForced = true
                        it.openNotice = true
                    }
                    AppVersionTip.show(supportFragmentManager, it)
                }
            } else {
                Toaster.show("未授权，请在设置中进行授权")
            }
        }
    }
}
