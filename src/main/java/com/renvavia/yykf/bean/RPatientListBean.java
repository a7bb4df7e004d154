/*
 * Wraps one page of patient rows in a single list. Each row carries an id, a name, a department
 * and three int codes, all read through getters and never assigned in the class.
 */
package com.renvavia.yykf.bean;

import java.util.List;

/**
 * One page of the doctor's patient list (member/getPatientList).
 */
public class RPatientListBean {

    /**
     * The stored list is handed out as is. It stays null until it is filled, so check it before
     * iterating.
     */
    private List<PageDataBean> pageData;

    public List<PageDataBean> getPageData() {
        return pageData;
    }

    /**
     * One patient row.
     */
    public static class PageDataBean {

        private String id;
        private String memberName;
        /**
         * 0 undisclosed, 1 male, 2 female.
         */
        private int sex;
        /**
         * The department comes as plain text rather than as an id.
         */
        private String department;
        /**
         * Latest NRS score.
         */
        private int score;
        /**
         * 1 in hospital, 2 discharged, 3 outpatient.
         */
        private int status;

        public String getId() {
            return id;
        }

        public String getMemberName() {
            return memberName;
        }

        public int getSex() {
            return sex;
        }

        public String getDepartment() {
            return department;
        }

        public int getScore() {
            return score;
        }

        public int getStatus() {
            return status;
        }
    }
}
