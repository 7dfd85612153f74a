/*
 * TypeToken subclass that captures DiyLoveData, so its generic Type can be passed to Gson.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.DiyLoveData
import com.google.gson.reflect.TypeToken

class DiyListActivityLoadDiyDataInlinedStartPostClosure1x1 : TypeToken<DiyLoveData>()
