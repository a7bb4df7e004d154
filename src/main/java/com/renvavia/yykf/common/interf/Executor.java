/*
 * Callback with no arguments or result, run through execute.
 */
package com.renvavia.yykf.common.interf;

public interface Executor {
    void execute();
}
