package com.torlevex.api.model.menu

/** A menu category that PrefManager keeps as a JSON list; the code reads none of its fields yet. */
class CategoryModel
