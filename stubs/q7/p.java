// Stand-in for the Google Mobile Ads SDK's client flag holder under its obfuscated name q7.p:
// d.c.a(flag) reads a flag; every flag is off.
package q7;

public final class p {
    public static final p d = new p();

    public final Flags c = new Flags();

    private p() {
    }

    public static final class Flags {
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
