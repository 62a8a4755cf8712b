/*
 * Collects debug text in three static in-memory StringWriters, with switches read from system
 * properties when the class loads. The print and write methods append to these writers. The reset
 * methods swap in fresh writers and also zero the shared depth counter, which incrementDepth
 * raises and getDepth reads.
 */
package com.tf.writefilter;

import java.io.StringWriter;

public class DebugLog extends DebugUtil {

    /**
     * Boolean.getBoolean is true only when the named system property exists and equals "true",
     * ignoring case; it is read once, at class load.
     */
    public static boolean xtreeEnabled = Boolean.getBoolean("tfo.writefilter.xtree");
    public static boolean testEnabled = Boolean.getBoolean("tfo.writefilter.test");
    public static boolean binaryEnabled = Boolean.getBoolean("tfo.writefilter.binary");
    public static boolean saveImageEnabled = Boolean.getBoolean("tfo.writefilter.saveimage");

    /**
     * The reset methods replace these objects, so read the field again after a reset rather than
     * keeping an old reference.
     */
    public static StringWriter mainOutput = new StringWriter();
    public static StringWriter secondaryOutput = new StringWriter();
    public static StringWriter tertiaryOutput = new StringWriter();
    private static int depth = 0;

    /**
     * Each indent level adds five spaces, so indent 2 gives ten spaces before the message; zero or
     * a negative indent adds none.
     */
    public static final void printIndented(int indent, String message) {
        for (int i = 0; i < indent; i++) {
            mainOutput.write("     ");
        }
        mainOutput.write(message + "\n");
    }

    public static final void writeIndented(int indent, String message) {
        for (int i = 0; i < indent; i++) {
            mainOutput.write("     ");
        }
        mainOutput.write(message);
    }

    public static final void writeSecondary(String message) {
        secondaryOutput.write(message);
    }

    public static final void writeTertiary(String message) {
        tertiaryOutput.write(message);
    }

    /**
     * Every reset zeroes depth, whichever writer it replaces.
     */
    public static final void resetMain() {
        mainOutput = null;
        mainOutput = new StringWriter();
        depth = 0;
    }

    public static final void resetSecondary() {
        secondaryOutput = null;
        secondaryOutput = new StringWriter();
        depth = 0;
    }

    public static final void resetTertiary() {
        tertiaryOutput = null;
        tertiaryOutput = new StringWriter();
        depth = 0;
    }

    public static final void incrementDepth() {
        DebugLog.depth++;
    }

    public static final int getDepth() {
        return depth;
    }
}
