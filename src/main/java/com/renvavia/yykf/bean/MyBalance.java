/*
 * Serializable wrapper for a single double balance value.
 */
package com.renvavia.yykf.bean;

import java.io.Serializable;

public class MyBalance implements Serializable {
    /**
     * balance : 余额
     */

    public double balance;
}
