/*
 * Keeps a set of disposables that can be disposed together, guarded by the instance monitor and a
 * volatile disposed flag. add, delete and remove each read the flag without the lock and then
 * recheck it under the lock. Once dispose sets the flag, the set is dropped and later adds dispose
 * their argument at once. dispose runs every stored disposable outside the lock and reports their
 * failures in one throw.
 */
package app.disposables;

import io.reactivex.exceptions.Exceptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import containers.DisposableContainer;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;
import util.OpenHashSet;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    public volatile boolean disposed;
    public OpenHashSet<Disposable> disposables;

    /**
     * Removes the entry without disposing it. Returns false when already disposed, when nothing
     * was ever added, or when no equal entry is found.
     */
    @Override
    public final boolean delete(Disposable disposable) {
        Objects.requireNonNull(disposable, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            OpenHashSet<Disposable> set = this.disposables;
            if (set != null) {
                Object[] keys = set.keys;
                int mask = set.mask;
                // Probes the table directly: the mixed hash masked to the table size gives the
                // start slot, and each miss steps one slot with wraparound, e.g. with mask 15 a
                // start of 14 probes 14 and then 0; an empty slot ends the search.
                int index = OpenHashSet.mix(disposable.hashCode()) & mask;
                Object current = keys[index];
                if (current != null) {
                    if (!current.equals(disposable)) {
                        // linear probing until the item or an empty slot is found
                        do {
                            index = (index + 1) & mask;
                            current = keys[index];
                            if (current == null) {
                                return false;
                            }
                        } while (!current.equals(disposable));
                    }
                    set.removeEntry(index, keys, mask);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * When already disposed, the argument is disposed at once and false is returned, so nothing
     * added late outlives the container.
     */
    @Override
    public final boolean add(Disposable d) {
        Objects.requireNonNull(d, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = this.disposables;
                    if (set == null) {
                        set = new OpenHashSet<>();
                        this.disposables = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        d.dispose();
        return false;
    }

    @Override
    public final void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            disposed = true;
            set = this.disposables;

            this.disposables = null;
        }

        if (set != null) {
            List<Throwable> errors = null;

            // Runs outside the lock, and the instanceof test skips empty slots in the key array; a
            // child whose dispose calls back into this container finds disposed already true.
            for (Object o : set.keys) {
                if (o instanceof Disposable) {
                    try {
                        ((Disposable) o).dispose();
                    } catch (Throwable e) {
                        // Fatal errors propagate at once; other failures are collected so every
                        // remaining child is still disposed.
                        Exceptions.throwIfFatal(e);
                        if (errors == null) {
                            errors = new ArrayList<>();
                        }

                        errors.add(e);
                    }
                }
            }

            if (errors != null) {
                // A single failure is rethrown through wrapOrThrow; two or more are bundled into
                // one CompositeException.
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow(errors.get(0));
                } else {
                    throw new CompositeException(errors);
                }
            }
        }
    }

    @Override
    public final boolean remove(Disposable d) {
        if (delete(d)) {
            d.dispose();
            return true;
        } else {
            return false;
        }
    }
}
