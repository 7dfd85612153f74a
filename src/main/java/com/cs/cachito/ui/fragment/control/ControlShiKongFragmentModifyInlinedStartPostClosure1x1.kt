package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.google.gson.reflect.TypeToken

/**
 * Subclasses TypeToken so its type gives BaseResult's reflected Type for Gson.
 */
class ControlShiKongFragmentModifyInlinedStartPostClosure1x1 : TypeToken<BaseResult>()
