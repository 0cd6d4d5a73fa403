// Stand-in for the Google Mobile Ads SDK's AdView under its obfuscated name j7.f_2.
package j7;

import android.content.Context;

public class f_2 extends h_2 {
    public f_2(Context context) {
        super(context);
    }
}
