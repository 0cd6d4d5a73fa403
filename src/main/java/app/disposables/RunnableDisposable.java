/*
 * Runs its wrapped task once, on the first dispose, and its toString reports whether the reference
 * has been cleared along with the current value.
 */
package app.disposables;

public final class RunnableDisposable extends ReferenceDisposable<Runnable> {
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RunnableDisposable(disposed=");
        sb.append(get() == null);
        sb.append(", ");
        sb.append(get());
        sb.append(")");
        return sb.toString();
    }

    public RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    public final void disposeValue(Runnable runnable) {
        runnable.run();
    }
}
