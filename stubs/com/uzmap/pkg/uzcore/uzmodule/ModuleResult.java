package com.uzmap.pkg.uzcore.uzmodule;

/**
 * Stand-in for the host engine's return value of a synchronous module call.
 */
public class ModuleResult {

    private final Object value;

    public ModuleResult(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
