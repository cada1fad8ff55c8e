package com.sydevan.me.ui.custonviews;

import com.sydevan.me.data.model.QuantityChange;
import com.torlevex.api.model.base.Event;

/** Run once a stepper's change is taken: the stepper keeps the new quantity as its state. */
public final class a implements Runnable {
    private final CartStepperView stepper;
    private final int quantity;
    private final boolean increased;

    public a(CartStepperView stepper, int quantity, boolean increased) {
        this.stepper = stepper;
        this.quantity = quantity;
        this.increased = increased;
    }

    @Override
    public void run() {
        stepper.itemState.itemEvent = new Event<>(new QuantityChange(quantity, increased));
    }
}
