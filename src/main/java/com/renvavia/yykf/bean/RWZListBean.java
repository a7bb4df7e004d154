package com.renvavia.yykf.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Consultation records of a period (member/getConsultRecord): counts of members and
 * consultations, the income and the records.
 */
public class RWZListBean {

    private int memberNum;
    private int num;
    private BigDecimal price;
    private List<ConsultBean> consult;

    public int getMemberNum() {
        return memberNum;
    }

    public int getNum() {
        return num;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public List<ConsultBean> getConsult() {
        return consult;
    }

    /**
     * One consultation: the other member, the last message and the state.
     */
    public static class ConsultBean {

        private String memberName;
        private String headimgUrl;
        private String content;
        /**
         * Epoch milliseconds.
         */
        private long time;
        /**
         * 1 patient, 2 dietitian, 3 doctor, 4 nurse, 5 expert.
         */
        private int memberType;
        /**
         * 1 about to start, 2 running, 3 ended.
         */
        private int status;
        /**
         * 1 text, other values video.
         */
        private int type;

        public String getMemberName() {
            return memberName;
        }

        public String getHeadimgUrl() {
            return headimgUrl;
        }

        public String getContent() {
            return content;
        }

        public long getTime() {
            return time;
        }

        public int getMemberType() {
            return memberType;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }
    }
}
