/*
 * Subclassing TypeToken keeps Discover as a reflected type for Gson decoding.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Discover
import com.google.gson.reflect.TypeToken

class DiscoverTypeToken : TypeToken<Discover>()
