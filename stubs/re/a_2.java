// Stand-in for an unidentified library set up at start (MyApplication builds re.a_2.a_3, sets a
// and calls a()); nothing else in the app uses it, so building it does nothing.
package re;

public final class a_2 {
    public static final class a_3 {
        public boolean a;

        public void a() {
        }
    }
}
