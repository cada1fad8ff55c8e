package com.torlevex.api.model.menu

/** A menu category (PrefManager keeps them as a JSON list): its id, name and product count. */
class CategoryModel {
    var id: Int = 0
    var name: String = ""
    var productCount: Int = 0
}
