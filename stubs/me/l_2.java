// Stand-in for kotlinx.coroutines' CompletedExceptionally (obfuscated me.l_2): a is the failure.
package me;

public class l_2 {
    public final Throwable a;

    public l_2(Throwable a) {
        this.a = a;
    }
}
