/*
 * Tests OptionFlags as a set of bits: adding several flags with one mask, querying single flags,
 * clearing, that FLAG_4 and FLAG_8 never get set, and the static lowestSetBitIndex.
 */
package com.tf.writefilter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OptionFlagsTest {

    @Test
    public void addsChecksAndClearsFlags() {
        OptionFlags flags = new OptionFlags();
        assertFalse(flags.hasAnyFlag());
        // One call with two flags ORed together sets both, and hasFlag tests one bit at a time.
        flags.addFlag(OptionFlags.FLAG_2 | OptionFlags.FLAG_16);
        assertTrue(flags.hasFlag(OptionFlags.FLAG_16));
        assertFalse(flags.hasFlag(OptionFlags.FLAG_1));
        flags.clearFlags();
        assertFalse(flags.hasAnyFlag());
    }

    @Test
    public void flag4AndFlag8CannotBeSet() {
        OptionFlags flags = new OptionFlags();
        flags.addFlag(OptionFlags.FLAG_4);
        flags.addFlag(OptionFlags.FLAG_8);
        // Both calls leave the set empty, so addFlag drops these two flags.
        assertFalse(flags.hasAnyFlag());
    }

    @Test
    public void lowestSetBitIndexIsOneBased() {
        // Zero has no set bit and gives 0, which is why real indices start at 1.
        assertEquals(0, OptionFlags.lowestSetBitIndex(0));
        assertEquals(5, OptionFlags.lowestSetBitIndex(OptionFlags.FLAG_16 | OptionFlags.FLAG_512));
        // The sign bit gives 32, so a negative int is handled like any other mask.
        assertEquals(32, OptionFlags.lowestSetBitIndex(0x80000000));
    }
}
