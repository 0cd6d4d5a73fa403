// Stand-in for a Play services measurement flag holder (obfuscated z8.ka_2 in the shrunk app): instance.flags() gives
// its flags, whose longValue() gives a long flag; with no flags set it is 0.
package measurement;

public final class LongFlagHolder {
    public static final LongFlagHolder instance = new LongFlagHolder();

    public LongFlagHolder flags() {
        return this;
    }

    public long longValue() {
        return 0L;
    }
}
