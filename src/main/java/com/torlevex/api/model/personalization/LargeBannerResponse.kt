/*
 * Wraps the list of MediaItem entries returned for a large banner.
 */
package com.torlevex.api.model.personalization

data class LargeBannerResponse(
    val response: List<MediaItem>
)
