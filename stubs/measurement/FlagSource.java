// Stand-in for a Play services measurement interface (obfuscated e9.p1_2 in the shrunk app): value() gives a flag's value.
package measurement;

public interface FlagSource {
    Object value();
}
