// Stand-in for a Play services constant holder (obfuscated g8.c_2) whose h the app reads and drops.
package g8;

public final class c_2 {
    public static int h;
}
