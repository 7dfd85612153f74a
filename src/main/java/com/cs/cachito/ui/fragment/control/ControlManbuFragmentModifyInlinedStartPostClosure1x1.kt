package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.google.gson.reflect.TypeToken

/**
 * Subclasses Gson's TypeToken so that its type property yields BaseResult for parsing.
 */
class ControlManbuFragmentModifyInlinedStartPostClosure1x1 : com.google.gson.reflect.TypeToken< BaseResult >()
