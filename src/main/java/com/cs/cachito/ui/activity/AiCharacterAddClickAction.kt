/*
 * Dispatches the clicks of the AI character edit screen by actionType. The types are submit (0),
 * close (1), photo permission and pick (2), a sex chooser (3), and reset (anything else). Submit
 * checks the name and sex fields, shows a loading indicator, then launches either an edit or a
 * create coroutine on IO. The choice depends on whether the activity already holds a character id.
 * The sex chooser and its OK listener share one AtomicReference, so the OK button reads whatever
 * index the menu last recorded.
 */
package com.cs.cachito.ui.activity

import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cs.cachito.ext.showLoading
import com.cs.cachito.utils.permission.PermissionDescription
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.BottomMenu
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AiCharacterAddClickAction(
    val activity: AiCharacterAddActivity,
    val actionType: Int
) : Function1<View, Unit> {
    override fun invoke(it: View){
        when (actionType) {
            0 -> {
                // The name and sex fields are not trimmed before the emptiness checks.
                if (activity.binding.etName.text.toString().isEmpty()) {
                    Toaster.show("请输入姓名")
                    return
                }
                if (activity.binding.etSex.text.toString().isEmpty()) {
                    Toaster.show("请选择性别")
                    return
                }
                // The value is null both when there is no characterInfo and when its id is null.
                // Either way the create path is taken.
                val aiCharacterId = activity.characterInfo?.run { id }
                if (aiCharacterId != null){

                    activity.apply {
                        showLoading()
                        lifecycleScope.launch(
                            Dispatchers.IO,
                            block = AiCharacterAddActivityEditAiCharacterClosure(activity, aiCharacterId)
                        )
                    }
                }else{
                    activity.apply {
                        showLoading()
                        lifecycleScope.launch(
                            Dispatchers.IO,
                            block = AiCharacterAddActivityNewAiCharacterClosure(activity)
                        )
                    }
                }
            }
            1 -> activity.finish()
            2 -> {
                val permissions = XXPermissions.with(activity)
                permissions.permission(PermissionLists.getReadMediaImagesPermission())
                // From SDK 33 (Android 13) the rationale text speaks of photo and video access
                // instead of storage. This matches the permission that PermissionLists supplies on
                // newer releases.
                permissions.description(PermissionDescription(
                    if (Build.VERSION.SDK_INT >= 33) "请授予照片和视频权限，用于访问相册中的照片，例如上传头像、分享媒体文件到应用。"
                    else "请授予存储权限，用于访问相册中的照片，例如上传头像、分享媒体文件到应用。"
                ))
                // The callback handles both denial and the later image pick. See
                // AiCharacterPhotoPermissionCallback.
                permissions.request(AiCharacterPhotoPermissionCallback(activity))
            }
            3 -> {
                val sexTypeArr = arrayOf("男", "女")
                // The reference is seeded with the current sexIndex, so pressing OK without
                // touching the menu keeps the existing choice. The same reference is passed to the
                // item-click closure and to SexSelectionListener.
                val selectedIndex = AtomicReference<Int?>(activity.sexIndex)
                BottomMenu.show(sexTypeArr)
                    .setTitle("选择性别")
                    .setMessage("请选择您的性别")
                    .setOnMenuItemClickListener(AiCharacterAddActivityShowSexSelectionDialogClosure(selectedIndex))
                    .setOkButton("确定", SexSelectionListener (activity, selectedIndex, sexTypeArr))
                    .setSelection(activity.sexIndex)
            }
            else -> {
                // The reset passes an empty path to loadAvatar and clears both text fields. After
                // this, sexIndex 0 points at the first option, so the menu preselects it while
                // etSex stays blank.
                activity.loadAvatar("")
                activity.binding.etName.setText("")
                activity.binding.etSex.setText("")
                activity.sexIndex = 0
            }
        }
    }
}
