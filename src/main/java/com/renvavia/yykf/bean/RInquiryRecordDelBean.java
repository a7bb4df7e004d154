/*
 * Wraps one inquiry's detail in a single nested object, so a reader first calls getInquiryRecord
 * and then reads the patient and result fields from it. All fields are read-only. Unset numbers
 * read as 0: for sex that means undisclosed, and for memberStatus it falls under outpatient.
 */
package com.renvavia.yykf.bean;

/**
 * Detail of one inquiry (member/sendInquiryRecord, sendDoctorInquiryRecord): the patient and the
 * inquiry result.
 */
public class RInquiryRecordDelBean {

    /**
     * Null when not given, and every read of the detail goes through it.
     */
    private InquiryRecordBean inquiryRecord;

    public InquiryRecordBean getInquiryRecord() {
        return inquiryRecord;
    }

    /**
     * The inquiry with its patient's data. Times are epoch milliseconds.
     */
    public static class InquiryRecordBean {

        private String name;
        private String headimgUrl;
        /**
         * 0 undisclosed, 1 male, 2 female.
         */
        private int sex;
        private int age;
        /**
         * 1 in hospital, 2 discharged, other values outpatient.
         */
        private int memberStatus;
        /**
         * Only the code is held here; it carries no disease name.
         */
        private int diseaseType;
        private String departmentName;
        private String bedName;
        /**
         * Longs are needed because epoch milliseconds pass int's maximum of 2,147,483,647 after
         * about 25 days.
         */
        private long inquiryTime;
        private long consultationTime;
        private String illnessState;
        private String suggested;

        public String getName() {
            return name;
        }

        public String getHeadimgUrl() {
            return headimgUrl;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public int getMemberStatus() {
            return memberStatus;
        }

        public int getDiseaseType() {
            return diseaseType;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getBedName() {
            return bedName;
        }

        public long getInquiryTime() {
            return inquiryTime;
        }

        public long getConsultationTime() {
            return consultationTime;
        }

        public String getIllnessState() {
            return illnessState;
        }

        public String getSuggested() {
            return suggested;
        }
    }
}
