// Stand-in for the shrinker's merged class com.bumptech.glide.manager.g_2: f(Throwable) is RxJava's
// Exceptions.throwIfFatal (app/disposables); SystemProperties only declares a field of this type.
package com.bumptech.glide.manager;

public final class g_2 {
    public static void f(Throwable t) {
        io.reactivex.exceptions.Exceptions.throwIfFatal(t);
    }
}
