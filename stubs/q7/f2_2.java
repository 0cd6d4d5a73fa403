// Stand-in for the Google Mobile Ads SDK's internal ad request data under its obfuscated name
// q7.f2_2; it carries nothing.
package q7;

public final class f2_2 {
    public f2_2() {
    }
}
