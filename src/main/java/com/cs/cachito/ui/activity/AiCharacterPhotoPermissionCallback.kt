/*
 * Serves as both the permission callback and the image-picker result listener for the character
 * avatar. Once permission is granted, the picker is opened with a new instance as listener, and
 * that instance's list callback loads the first chosen path into the avatar.
 */
package com.cs.cachito.ui.activity

import android.os.Build
import com.cs.cachito.helper.PictureSelectorHelper
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.base.IPermission
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.MessageDialog
import com.orhanobut.logger.Logger

class AiCharacterPhotoPermissionCallback(
    val activity: AiCharacterAddActivity
) : OnPermissionCallback, PictureSelectorHelper.OnResultCompleteListener {
    override fun onResult(
        grantedList: MutableList<IPermission>,
        deniedList: MutableList<IPermission>
    ) {
        // If any permission is denied, the picker is not opened.
        val allGranted = deniedList.isEmpty()
        if (!allGranted) {
            // A permanent denial leads to a settings dialog whose OK handler (type 2) opens the
            // system permission page for the denied list. A one-time denial only shows a toast.
            val never = XXPermissions.isDoNotAskAgainPermissions(activity, deniedList)
            if (never) {
                MessageDialog.show(
                    "权限申请",
                    "请前往设置授予${if (Build.VERSION.SDK_INT >= 33) "照片和视频权限" else "存储权限"}，以便于选择图片",
                    "去设置",
                    "取消"
                )
                    .setCancelable(false)
                    .setOkButton(
                            ConfirmDialogClickListener(activity = activity, payload = deniedList, actionType = 2)
                        )
            } else {
                Toaster.show(if (Build.VERSION.SDK_INT >= 33) "请授予照片和视频权限" else "请授予存储权限")
            }
            return
        }
        PictureSelectorHelper.selectPicture(activity, AiCharacterPhotoPermissionCallback (activity))
    }

    /**
     * Expects at least one result with a non-null first path. Only index 0 is used, so any further
     * selections are ignored.
     */
    override fun onResult(resultList: ArrayList<String?>?) {
        Logger.d("选择图片成功: $resultList")
        val avatarPath = resultList!![0]!!
        activity.loadAvatar (avatarPath)
    }
}
