package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.AppInfo
import com.google.gson.reflect.TypeToken

/**
 * OTA 版本信息类型
 *
 */
class ControlShikong4FragmentLoadOtaVersionInfoInlinedStartPostClosure1x1 : TypeToken<AppInfo>()
