// Stand-in for the Google Mobile Ads SDK's app-open options parcel under its obfuscated name
// q7.e4_2.
package q7;

public final class e4_2 {
    public e4_2(int orientation) {
    }
}
