// Stand-in for RxJava's Disposable under the name app.disposables.Disposable.
package app.disposables;

/**
 * Only dispose() here; RxJava's Disposable also declares isDisposed().
 */
public interface Disposable {
    void dispose();
}
