// Stand-in for the Google Mobile Ads SDK's mediation adapter creator under its obfuscated name
// t8.p00; it carries nothing.
package t8;

public final class p00 {
    public p00() {
    }
}
