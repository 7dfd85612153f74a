/*
 * Gson TypeToken subclass whose captured target type is Any.
 */
package com.cs.cachito.net

import com.google.gson.reflect.TypeToken

class ApiServiceStartPostTypeClosure1x1: TypeToken<Any>(){
}
