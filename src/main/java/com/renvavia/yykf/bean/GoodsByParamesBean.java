/*
 * Product id plus a list of parameter and value id pairs, behind getters and setters. It has the
 * same shape as DetailParams but keeps its fields private.
 */
package com.renvavia.yykf.bean;

import java.util.List;

public class GoodsByParamesBean {
    /**
     * productId : 821c036532d079b95706ee607dfba4f4
     * parames : [{"paramesId":"ffede2a7ca950e966b97f39628d76b1e","valueId":"7128e7e6c1bdfac73679691971cf14b8"},{"paramesId":"96bf959dc4b180a70f0bbbce0943108d","valueId":"ba25c82f39a4a0c2bb2b9fc50bff37e9"}]
     */

    private String productId;
    private List<ParamesBean> parames;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public List<ParamesBean> getParames() {
        return parames;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getParames.
     */
    public void setParames(List<ParamesBean> parames) {
        this.parames = parames;
    }

    /**
     * One parameter and value id pair. Being nested here, it is a different type from
     * DetailParams.ParamsBean even though it has the same two fields.
     */
    public static class ParamesBean {
        /**
         * paramesId : ffede2a7ca950e966b97f39628d76b1e
         * valueId : 7128e7e6c1bdfac73679691971cf14b8
         */

        private String paramesId;
        private String valueId;

        public String getParamesId() {
            return paramesId;
        }

        public void setParamesId(String paramesId) {
            this.paramesId = paramesId;
        }

        public String getValueId() {
            return valueId;
        }

        public void setValueId(String valueId) {
            this.valueId = valueId;
        }
    }
}
