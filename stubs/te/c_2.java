// Stand-in for okhttp's hex helpers (obfuscated te.c_2): a = the hex digits, r = Util.decodeHexDigit.
package te;

public final class c_2 {
    public static final byte[] a = "0123456789abcdef".getBytes();

    public static int r(char c) {
        return okhttp3.internal.Util.decodeHexDigit(c);
    }
}
