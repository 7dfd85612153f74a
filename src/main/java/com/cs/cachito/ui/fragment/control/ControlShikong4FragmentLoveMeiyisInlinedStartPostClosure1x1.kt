/*
 * Holds the BaseResult type as a Gson TypeToken for deserialization.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.google.gson.reflect.TypeToken

class ControlShikong4FragmentLoveMeiyisInlinedStartPostClosure1x1 : TypeToken<BaseResult>()
