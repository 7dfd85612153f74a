package com.cs.cachito.ui.fragment.diymode

import com.cs.cachito.data.BaseResult
import com.google.gson.reflect.TypeToken

// Gson type of the save response.
class DiyModeCommonFragmentSaveDiyInlinedStartPostClosure1x1 : TypeToken<BaseResult>()
