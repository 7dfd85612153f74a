/*
 * Gives Gson the full UserCount type for deserializing response strings.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.UserCount
import com.google.gson.reflect.TypeToken

class UserCountTypeToken : TypeToken<UserCount>()
