/*
 * Option lists for the nutrition-support form, each as name/value rows read into private fields
 * that have only getters. Two option types carry a check flag that the form's grids set, and the
 * plain execution-time names are wrapped once into TimeBean options. getTimeArr reads
 * executionTime and caches the result in timeArr, so the cached list follows whatever
 * executionTime held on its first call.
 */
package com.renvavia.yykf.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Option lists of the nutrition-support form: units, enteral routes, ways of giving and execution
 * times. The check flags of the single-choice options are set by the form's grids.
 */
public class GetNutritional {

    private List<UnitBean> unit;
    private List<EnteralWayBean> enteralWay;
    private List<GiveWayBean> giveWay;
    /**
     * Execution times as plain names, e.g. "早".
     */
    private List<String> executionTime;
    /**
     * Kept transient so it is left out of serialization. It is derived from executionTime by
     * getTimeArr and is not read from the reply.
     */
    private transient List<TimeBean> timeArr;

    public List<UnitBean> getUnit() {
        return unit;
    }

    public List<EnteralWayBean> getEnteralWay() {
        return enteralWay;
    }

    public List<GiveWayBean> getGiveWay() {
        return giveWay;
    }

    public List<String> getExecutionTime() {
        return executionTime;
    }

    /**
     * The execution times as options, built once.
     */
    public List<TimeBean> getTimeArr() {
        // Builds the list lazily on first call and returns the same instance after that. For
        // example, executionTime ["早","中"] gives two TimeBeans named "早" and "中". A null
        // executionTime caches an empty list, and later calls still return that empty list.
        if (timeArr == null) {
            timeArr = new ArrayList<>();
            if (executionTime != null) {
                for (String name : executionTime) {
                    TimeBean bean = new TimeBean();
                    // TimeBean has no setter. Its private name is written directly, which works
                    // because both classes sit in the same top-level class.
                    bean.name = name;
                    timeArr.add(bean);
                }
            }
        }
        return timeArr;
    }

    /**
     * Unlike EnteralWayBean and GiveWayBean, a unit has no check flag and only gives a name and a
     * value.
     */
    public static class UnitBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    public static class EnteralWayBean {
        private String name;
        private String value;
        private boolean check;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    public static class GiveWayBean {
        private String name;
        private String value;
        private boolean check;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * Holds only the name copied from executionTime, with no value and no check flag.
     */
    public static class TimeBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
