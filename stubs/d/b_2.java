// Stand-in for Universal Image Loader's HashCodeFileNameGenerator under the obfuscated name d.b_2.
package d;

public final class b_2 {
}
