// Stand-in for the Google Mobile Ads SDK's failed-build helper under its obfuscated name h0.a_2:
// d logs the failure and returns a loader builder that reports to no one.
package h0;

import q7.y2_2;
import t8.h90;

public final class a_2 {
    private a_2() {
    }

    public static y2_2 d(String message, Throwable error) {
        h90.h(message, error);
        return new y2_2();
    }
}
