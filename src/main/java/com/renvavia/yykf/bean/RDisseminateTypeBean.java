/*
 * Reply shape for a two-level tree of education types. Each type lists its sub-types, and a
 * sub-type has only an id and a name.
 */
package com.renvavia.yykf.bean;

import java.util.List;

/**
 * An education type with its sub-types (lowerInfo).
 */
public class RDisseminateTypeBean {

    private String id;
    private String name;
    /**
     * May be null when the reply has no sub-types for this type.
     */
    private List<LowerInfoBean> lowerInfo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<LowerInfoBean> getLowerInfo() {
        return lowerInfo;
    }

    /**
     * Leaf level with no child list, so the tree never goes deeper than two levels, like LevelItem
     * and Level2Item.
     */
    public static class LowerInfoBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
