package com.tf.writefilter;

public interface FlagHolder {
    /**
     * apply flags
     * @param flags flags to apply
     */
    public void setFlags(OptionFlags flags);

    /**
     * get current flags
     * @return current flags
     */
    public OptionFlags getFlags();
}
