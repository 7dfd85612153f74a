/*
 * Declares a private TypeToken subclass that captures Result as a Gson type.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Result
import com.google.gson.reflect.TypeToken

private class ResultTypeToken : TypeToken<Result>()
