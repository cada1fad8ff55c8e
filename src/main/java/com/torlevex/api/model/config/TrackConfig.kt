package com.torlevex.api.model.config

/** Tracking config (kept as JSON under TRACK_CONFIG): within distanceCheckout metres the checkout popup shows no map. */
class TrackConfig(val distanceCheckout: Long?)
