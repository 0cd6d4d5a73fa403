/*
 * Holds one value in an atomic reference where null means disposed; dispose swaps in null and
 * passes the old value to disposeValue, so concurrent calls run it at most once.
 */
package app.disposables;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {
    public abstract void disposeValue(T value);

    public ReferenceDisposable(T value) {
        super(Objects.requireNonNull(value, "value is null"));
    }

    @Override
    public final void dispose() {
        if (get() != null) {
            T t = getAndSet(null);
            if (t != null) {
                disposeValue(t);
            }
        }
    }
}
