/*
 * Holds the platform's file separator as both string and char, and named index constants -1, 0 and
 * 1.
 */
package com.tf.writefilter;

import java.io.File;

public class PathConstants {
    /**
     * Pathname separator between directory names.
     */
    public static final String FILE_SEPARATOR = File.separator;
    public static final char FILE_SEPARATOR_CHAR = File.separatorChar;

    public static final int INVALID_INDEX = -1;
    public static final int ZERO_INDEX = 0;
    public static final int FIRST_INDEX = 1;
}
