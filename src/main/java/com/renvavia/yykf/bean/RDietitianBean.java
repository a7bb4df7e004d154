package com.renvavia.yykf.bean;

/**
 * Reply of member/sendAllDietitian. No caller reads its content yet.
 */
public class RDietitianBean {
}
