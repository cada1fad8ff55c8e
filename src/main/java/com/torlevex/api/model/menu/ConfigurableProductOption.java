package com.torlevex.api.model.menu;

import java.util.List;

/** A choice group of a product (size, ...), with its options. */
public class ConfigurableProductOption {
    private List<Option> options;

    public List<Option> getOptions() { return options; }
}
