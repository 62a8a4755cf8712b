/*
 * Tests DebugLog's three output buffers, its indentation and depth counter,
 * DebugUtil.assertWithMessage and the two static switches. The buffers and depth are static and
 * shared, so the first test resets the buffers it checks before writing, and the last test depends
 * on system properties that the build sets.
 */
package com.tf.writefilter;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DebugLogTest {

    @Test
    public void writesIndentedLinesCountsDepthAndResets() {
        DebugLog.resetMain();
        DebugLog.resetSecondary();
        DebugLog.printIndented(2, "line");
        DebugLog.writeIndented(1, "more");
        DebugLog.writeSecondary("second");
        DebugLog.incrementDepth();
        // Indentation is five spaces per level, so level 2 gives ten spaces; printIndented ends
        // its line with a newline and writeIndented does not, which is why "more" has no newline
        // after it.
        assertEquals("          line\n     more", DebugLog.mainOutput.toString());
        assertEquals("second", DebugLog.secondaryOutput.toString());
        assertEquals(1, DebugLog.getDepth());
        DebugLog.writeTertiary("third");
        // Resetting the tertiary buffer is expected to empty it and also set the depth back to 0.
        DebugLog.resetTertiary();
        assertEquals("", DebugLog.tertiaryOutput.toString());
        assertEquals(0, DebugLog.getDepth());
    }

    @Test
    public void failedAssertPrintsItsMessage() {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is replaced so that what assertWithMessage prints can be captured; the
        // finally block puts the console back even when an assertion fails, so later tests still
        // print normally.
        System.setOut(new PrintStream(printed, true));
        try {
            assertTrue(DebugUtil.assertWithMessage(true, "fine"));
            assertFalse(DebugUtil.assertWithMessage(false, "bad index"));
        } finally {
            System.setOut(console);
        }
        // Only the failed call prints anything, as "myassert(" plus the message plus ")" and the
        // platform line separator.
        assertEquals("myassert(bad index)" + System.lineSeparator(), printed.toString());
    }

    @Test
    public void switchesFollowTheirProperties() {
        // pom.xml runs the tests with -Dtfo.writefilter.dump=true and no tfo.writefilter.debug
        assertTrue(DebugLog.dumpEnabled);
        assertFalse(DebugLog.debugEnabled);
    }
}
