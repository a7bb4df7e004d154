package com.renvavia.yykf.bean;

import java.util.List;

/**
 * A patient's detail for the doctor: the patient, the latest NRS result, the NRS history and the
 * inquiry records.
 */
public class RPatientDetailBean {

    private PatientBean patient;
    private NrsBean nrs;
    private List<RNRSBean> nrsList;
    private List<RInquiryRecordBean> inquiryRecord;

    public PatientBean getPatient() {
        return patient;
    }

    public NrsBean getNrs() {
        return nrs;
    }

    public List<RNRSBean> getNrsList() {
        return nrsList;
    }

    public List<RInquiryRecordBean> getInquiryRecord() {
        return inquiryRecord;
    }

    /**
     * The patient.
     */
    public static class PatientBean {

        private String memberName;
        private String headimgUrl;
        private String phone;
        private String department;
        private String bed;
        /**
         * 1 in hospital, 2 discharged, other values outpatient.
         */
        private int status;
        /**
         * 1 male, other values female.
         */
        private int sex;
        private int diseaseType;

        public String getMemberName() {
            return memberName;
        }

        public String getHeadimgUrl() {
            return headimgUrl;
        }

        public String getPhone() {
            return phone;
        }

        public String getDepartment() {
            return department;
        }

        public String getBed() {
            return bed;
        }

        public int getStatus() {
            return status;
        }

        public int getSex() {
            return sex;
        }

        public int getDiseaseType() {
            return diseaseType;
        }
    }

    /**
     * The latest NRS score and the nutrition state text.
     */
    public static class NrsBean {

        private int score;
        private String status;

        public int getScore() {
            return score;
        }

        public String getStatus() {
            return status;
        }
    }
}
