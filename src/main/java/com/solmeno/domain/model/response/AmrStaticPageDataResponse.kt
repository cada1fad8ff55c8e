package com.solmeno.domain.model.response

import com.torlevex.api.model.static_page.StaticPageData

/** A loyalty static page (terms, privacy): its url and type (HTML, PDF). */
typealias AmrStaticPageDataResponse = StaticPageData
