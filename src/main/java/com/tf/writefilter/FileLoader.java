package com.tf.writefilter;

import com.tf.io.XFile;

public interface FileLoader {
    /**
     * Load specified file as byte[].
     * @param xfile source to be loaded
     * @param resolver callback for resolving
     * @return loaded binary
     */
    public byte[] load(XFile xfile, StringResolver resolver) throws Exception;
}
