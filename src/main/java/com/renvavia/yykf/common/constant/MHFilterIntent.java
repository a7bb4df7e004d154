package com.renvavia.yykf.common.constant;

/**
 * Holds a fully qualified class name as a plain string; renaming the activity will not update it.
 */
public class MHFilterIntent {

    /**
     * MainActivity === ICON INTENT FLAG
     */
    public final static String MAIN_ACTIVITY = "com.renvavia.yykf.MainActivity";

}
