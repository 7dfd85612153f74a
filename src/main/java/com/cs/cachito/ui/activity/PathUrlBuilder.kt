package com.cs.cachito.ui.activity

import com.cs.cachito.net.CsGO
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

class PathUrlBuilder(private val path: String) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, urlBuilder: URLBuilder) {
        // Plain concatenation, so the path needs its own leading slash, as in "/userVoice/reply";
        // the second builder is ignored.
        builder.takeFrom(CsGO.main_host + path)
    }
}
