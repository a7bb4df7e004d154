/*
 * Implemented by objects that expose a picture address through getUrl.
 */
package com.renvavia.yykf.common.interf;

/**
 * 图片url
 */
public interface IPictureUrl {

    String getUrl();
}
