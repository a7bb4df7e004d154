package com.renvavia.yykf.bean;

import java.util.List;

/**
 * A saved nutrition prescription (member/sendNutritionRecord): the patient's inquiry and the
 * prescription's records, each with its goods.
 */
public class RNutritionRecordDelBean {

    private InquiryRecordBean inquiryRecord;
    private List<NutritionRecordBean> nutritionRecord;

    public InquiryRecordBean getInquiryRecord() {
        return inquiryRecord;
    }

    public List<NutritionRecordBean> getNutritionRecord() {
        return nutritionRecord;
    }

    /**
     * The patient and inquiry result shown above the prescription.
     */
    public static class InquiryRecordBean {

        private String memberName;
        private String headimgUrl;
        /**
         * 1 in hospital, 2 discharged, other values outpatient.
         */
        private int status;
        /**
         * 0 undisclosed, 1 male, 2 female.
         */
        private int sex;
        private int age;
        /**
         * Epoch milliseconds.
         */
        private long consultationTime;
        private String illnessState;

        public String getMemberName() {
            return memberName;
        }

        public String getHeadimgUrl() {
            return headimgUrl;
        }

        public int getStatus() {
            return status;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public long getConsultationTime() {
            return consultationTime;
        }

        public String getIllnessState() {
            return illnessState;
        }
    }

    /**
     * One record: route (enteralWay 1 to 7), way of giving (giveWay 1 to 4), times of day, the
     * period (epoch milliseconds) and its goods.
     */
    public static class NutritionRecordBean {

        private int enteralWay;
        private int giveWay;
        private String executionTime;
        private long startDate;
        private long endDate;
        private String remark;
        private List<NutritionGoodsBean> nutritionGoods;

        public int getEnteralWay() {
            return enteralWay;
        }

        public int getGiveWay() {
            return giveWay;
        }

        public String getExecutionTime() {
            return executionTime;
        }

        public long getStartDate() {
            return startDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public String getRemark() {
            return remark;
        }

        public List<NutritionGoodsBean> getNutritionGoods() {
            return nutritionGoods;
        }

        /**
         * One goods line. num and unit ("1" can to "4" bag) arrive as strings.
         */
        public static class NutritionGoodsBean {

            private String goodsId;
            private String name;
            private String num;
            private String unit;

            public String getGoodsId() {
                return goodsId;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public String getUnit() {
                return unit;
            }
        }
    }
}
