// Stand-in for a Play services measurement type (obfuscated e9.q1_2); the app only names it as a local's type.
package e9;

public interface q1_2 {
}
