// Stand-in for the Google Mobile Ads SDK's mediation adapter creator factory under its obfuscated
// name h0.b_2.
package h0;

import q7.m_2;
import t8.p00;

public final class b_2 {
    private b_2() {
    }

    public static p00 b(m_2 client) {
        return new p00();
    }
}
