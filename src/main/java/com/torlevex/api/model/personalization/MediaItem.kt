/*
 * Describes one banner media entry; every field is required, and sequence is already an Int.
 */
package com.torlevex.api.model.personalization

data class MediaItem(
    val sequence: Int,
    val mediaType: String,
    val _extension: String,
    val id: Int,
    val type: String,
    val category_id: Int,
    val videoUrl: String,
    val addMediaUrl: String,
    val ribbonText: String
)
