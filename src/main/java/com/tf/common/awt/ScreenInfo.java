package com.tf.common.awt;

import java.awt.Toolkit;

/**
 * Screen information, read from the toolkit.
 */
public class ScreenInfo {
    /**
     * Reads the screen's resolution.
     * @throws java.awt.HeadlessException where there is no display
     */
    public static void initialize() {
        // The value is dropped; the call itself is what matters.
        Toolkit.getDefaultToolkit().getScreenResolution();
    }
}
