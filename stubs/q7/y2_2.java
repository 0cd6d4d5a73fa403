// Stand-in for the Google Mobile Ads SDK's failed-build loader builder under its obfuscated name
// q7.y2_2; it carries nothing.
package q7;

public final class y2_2 {
    public y2_2() {
    }
}
