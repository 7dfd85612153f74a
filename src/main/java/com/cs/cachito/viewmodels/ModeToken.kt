package com.cs.cachito.viewmodels

import com.cs.cachito.data.Mode
import com.google.gson.reflect.TypeToken

/**
 * Gson type token that carries the full Mode type for parsing.
 */
class ModeToken : TypeToken<Mode>()
