/*
 * A Gson type token whose captured type is Any.
 */
package com.cs.cachito.net

import com.google.gson.reflect.TypeToken

class ApiServiceShopStartPOSTTypeClosure1x1 : TypeToken<Any>()
