/*
 * Cancels the wrapped future on the first dispose, always requesting interruption because the
 * constructor fixes that flag to true.
 */
package app.disposables;

import java.util.concurrent.Future;

public final class FutureDisposable extends ReferenceDisposable<Future<?>> {
    public final boolean mayInterruptIfRunning;

    public FutureDisposable(Future<?> future) {
        super(future);
        this.mayInterruptIfRunning = true;
    }

    @Override
    public final void disposeValue(Future<?> future) {
        future.cancel(this.mayInterruptIfRunning);
    }
}
