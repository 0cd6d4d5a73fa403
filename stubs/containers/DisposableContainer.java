// Stand-in for RxJava's DisposableContainer under the name containers.DisposableContainer.
package containers;

import app.disposables.Disposable;

public interface DisposableContainer {
    boolean add(Disposable d);

    boolean remove(Disposable d);

    boolean delete(Disposable d);
}
