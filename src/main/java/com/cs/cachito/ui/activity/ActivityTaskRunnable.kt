/*
 * Packs one of several deferred UI actions into a Runnable: kind picks the action, and target is
 * cast to the object that action needs. The actions are starting a BLE connection, showing a
 * dialog, requesting Bluetooth permissions, moving from the OTA device list to the OTA screen,
 * measuring a view's screen position, and firing product or checkout requests. If target is the
 * wrong type for its kind, run() throws ClassCastException; construction does not check it.
 */
package com.cs.cachito.ui.activity

import android.content.Intent

import androidx.lifecycle.lifecycleScope

import cn.com.heaton.blelibrary.ble.model.BleDevice

import com.cs.cachito.R
import com.cs.cachito.ext.BLUETOOTH_PERMISSIONS
import com.cs.cachito.ext.showLoading
import com.cs.cachito.net.shopStartGET
import com.cs.cachito.utils.ble.BLEConnect
import com.cs.cachito.utils.permission.PermissionDescription
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.CustomDialog

import dev.utils.app.ResourceUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityTaskRunnable : Runnable {

    private val target: Any
    /**
     * Kinds 0 to 5 each have their own branch. Every other value, negative ones included, falls to
     * the checkout branch.
     */
    private val kind: Int
    
    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }
    
    override fun run() {
        when (kind) {
            0 -> {
                BLEConnect.getInstance().connect(target as BleDevice)
            }
            1 -> {
                // Kind 1 never reads target, so any object may be passed with it.
                CustomDialog.show(CameraDetectionActivityShowSteps1Dialog1())
                    .setCancelable(false)
                    .setAlign(CustomDialog.ALIGN.CENTER)
                    .setMaskColor(ResourceUtils.getColor(R.color.mask_color))
            }
            2 -> {
                val activity = target as OtaActivity
                val permissions = XXPermissions.with(activity)
                permissions.permissions(BLUETOOTH_PERMISSIONS)
                permissions.description(PermissionDescription())
                permissions.request(ActivityActionHandler(activity, 5))
            }
            3 -> {
                val activity = target as OtaBleListActivity
                val intent = Intent(activity, OtaActivity::class.java)
                intent.putExtra("deviceId", activity.deviceId)
                intent.putExtra("ota_down_file_url", activity.ota_down_file_url)
                activity.startActivity(intent)
                // Both extras are copied into the intent before finish(). The new OTA screen gets
                // them while this list screen closes.
                activity.finish()
            }
            4 -> {
                val location = IntArray(2)
                val activity = target as RandomDeviceActivity
                // getLocationOnScreen fills x then y. Only location[1] is kept, so lineScreenH
                // holds the line's vertical position in screen pixels.
                activity.binding.lineView.getLocationOnScreen(location)
                activity.lineScreenH = location[1]
            }
            5 -> {
                val activity = target as ShoppingDetailProductActivity
                showLoading()
                // The loading indicator is shown before the request starts. With productId 42 the
                // path becomes /product/detail?productId=42&onSale=true.
                val url = "/product/detail?productId=${activity.productId}&onSale=true"
                val callback = ProductDetailResponse(activity)
                activity.lifecycleScope.shopStartGET(url, callback)
            }
            else -> {
                val activity = target as ShoppingPayOrderActivity
                activity.lifecycleScope.shopStartGET(
                    "/cachito/api/user/shippingAddress/list",
                    ShoppingPayOrderActivityLoadAdsListClosure(activity)
                )
                activity.lifecycleScope.shopStartGET(
                    "/cachito/api/user/integral",
                    ShoppingPayOrderActivityGetIntegralClosure(activity)
                )
                // preCompute() runs right after both requests are handed to shopStartGET; this
                // method does not wait for their callbacks.
                activity.preCompute()
            }
        }
    }
}
