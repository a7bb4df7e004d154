package com.renvavia.yykf.bean;

import java.util.List;

/**
 * Detail of one diet-record type: its name, picture and the ingredient rows.
 */
public class RDietDetailBean {

    private String typeName;
    private String thumbnail;
    private List<ResearchDelBean> researchDel;

    public String getTypeName() {
        return typeName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public List<ResearchDelBean> getResearchDel() {
        return researchDel;
    }

    /**
     * One ingredient with its gram and kilojoule amounts in the given unit.
     */
    public static class ResearchDelBean {
        private String ingredient;
        private String gContent;
        private String kjContent;
        private String unit;

        public String getIngredient() {
            return ingredient;
        }

        public String getGContent() {
            return gContent;
        }

        public String getKjContent() {
            return kjContent;
        }

        public String getUnit() {
            return unit;
        }
    }
}
