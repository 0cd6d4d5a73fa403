// Stand-in for Play services' SuccessContinuation (obfuscated i9.h_2): a = then, the Task that
// follows a successful result.
package i9;

public interface h_2 {
    i_2 a(Object result);
}
