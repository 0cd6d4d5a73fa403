// Stand-in for the Google Mobile Ads SDK's client singleton under its obfuscated name q7.o_2:
// field b is its client factory.
package q7;

public final class o_2 {
    public static final o_2 f = new o_2();

    public final m_2 b = new m_2();

    private o_2() {
    }
}
