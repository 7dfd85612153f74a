/*
 * Runs one of four UI follow-up jobs chosen by type, casting first and second to the objects that
 * job needs. The jobs are: binding the back camera preview, updating the OTA list screen once a
 * device's versions are known, filling the product detail pictures, and showing the keyboard for
 * an after-sale input dialog. Being a Runnable, it does nothing until it is run.
 */
package com.cs.cachito.ui.activity

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.cs.cachito.data.ProductDetail
import com.cs.cachito.databinding.DialogAfterSaleInputBinding
import com.google.common.util.concurrent.ListenableFuture

class DeferredUiTask(
    private val type: Int,
    private val first: Any,
    private val second: Any
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // get() blocks until the future completes. It sits outside the try, so its
                // failures are not caught, while binding errors below are printed and swallowed.
                val cameraProvider = (first as ListenableFuture<*>).get() as ProcessCameraProvider
                val preview = Preview.Builder().build()
                (second as CameraDetectionActivity).run {
                    preview.setSurfaceProvider(binding.previewView.surfaceProvider)

                    val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                    try {
                        // unbindAll clears earlier use cases so that only this preview is bound.
                        // camera, cameraInfo and cameraControl are assigned before setupZoom is
                        // called.
                        cameraProvider.unbindAll()
                        camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview)
                        cameraInfo = camera?.cameraInfo
                        cameraControl = camera?.cameraControl
                        setupZoom()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            1 -> {
                (first as OtaBleListActivity).run {
                    progressDialog!!.dismiss()
                    val newVersionmize = newVersion

                    //当前版本
                    val oldVersionmize = oldVersion

                    //判断版本是否在11~newVersionmize之间，在则升级，反正则弹窗提示一下（暂未处理）
                    isNeedOta = oldVersionmize in 11 until newVersionmize
                    if (isNeedOta) {
                        binding.otaUpdateBtn.text = "开始升级"
                    } else {
                        binding.otaUpdateBtn.text = "已是最新版本"
                    }

                    val bleDevice = second as BleDevice
                    deviceId = bleDevice.bleAddress
                }
            }

            2 -> {
                (first as ShoppingDetailProductActivity).run {
                    // The width is read when the task runs; before layout, a view's width is 0.
                    picsAdapter.width = binding.productDetailPicRv.width
                    picsAdapter.submitList((second as ProductDetail).detailPics)
                }
            }

            else -> {
                val imm = (first as ShoppingOrderDetailActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val editText = (second as DialogAfterSaleInputBinding).etContent
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
