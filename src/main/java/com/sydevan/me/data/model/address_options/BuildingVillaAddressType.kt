package com.sydevan.me.data.model.address_options

/** The building/villa address form choice that PrefManager keeps as JSON; the code reads none of its fields yet. */
class BuildingVillaAddressType
