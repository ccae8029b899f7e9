package com.fenvelia.mobilock.nuovo.sdk.internal.models;

/**
 * Simple class which can hold a M object, which can be null (no object present)
 * or non-null.
 */
public final class NuovoOptional<M> {
    private final M value;

    public NuovoOptional(M value) {
        this.value = value;
    }

    public final M get() {
        return value;
    }

    /**
     * True only when the wrapped value is null, in which case get() returns null.
     */
    public final boolean isEmpty() {
        return (value == null);
    }
}
