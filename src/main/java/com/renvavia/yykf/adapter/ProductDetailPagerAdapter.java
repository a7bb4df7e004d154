/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.renvavia.yykf.adapter;

public class ProductDetailPagerAdapter {}
