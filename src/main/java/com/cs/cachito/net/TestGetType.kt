/*
 * A TypeToken subclass whose captured type argument is Any.
 */
package com.cs.cachito.net

import com.google.gson.reflect.TypeToken

class TestGetType:TypeToken<Any>(){
}
