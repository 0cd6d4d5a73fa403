// Stand-in for the Google Mobile Ads SDK's initialization callback under its obfuscated name
// q7.n2_2.
package q7;

public final class n2_2 {
    public n2_2(o2_2 manager) {
    }
}
