package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.google.gson.reflect.TypeToken

/**
 * BaseResult 的 Gson 类型标记
 */
class ControlTouHuanFragmentLoveMeiyisInlinedStartPostClosure1x1 : TypeToken<BaseResult>()
