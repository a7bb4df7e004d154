package com.renvavia.yykf.bean;

/**
 * Hospital detail (hospitals/details). No caller reads its content yet.
 */
public class RHospitalDelBean {
}
