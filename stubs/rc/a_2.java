// Stand-in for Universal Image Loader's BaseImageDecoder under the obfuscated name rc.a_2.
package rc;

public final class a_2 {
}
