// Stand-in for the Google Mobile Ads SDK's ad size parcel under its obfuscated name q7.y3_2: z is
// the app-open size.
package q7;

public final class y3_2 {
    private y3_2() {
    }

    public static y3_2 z() {
        return new y3_2();
    }
}
