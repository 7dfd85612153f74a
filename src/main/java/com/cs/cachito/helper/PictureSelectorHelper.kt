package com.cs.cachito.helper

import android.app.Activity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 图片选择（PictureSelector）：从相册选一张图片，回调其本地路径
 */
object PictureSelectorHelper {

    interface OnResultCompleteListener {
        fun onResult(resultList: ArrayList<String?>?)
    }

    fun selectPicture(activity: Activity, listener: OnResultCompleteListener) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.InstanceHolder.instance)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    listener.onResult(ArrayList(result.map { it.availablePath }))
                }

                override fun onCancel() {}
            })
    }
}
