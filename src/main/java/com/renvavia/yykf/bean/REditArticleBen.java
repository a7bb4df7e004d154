package com.renvavia.yykf.bean;

/**
 * Reply of disease/queryDisseminateArticle (an education article to edit). No caller reads its
 * content yet.
 */
public class REditArticleBen {
}
