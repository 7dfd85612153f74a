package com.cs.cachito.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 模式修改页面按钮：0 返回，1 删除，2 置顶，3 重命名
 */
class DiyModifyClickListener(private val activity: DiyModifyActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.finish()

            1 -> MessageDialog.show("提示", "确定要删除吗？", "确定", "取消")
                .setOkButton(DialogClickHandler(activity, 4))

            2 -> activity.lifecycleScope.launch(
                Dispatchers.IO,
                block = DiyModifyActivitySetTopInlinedStartPostClosure(
                    "/user/setTopBaseCommands",
                    mutableMapOf("loveBaseId" to activity.loveBaseId),
                    DiyModifyActivitySetTopClosure(activity)
                )
            )

            else -> InputDialog.show("输入模式名称", "仅限6个中文或12个英文/数字,不可以用特殊字符", "确定", "取消")
                .setOkButton(InputDialogClickListener(activity, 4))
        }
    }
}
