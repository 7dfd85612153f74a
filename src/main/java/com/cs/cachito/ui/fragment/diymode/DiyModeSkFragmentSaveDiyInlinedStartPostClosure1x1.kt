/*
 * Captures BaseResult as a Gson TypeToken type for deserialization.
 */
package com.cs.cachito.ui.fragment.diymode

import com.cs.cachito.data.BaseResult
import com.google.gson.reflect.TypeToken

class DiyModeSkFragmentSaveDiyInlinedStartPostClosure1x1 : TypeToken<BaseResult>()
