/*
 * Hands out Integer objects for int values, holding each through a weak reference so equal values
 * share one object until the garbage collector clears it. Negative and non-negative values use
 * separate vectors indexed by absolute value, and the synchronized entry point guards both shared
 * vectors.
 */
package com.tf.writefilter;

import java.lang.ref.WeakReference;
import java.util.Vector;

/**
 * Utility class to provide the shared integer retrieval using cache
 */
public class IntegerCache {

    private static Vector positiveCache = new Vector();
    private static Vector negativeCache = new Vector();

    public static synchronized Integer getCachedInteger(int value) {
        if (value < 0) {
            value = Math.abs(value);
            // For -5 the slot is index 5 in negativeCache, and the stored Integer is -5.
            return lookupCached(negativeCache, -value, value);
        } else {
            return lookupCached(positiveCache, value, value);
        }
    }

    private static Integer lookupCached(Vector cache, int targetValue, int value) {
        // values at or above this bound are not cached
        if (value >= 0xFFFE)
            return new Integer(targetValue);

        // Grows the vector with null slots up to this index.
        if (value >= cache.size())
            cache.setSize(value+1);

        WeakReference ref = (WeakReference)cache.elementAt(value);

        if (ref == null) {
            Integer v = new Integer(targetValue);
            cache.setElementAt(new WeakReference(v), value);
            return v;
        }

        Integer r = (Integer) ref.get();

        // A cleared weak reference is replaced with a fresh Integer.
        if (r == null) {
            r = new Integer(targetValue);
            cache.setElementAt(new WeakReference(r), value);
        }

        return r;
    }
}
