package app.exceptions;

import androidx.databinding.b_2;

import platform.SuppressionStrategy;

public class SuppressingThrowableHandler extends SuppressionStrategy {
    @Override
    public final void addSuppressed(Throwable cause, Throwable e) {
        b_2.f(cause, "cause");
        b_2.f(e, "exception");
        // e is attached to cause as suppressed rather than thrown.
        cause.addSuppressed(e);
    }
}
