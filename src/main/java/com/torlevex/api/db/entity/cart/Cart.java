package com.torlevex.api.db.entity.cart;

/** A cart line as the screens hand it on; its stored row is {@link CartTable}. */
public class Cart {
}
