package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.google.gson.reflect.TypeToken

/**
 * Json解析类
 */
class ControlManbuFragmentLoveMeiyisInlinedStartPostClosure1x1 : TypeToken<BaseResult>()
