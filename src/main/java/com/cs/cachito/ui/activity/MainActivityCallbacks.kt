/*
 * Defines MainActivity's callbacks as extension lambdas and exposes them in an array where each
 * one is picked by its index. Each callback takes an untyped argument and casts it to the type it
 * expects. Callbacks 0 and 8 log a device list as JSON and submit it. The others open screens,
 * open or close the pull-scroll view, set up the banner, start an update or show the use count.
 * Every read of Callbacks builds a new array of new lambdas.
 */
package com.cs.cachito.ui.activity

import android.content.Intent
import android.view.View
import com.cs.cachito.data.AppInfoDetail
import com.cs.cachito.data.BannerData
import com.cs.cachito.data.DeviceItem
import com.hjq.gson.factory.GsonFactory
import com.orhanobut.logger.Logger
import com.youth.banner.indicator.CircleIndicator

/**
 * A null list throws at the !! after logging, and an empty list leaves the adapter's current list
 * in place.
 */
private val MainActivity.branch0Callback: (Any?) -> Unit get() = {
    val devices = it as List<DeviceItem>?
    Logger.d("getDevicesByNet: " + GsonFactory.getSingletonGson().toJson(devices))
    if (devices!!.isNotEmpty()) deviceListAdapter.submitList(devices)
}

private val MainActivity.branch1Callback: (Any?) -> Unit get() = {
    startActivity(Intent(this, ShoppingMallActivity::class.java))
}

private val MainActivity.branch2Callback: (Any?) -> Unit get() = {
    startActivity(Intent(this, MyActivity::class.java))
}

private val MainActivity.branch3Callback: (Any?) -> Unit get() = {
    binding.pullScroll.openTwoView()
}

/**
 * Unlike the opening callback, this one also hides the bottom button.
 */
private val MainActivity.branch4Callback: (Any?) -> Unit get() = {
    binding.pullScroll.closeTwoView()
    binding.bottomBtn.visibility = View.GONE
}

private val MainActivity.branch5Callback: (Any?) -> Unit get() = {
    val bannerList = it as List<BannerData>
    val activity = this
    with(binding.banner) {
        addBannerLifecycleObserver(activity)
        setIndicator(CircleIndicator(activity))
        // Banner pages advance every 5000 ms.
        setLoopTime(5000L)
        setAdapter(MainActivityUseBannerClosure1x1(bannerList, activity))
        // Here this is the banner, and it is passed along with the activity.
        setOnBannerListener(BannerClickListener(this, activity))
    }
}

/**
 * A null detail starts no update.
 */
private val MainActivity.branch6Callback: (Any?) -> Unit get() = {
    val detail = it as AppInfoDetail?
    if (detail != null) {
        startUpdate(detail)
    }
}

private val MainActivity.branch7Callback: (Any?) -> Unit get() = {
    val value = it as String?
    binding.txtUseCount.text = value
}

private val MainActivity.branch8Callback: (Any?) -> Unit get() = {
    val devices = it as List<DeviceItem>?
    Logger.d("getDevicesByDb: " + GsonFactory.getSingletonGson().toJson(devices))
    if (devices!!.isNotEmpty()) deviceListAdapter.submitList(devices)
}

// Observer and click callbacks of MainActivity, selected by position
val MainActivity.Callbacks: Array<(Any?) -> Unit>
    get() = arrayOf(
        branch0Callback,
        branch1Callback,
        branch2Callback,
        branch3Callback,
        branch4Callback,
        branch5Callback,
        branch6Callback,
        branch7Callback,
        branch8Callback,
    )
