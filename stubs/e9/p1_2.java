// Stand-in for a Play services measurement value supplier interface (obfuscated e9.p1_2): zza_2() gives the value.
package e9;

public interface p1_2 {
    Object zza_2();
}
