package com.tf.writefilter;

public interface StringResolver {
    /**
     * Resolves something special string such as file name, resource name and so on.
     * @param source source which should be resolved.
     * @return resolved string result
     */
    String resolve(String source);
}
