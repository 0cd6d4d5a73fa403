// Stand-in for Universal Image Loader's ImageLoader under its obfuscated name qc.c_2 (the app
// inlines its init; nothing displays through it): the instance and the configuration it holds.
package qc;

public final class c_2 {
    public static c_2 b;
    public d_2 a;
}
