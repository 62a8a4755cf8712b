package com.tf.common.debug;

/**
 * The master debug switch; each module's own properties decide behind it.
 */
public class DebugConfig {
    /**
     * A compile-time constant is inlined into callers, so changing it means recompiling them.
     */
    public static final boolean enabled = true;
}
