/*
 * Captures HomeBanner as a Gson TypeToken so its runtime Type can be passed to parsers.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.HomeBanner
import com.google.gson.reflect.TypeToken

class HomeBannerTypeToken : TypeToken<HomeBanner>()
