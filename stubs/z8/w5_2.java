// Stand-in for a Play services measurement flag holder (obfuscated z8.w5_2) whose f the app reads and drops.
package z8;

public final class w5_2 {
    public static Object f;
}
