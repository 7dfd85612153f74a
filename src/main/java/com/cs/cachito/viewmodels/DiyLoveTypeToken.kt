/*
 * Subclassing TypeToken keeps the DiyLoveData type available to Gson at runtime.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.DiyLoveData
import com.google.gson.reflect.TypeToken

class DiyLoveTypeToken : TypeToken<DiyLoveData>() {
}
