/*
 * Implements the Kotlin platform hook for suppressed exceptions by null-checking both arguments
 * and attaching the second to the first.
 */
package app.exceptions;

import kotlin.jvm.internal.Intrinsics;

import kotlin.internal.PlatformImplementations;

public class SuppressingThrowableHandler extends PlatformImplementations {
    @Override
    public final void addSuppressed(Throwable cause, Throwable e) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(e, "exception");
        cause.addSuppressed(e);
    }
}
