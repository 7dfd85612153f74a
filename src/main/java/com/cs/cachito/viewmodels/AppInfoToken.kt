/*
 * Builds a Gson TypeToken for AppInfo through an anonymous subclass.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.AppInfo
import com.google.gson.reflect.TypeToken

@Suppress("FunctionName")
fun AppInfoToken(): TypeToken<AppInfo> = object : TypeToken<AppInfo>() {}
