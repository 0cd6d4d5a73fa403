// Stand-in for kotlinx.coroutines' CompletedWithCancellation (obfuscated me.m_2): a result with
// the handler to call if it is cancelled.
package me;

public final class m_2 {
    public final Object result;
    public final ee.l_2 onCancellation;

    public m_2(Object result, ee.l_2 onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}
