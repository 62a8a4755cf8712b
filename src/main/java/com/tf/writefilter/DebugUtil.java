/*
 * Offers static debug switches taken from system properties, plus helpers that print assertion
 * failures, stack traces, elapsed time and heap figures to standard output or error. The debug and
 * dump switches also require DebugConfig.enabled. Elapsed time is measured from startTime, which
 * stays 0 until startTimer sets it.
 */
package com.tf.writefilter;

/**
 * This utility is an adaptor class of debugging.
 */
public class DebugUtil {
    public static boolean debugEnabled = com.tf.common.debug.DebugConfig.enabled && Boolean.getBoolean("tfo.writefilter.debug");
    public static boolean dumpEnabled = com.tf.common.debug.DebugConfig.enabled && Boolean.getBoolean("tfo.writefilter.dump");
    public static boolean noProgIdEnabled = Boolean.getBoolean("tfo.writefilter.noprogid");
    /**
     * Unlike Boolean.getBoolean, this needs the property to be exactly "true", so "TRUE" leaves it
     * off; being final, it cannot change at runtime.
     */
    public static final boolean memoryDumpEnabled = System.getProperty("tfo.writefilter.memorydump", "false").equals("true");

    private static long startTime;

    static {
        startTime = 0;
    }

    /**
     * Throwing and catching a new Exception captures the current call stack; with print false
     * nothing is written.
     */
    public static final void printStack(boolean print) {
        try {
            throw new Exception();
        } catch (Exception e) {
            if (print) e.printStackTrace();
        }
    }

    /**
     * Returns the condition unchanged, so the call can sit inside an if test; on failure it prints
     * "myassert" but, as printStack gets false, no trace.
     */
    public static final boolean assertNoMessage(boolean condition) {
        if (!condition) {
            System.out.println("myassert");
            printStack(false);
        }
        return condition;
    }

    public static final boolean assertWithMessage(boolean condition, String message) {
        if (!condition) {
            System.out.println("myassert(" + message + ")");
            printStack(false);
        }
        return condition;
    }

    public static final boolean assertWithMessageAndStack(boolean condition, String message, boolean doStack) {
        if (!condition) {
            System.out.println("myassert(" + message + ")");
            printStack(doStack);
        }
        return condition;
    }

    public static final boolean assertWithStack(boolean condition, boolean doStack) {
        if (!condition) {
            printStack(doStack);
        }
        return condition;
    }

    public static final void printError(String message) {
        System.err.println(message);
    }

    public static final void printNotYet(String message) {
        System.out.println(">>Not yet : " + message);
    }

    public static final void printNotYetDetail(String message, String detail) {
        System.err.println(">>Not yet : " + message + detail + ")");
    }

    public static final void printUnsupported(String message) {
        System.out.println(">>Unsupported : " + message);
    }

    public static void startTimer() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Before startTimer has run, startTime is 0, so the printed figure counts milliseconds since
     * the epoch.
     */
    public static void printElapsed(String message) {
        System.err.println();
        System.err.println(message + " : " + (System.currentTimeMillis() - startTime) + " millis..");
        System.err.flush();
    }

    public static void printMemoryUsage(String message) {
        System.out.println();
        System.out.println(message);
        System.out.println("Total memory \t: " + (Runtime.getRuntime().totalMemory() / 1024));
        System.out.println("Free memory \t: " + (Runtime.getRuntime().freeMemory() / 1024));
        // Total and free are each divided by 1024 before subtracting, e.g. 2048000 and 1024000
        // bytes give 2000 - 1000 = 1000.
        System.out.println("Use memory \t: " + (Runtime.getRuntime().totalMemory() / 1024 - Runtime.getRuntime().freeMemory() / 1024));
        System.out.flush();
    }
}
