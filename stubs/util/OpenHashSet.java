// Stand-in for RxJava's OpenHashSet under the name util.OpenHashSet: a hash set with open
// addressing and linear probing; keys is the table (null marks an empty slot), mask its length - 1.
package util;

public final class OpenHashSet<T> {
    public Object[] keys = new Object[16];
    public int mask = 15;
    int size;

    public static int mix(int x) {
        int h = x * 0x9E3779B9;
        return h ^ (h >>> 16);
    }

    public boolean add(T value) {
        int pos = mix(value.hashCode()) & mask;
        for (Object current = keys[pos]; current != null; current = keys[pos]) {
            if (current.equals(value)) {
                return false;
            }
            pos = (pos + 1) & mask;
        }
        keys[pos] = value;
        // At three quarters full the table doubles and every key is placed again.
        if (++size >= keys.length * 3 / 4) {
            Object[] old = keys;
            keys = new Object[old.length * 2];
            mask = keys.length - 1;
            size = 0;
            for (Object o : old) {
                if (o != null) {
                    add((T) o);
                }
            }
        }
        return true;
    }

    // Empties slot pos of table a, then moves later keys of the probe chain back so none is cut off.
    public void removeEntry(int pos, Object[] a, int m) {
        size--;
        while (true) {
            int last = pos;
            Object current;
            while (true) {
                pos = (pos + 1) & m;
                current = a[pos];
                if (current == null) {
                    a[last] = null;
                    // RxJava's removeEntry returns true at this point, but this one returns
                    // nothing.
                    return;
                }
                int slot = mix(current.hashCode()) & m;
                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    break;
                }
            }
            a[last] = current;
        }
    }
}
