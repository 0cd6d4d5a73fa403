// Stand-in for a kotlin constant holder (obfuscated pe.o_2) whose a the app reads and drops.
package pe;

public final class o_2 {
    public static int a;
}
