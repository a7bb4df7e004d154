/*
 * Pairs a product id with a list of parameter id and value id pairs, as in the sample above.
 */
package com.renvavia.yykf.bean;

import java.util.List;

public class DetailParams {
    /**
     * productId : 821c036532d079b95706ee607dfba4f4
     * parames : [{"paramesId":"96bf959dc4b180a70f0bbbce0943108d","valueId":"4b5d2723a10792588b025c6b2c8c6eb9"}]
     */

    public String productId;
    public List<ParamsBean> parames;

    /**
     * One entry of parames; both ids are opaque strings.
     */
    public static class ParamsBean {
        /**
         * paramesId : 96bf959dc4b180a70f0bbbce0943108d
         * valueId : 4b5d2723a10792588b025c6b2c8c6eb9
         */

        public String paramesId;
        public String valueId;
    }
}
