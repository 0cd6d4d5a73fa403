// Stand-in for a Play services measurement flag holder (obfuscated z8.ob_2): y.zza() gives its
// flags, whose zza() gives the value; with no flags set it gives this holder.
package z8;

public final class ob_2 {
    public static final ob_2 y = new ob_2();

    public ob_2 zza() {
        return this;
    }
}
