/*
 * Supplies Gson with the full generic type for decoding AppInfo.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.AppInfo
import com.google.gson.reflect.TypeToken

internal class  AppInfoTypeToken : TypeToken<AppInfo>()
