/*
 * Tests that IntegerCache returns the same Integer object on repeated requests for a cached value,
 * positive or negative, and a new object each time for 0xFFFE.
 */
package com.tf.writefilter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

public class IntegerCacheTest {

    @Test
    public void sameValueGivesSameObject() {
        // 1234 and -1234 lie outside the -128 to 127 range that Integer.valueOf always caches, so
        // assertSame shows IntegerCache's own caching.
        Integer positive = IntegerCache.getCachedInteger(1234);
        Integer negative = IntegerCache.getCachedInteger(-1234);
        assertSame(positive, IntegerCache.getCachedInteger(1234));
        assertSame(negative, IntegerCache.getCachedInteger(-1234));
        assertEquals(1234, positive.intValue());
        assertEquals(-1234, negative.intValue());
    }

    @Test
    public void valuesFrom0xFFFEAreNotCached() {
        Integer large = IntegerCache.getCachedInteger(0xFFFE);
        assertEquals(0xFFFE, large.intValue());
        // Two calls for 0xFFFE give distinct objects, so that value was not stored.
        assertNotSame(large, IntegerCache.getCachedInteger(0xFFFE));
    }
}
