package app.common.core.shared.support.util;

import java.util.NoSuchElementException;

/**
 * Minimal implementation of Optional.
 * @param <T> The type of the value contained.
 */
public final class Optional<T> {
    /**
     * Null only for instances made by the no-argument constructor.
     */
    public final T value;

    /**
     * Creates a non-empty optional.
     *
     * @param value  The value for optional.
     * @throws NullPointerException Throws NullPointerException when value provided is empty.
     */
    public Optional(T value) {
        if (value == null){
            throw new NullPointerException("value for optional is empty.");
        }else{
            this.value = value;
        }
    }
    /**
     * If value is present, returns the value, otherwise throws
     * NoSuchElementException.
     *
     * @return The non-null value held by this optional
     * @throws NoSuchElementException If there is no value present
     */
    public final T get() {
        if (this.value == null) {
            throw new NoSuchElementException("No value present");
        }
        return this.value;
    }

    /**
     * Returns true if there is a value present, otherwise false.
     *
     * @return True if there is a value present, otherwise false.
     */
    public final boolean isPresent() {
        return this.value != null;
    }

    /**
     * This is the only way to get an empty optional. Calling get on it throws
     * NoSuchElementException.
     */
    public Optional() {
        this.value = null;
    }
}
