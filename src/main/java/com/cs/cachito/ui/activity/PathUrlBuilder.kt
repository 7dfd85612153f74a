package com.cs.cachito.ui.activity

import com.cs.cachito.net.CsGO
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.path

class PathUrlBuilder(private val path: String) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, urlBuilder: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.host = CsGO.main_host
        builder.path(path)
    }
}
