package com.sydevan.me.ui.custonviews;

/** The cart's answer to a stepper's change: the stepper shows the quantity asked for. */
public final class a implements Runnable {
    public final CartStepperView stepper;
    public final int quantity;
    public final boolean increased;

    public a(CartStepperView stepper, int quantity, boolean increased) {
        this.stepper = stepper;
        this.quantity = quantity;
        this.increased = increased;
    }

    @Override
    public void run() {
        stepper.post(() -> stepper.setQuantity(quantity, increased));
    }
}
