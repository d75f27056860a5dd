package components;

import java.util.function.Supplier;

/** A value made by its supplier on the first get, once, and shared after. */
public final class LazyValue {
    private final Supplier<?> supplier;
    /**
     * volatile makes the stored value visible to other threads.
     */
    private volatile Object value;

    public LazyValue(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    public Object get() {
        Object result = value;
        if (result == null) {
            // Checked again under the lock, so racing threads call the supplier only once.
            synchronized (this) {
                result = value;
                // A null result is not cached, so the supplier runs again on the next get.
                if (result == null) {
                    result = supplier.get();
                    value = result;
                }
            }
        }
        return result;
    }
}
