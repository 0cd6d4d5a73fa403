// Stand-in for a Play services measurement flag holder (obfuscated z8.ob_2 in the shrunk app): instance.flags() gives
// its flags, whose value() gives the value; with no flags set it gives this holder.
package measurement;

public final class ObjectFlagHolder {
    public static final ObjectFlagHolder instance = new ObjectFlagHolder();

    public ObjectFlagHolder flags() {
        return this;
    }

    public ObjectFlagHolder value() {
        return this;
    }
}
