package com.tf.io;

import java.io.File;

/**
 * A file that a FileLoader loads.
 */
public class XFile extends File {
    /**
     * Adds nothing to File; the pathname is handled as File handles it.
     */
    public XFile(String pathname) {
        super(pathname);
    }
}
