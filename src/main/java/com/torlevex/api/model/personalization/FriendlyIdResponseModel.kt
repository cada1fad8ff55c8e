/*
 * Holds friendly ids and enable flags for the home category, hero banner and recommended menu
 * list; each defaults to null.
 */
package com.torlevex.api.model.personalization

data class FriendlyIdResponseModel(
    val home_category_friendly_id: String? = null,
    val home_category_enable: Boolean? = null,
    val home_hero_banner_friendly_id: String? = null,
    val home_hero_banner_enable: Boolean? = null,
    val menu_recommended_list_friendly_id: String? = null,
    val menu_recommended_list_enable: Boolean? = null
)
