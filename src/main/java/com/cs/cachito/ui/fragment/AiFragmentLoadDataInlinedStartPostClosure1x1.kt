/*
 * Captures AIMode as a runtime Type through Gson's TypeToken, for use with fromJson.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.AIMode
import com.google.gson.reflect.TypeToken

class AiFragmentLoadDataInlinedStartPostClosure1x1 : TypeToken<AIMode>()
