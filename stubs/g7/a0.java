// Stand-in for ExoPlayer's Util (obfuscated g7.a0): a = SDK_INT.
package g7;

public final class a0 {
    public static final int a = com.google.android.exoplayer2.util.Util.SDK_INT;
}
