package com.renvavia.yykf.bean;

/**
 * Swaps the goods of one entry of a self-help prescription; posted as JSON to
 * member/updateSelfHelpDel.
 */
public class UpdateHelpDelBean {

    private String selfHelpId;
    /**
     * Created here so callers can fill it through getSelfHelpDel().
     */
    private SelfHelpDelBean selfHelpDel = new SelfHelpDelBean();

    public void setSelfHelpId(String selfHelpId) {
        this.selfHelpId = selfHelpId;
    }

    public SelfHelpDelBean getSelfHelpDel() {
        return selfHelpDel;
    }

    /**
     * The entry (id) and the goods chosen for it.
     */
    public static class SelfHelpDelBean {

        private String id;
        private String goodsId;

        public void setId(String id) {
            this.id = id;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }
    }
}
