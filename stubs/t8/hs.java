// Stand-in for the Google Mobile Ads SDK's threading flags under its obfuscated name t8.hs: each
// flag's e() is its value; all off.
package t8;

public final class hs {
    public static final Flag a = new Flag();
    public static final Flag b = new Flag();
    public static final Flag d = new Flag();

    private hs() {
    }

    public static final class Flag {
        public Object e() {
            return Boolean.FALSE;
        }
    }
}
