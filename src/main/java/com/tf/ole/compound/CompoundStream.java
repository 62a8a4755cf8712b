package com.tf.ole.compound;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * The bytes of one stream of a compound file.
 */
public class CompoundStream extends FilterInputStream {
    /**
     * Package-private, so only this package, as CompoundStorage.openStream does, creates
     * instances.
     */
    CompoundStream(InputStream in) {
        super(in);
    }
}
