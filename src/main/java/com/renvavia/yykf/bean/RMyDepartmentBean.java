/*
 * Holds the nutrition department page in two parts: one DepartmentBean with the page's texts and
 * two theme, content and picture blocks, and the list of its dietitians. Everything is read-only;
 * a missing text reads as null and a missing list stays null.
 */
package com.renvavia.yykf.bean;

import java.util.List;

/**
 * The patient's nutrition department page: the department's texts and pictures and its
 * dietitians.
 */
public class RMyDepartmentBean {

    private DepartmentBean department;
    private List<DietitianBean> dietitian;

    public DepartmentBean getDepartment() {
        return department;
    }

    public List<DietitianBean> getDietitian() {
        return dietitian;
    }

    /**
     * Texts and two pictures of the department page.
     */
    public static class DepartmentBean {

        private String name;
        private String departmentContent;
        /**
         * theme, content and imgUrl form the first block, and the fields ending in Two form the
         * second; both blocks have the same three parts.
         */
        private String theme;
        private String content;
        private String imgUrl;
        private String themeTwo;
        private String contentTwo;
        private String imgUrlTwo;
        /**
         * Kept as received text; nothing here parses it.
         */
        private String standard;
        private String hospitalCostConent;

        public String getName() {
            return name;
        }

        public String getDepartmentContent() {
            return departmentContent;
        }

        public String getTheme() {
            return theme;
        }

        public String getContent() {
            return content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getThemeTwo() {
            return themeTwo;
        }

        public String getContentTwo() {
            return contentTwo;
        }

        public String getImgUrlTwo() {
            return imgUrlTwo;
        }

        public String getStandard() {
            return standard;
        }

        public String getHospitalCostConent() {
            return hospitalCostConent;
        }
    }

    /**
     * One dietitian of the department.
     */
    public static class DietitianBean {

        /**
         * Dietitians carry only display fields and no id, so nothing here links back to a
         * dietitian's own record.
         */
        private String memberName;
        private String mainTitle;
        private String beGoodAt;
        private String headimgUrl;

        public String getMemberName() {
            return memberName;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public String getBeGoodAt() {
            return beGoodAt;
        }

        public String getHeadimgUrl() {
            return headimgUrl;
        }
    }
}
