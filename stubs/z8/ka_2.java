// Stand-in for a Play services measurement flag holder (obfuscated z8.ka_2): y.zza() gives its
// flags, whose J() gives a long flag; with no flags set it is 0.
package z8;

public final class ka_2 {
    public static final ka_2 y = new ka_2();

    public ka_2 zza() {
        return this;
    }

    public long J() {
        return 0L;
    }
}
