/*
 * Mutable pair of two objects filled through set, compared by value in both slots. Two null slots
 * count as equal, and a null slot hashes to 0. Because the hash uses XOR, (a, b) and (b, a) get
 * the same hash, and a pair whose two slots hold equal values hashes to 0.
 */
package util;

public class Pair {

    Object first;
    Object second;

    private static boolean objectsEqual(Object a, Object b) {
        return a == b || a != null && a.equals(b);
    }

    public void set(Object aFirst, Object aSecond) {
        first = aFirst;
        second = aSecond;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair p = (Pair) obj;
        // Any subclass instance passes the instanceof check and is compared by its slots alone.
        return Pair.objectsEqual(p.first, first) && objectsEqual(p.second, second);
    }

    @Override
    public int hashCode() {
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
