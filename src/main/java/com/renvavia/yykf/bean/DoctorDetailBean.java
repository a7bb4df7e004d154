/*
 * Detail data for a consultation page: a list of selectable days, three DoctorBean slots, and two
 * InquiryTimeBean schedules, one for text-and-image and one for video inquiries. DoctorBean turns
 * its numeric online status into a display label. InquiryTimeBean nests a list of start and end
 * time slots.
 */
package com.renvavia.yykf.bean;

import java.util.List;

// 咨询页面详细页面
public class DoctorDetailBean{
    public List<DayBean> day;
    public DoctorBean doctor;
    /**
     * Same DoctorBean shape as doctor; the one type serves all three roles.
     */
    public DoctorBean expert;
    public DoctorBean dietitian;
    public InquiryTimeBean teletextInquiryTime;
    public InquiryTimeBean videoInquiryTime;

    public static class DayBean {
        /**
         * date : 2018-3-25
         * week : 星期六
         * day : 03-25
         * isSelected : false
         */

        public String date;
        public String week;
        public String day;
        /**
         * Selection flag for the day list; false in the sample and by default.
         */
        public boolean isSelected;
    }

    public static class DoctorBean {
        /**
         * headimgUrl : 头像
         * id : 医生/供应商id
         * memberName : 姓名
         * mainTitle : 职称
         * beGoodAt : 擅长
         * recommendation : 推荐
         * onlineStatus : 在线状态（1：在线、2：忙碌、3：离线）
         */

        public String headimgUrl;
        public String id;
        public String memberName;
        public String mainTitle;
        public String beGoodAt;
        public String recommendation;
        public int onlineStatus;

        /**
         * Maps onlineStatus 1, 2 and 3 to the labels online, busy and offline. Any other value,
         * including the default 0, leaves text null, so callers must handle a null result.
         */
        public String getOnlineStatusText() {
            String text = null;
            switch (onlineStatus) {
                case 1:
                    text = "在线";
                    break;
                case 2:
                    text = "忙碌";
                    break;
                case 3:
                    text = "离线";
                    break;
            }
            return text;
        }
    }

    public static class InquiryTimeDelBean {
        /**
         * startTime : 09:30
         * endTime : 09:35
         */

        public String startTime;
        /**
         * Times are kept as text such as 09:35; nothing here parses or compares them.
         */
        public String endTime;
    }

    public static class InquiryTimeBean {
        /**
         * id : f6dc3ea05fd7812de3e9e5bf49cd86b8
         * inquiryDate : 1521907201000
         * type : 1
         * week : 4
         */

        public String id;
        /**
         * Long because the sample 1521907201000 is beyond the int range.
         */
        public long inquiryDate;
        public int type;
        public int week;
        public List<InquiryTimeDelBean> inquiryTimeDel;
    }
}
