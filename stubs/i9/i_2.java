// Stand-in for Play services' Task under its obfuscated name i9.i_2: a result that is complete or
// not yet.
package i9;

public class i_2<TResult> {
    public volatile boolean complete;
    public TResult result;
}
