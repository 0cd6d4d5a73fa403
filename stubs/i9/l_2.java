// Stand-in for Play services' Tasks (obfuscated i9.l_2): e = forResult, a completed Task.
package i9;

public final class l_2 {
    public static <TResult> i_2<TResult> e(TResult result) {
        i_2<TResult> task = new i_2<>();
        task.result = result;
        task.complete = true;
        return task;
    }
}
