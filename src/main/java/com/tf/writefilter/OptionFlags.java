/*
 * Holds a set of bit flags in one int, added by OR and tested by AND.
 */
package com.tf.writefilter;

public class OptionFlags {
    public static final int FLAG_1 = 0x0001;
    public static final int FLAG_2 = 0x0002;
    public static final int FLAG_4 = 0x0004;
    public static final int FLAG_8 = 0x0008;
    public static final int FLAG_16 = 0x0010;
    public static final int FLAG_32 = 0x0020;
    public static final int FLAG_64 = 0x0040;
    public static final int FLAG_128 = 0x0080;
    public static final int FLAG_256 = 0x0100;
    public static final int FLAG_512 = 0x0200;
    public static final int[] NO_FLAGS = new int[0];

    private int flags = 0;

    /**
     * Only the exact values FLAG_4 or FLAG_8 are ignored; a combined mask such as 0x0005 is ORed
     * in whole, FLAG_4 bit included.
     */
    public void addFlag(int x) {
        // these two flags cannot be set
        if (x == FLAG_4 || x == FLAG_8) {
            return;
        }
        flags |= x;
    }

    /**
     * True if any bit of the mask is set, so hasFlag(0x0003) holds when only FLAG_1 is present.
     */
    public boolean hasFlag(int x) {
        return (flags & x) != 0;
    }

    public boolean hasAnyFlag() {
        return flags != 0;
    }

    public void clearFlags() {
        flags = 0;
    }

    /**
     * Returns the 1-based position of the lowest set bit: 0x0004 gives 3, 0x0100 gives 9, and 0
     * gives 0.
     */
    public static int lowestSetBitIndex(int flags) {
        int cnt = 0;
        if (flags != 0) {
            do {
                cnt++;
                if ((flags & 1) != 0)
                    return cnt;
                flags >>= 1;
            }
            while (cnt < 32);
        }
        return cnt;
    }
}
