// Stand-in for the Google Mobile Ads SDK's client flag holder under the readable name
// adclient.AdClientFlags: instance.reader.get(flag) reads a flag; every flag is off.
package adclient;

public final class AdClientFlags {
    public static final AdClientFlags instance = new AdClientFlags();

    public final Reader reader = new Reader();

    private AdClientFlags() {
    }

    public static final class Reader {
        public Boolean get(Object flag) {
            return Boolean.FALSE;
        }
    }
}
