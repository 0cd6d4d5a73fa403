// Stand-in for slf4j's NOPLogger (obfuscated mf.c_2): y is the logger that drops everything.
package mf;

public final class c_2 implements kf.b_2 {
    public static final c_2 y = new c_2();
}
