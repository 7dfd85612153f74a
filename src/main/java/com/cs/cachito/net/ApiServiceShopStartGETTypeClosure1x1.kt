/*
 * Subclassing TypeToken puts the type argument into the class signature, where Gson reads it
 * reflectively to learn the target type.
 */
package com.cs.cachito.net

import com.google.gson.reflect.TypeToken

class ApiServiceShopStartGETTypeClosure1x1<T> : TypeToken<T>()
