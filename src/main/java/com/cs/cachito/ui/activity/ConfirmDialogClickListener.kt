/*
 * Runs the confirmed action of a MessageDialog's OK button. The payload is cast according to
 * actionType. Codes 3, 12 and 0 delete a character, a shipping address or a conversation through
 * IO coroutines on the casting activity. The remaining codes cast the payload to a permission list
 * and open the system permission settings page. Each branch casts activity to one fixed class, so
 * the caller must pair actionType with the activity it passes, or the cast throws
 * ClassCastException.
 */
package com.cs.cachito.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.AiCharacterInfo
import com.cs.cachito.data.AiConversationInfo
import com.cs.cachito.data.ShippingAddress
import com.cs.cachito.ext.showLoading
import com.cs.cachito.ext.userAccount
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.base.IPermission
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// actionType selects which screen's confirmed action runs with the given payload
class ConfirmDialogClickListener(
    val activity: BaseViewBindingActivity<*>,
    val payload: Any?,
    val actionType: Int
) : OnDialogButtonClickListener<MessageDialog> {
    override fun onClick(dialog: MessageDialog?, v: View?): Boolean {
        when (actionType) {
            3 -> {
                val characterListActivity = activity as AiCharacterListActivity
                val characterInfo = payload as AiCharacterInfo
                // The body carries the logged-in account from userAccount plus the character id.
                val params = mutableMapOf(
                    "account" to userAccount,
                    "characterId" to characterInfo.id
                )
                characterListActivity.apply {
                    showLoading("删除中...")
                    lifecycleScope.launch(
                        Dispatchers.IO,
                        block = AiCharacterListActivityDeleteCharacterInlinedShopStartPOSTClosure(
                            "/virtual/deleteCharacter",
                            params,
                            AiCharacterListActivityDeleteCharacterClosure(this)
                        )
                    )
                }
            }
            12 -> {
                // The id is wrapped in a one-element addressIds list. Unlike branches 3 and 0, no
                // loading indicator is shown here.
                val addressId = (payload as ShippingAddress).id
                (activity as ShoppingAddressListActivity).lifecycleScope.launch(
                    Dispatchers.IO,
                    block = ShoppingAddressListActivityDeleteInlinedShopStartPOSTClosure(
                        "/cachito/api/user/shippingAddress/delete",
                        (mapOf("addressIds" to listOf(addressId))),
                        ShoppingAddressListActivityDeleteClosure(activity)
                    )
                )
            }
            0 -> {
                val id = (payload as AiConversationInfo).id
                // payload reads as AiConversationInfo here because the cast on the previous line
                // smart-casts the val property.
                val sessionId = payload.sessionId
                (activity as AiAgentChatActivity).apply {
                    showLoading()
                    lifecycleScope.launch(
                        Dispatchers.IO,
                        block = AiAgentChatActivityDeleteConversationClosure(id, this, sessionId)
                    )
                }
            }
            // Type 2 is used by AiCharacterPhotoPermissionCallback for permanently denied photo
            // permissions.
            2 -> {
                (activity as AiCharacterAddActivity).apply {
                    // The List cast is unchecked because generics are erased, so only the List
                    // type itself is verified at runtime.
                    XXPermissions.startPermissionActivity(activity, payload as List<IPermission>)
                }
            }
            1 -> {
                (activity as AiAgentChatActivity).apply {
                    XXPermissions.startPermissionActivity(this, payload as List<IPermission>)
                }
            }
            4 -> {
                (activity as BleListConnectActivity).apply {
                    XXPermissions.startPermissionActivity(this, payload as List<IPermission>)
                }
            }
            5 -> {
                (activity as CameraDetectionActivity).apply {
                    XXPermissions.startPermissionActivity(this, payload as List<IPermission>)
                }
            }
            6 -> {
                (activity as DeviceControlActivity).apply {
                    XXPermissions.startPermissionActivity(this, payload as List<IPermission>)
                }
            }
            7 -> {
                (activity as DxOtaActivity).apply {
                    XXPermissions.startPermissionActivity(this, payload as List<IPermission>)
                }
            }
            8 -> {
                (activity as FreeConfigControlActivity).apply {
                    XXPermissions.startPermissionActivity(this, payload as List<IPermission>)
                }
            }
            9 -> {
                (activity as OtaActivity).apply {
                    XXPermissions.startPermissionActivity(this, payload as List<IPermission>)
                }
            }
            10 -> {
                (activity as OtaBleListActivity).apply {
                    XXPermissions.startPermissionActivity(this, payload as List<IPermission>)
                }
            }
            11 -> {
                (activity as RemoteActivity).apply {
                    XXPermissions.startPermissionActivity(this, payload as List<IPermission>)
                }
            }
            else -> {
                (activity as VoiceVolumeAnimationActivity).apply {
                    XXPermissions.startPermissionActivity(this, payload as List<IPermission>)
                }
            }
        }
        // Returning false lets DialogX close the dialog after the click.
        return false
    }
}
