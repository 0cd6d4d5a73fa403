// Stand-in for a Play services measurement holder (obfuscated e9.r1) whose b the app reads and drops.
package e9;

public final class r1 {
    public static q1_2 b;
}
