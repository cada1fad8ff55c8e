package com.torlevex.api.model.config;

/** A cooking instruction the user can add to an order. */
public class Instructions {
    private String instructionText;

    public String getInstructionText() { return instructionText; }
}
