package com.renvavia.yykf.bean;

/**
 * One entry of basic/poster/doctorDirection. No caller reads its content yet.
 */
public class RDoctorDirectionBean {
}
