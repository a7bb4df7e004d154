/*
 * Wraps a keyed reply whose nested value carries a status flag, a message and two string ids,
 * matching the sample in the class comment.
 */
package com.renvavia.yykf.bean;

public class AnswerRespond {

    /**
     * key : sendAnswer
     * value : {"status":true,"msg":"","answerId":"15269091000006964","offerId":"15269085690000005"}
     */

    public String key;
    public ValueBean value;

    /**
     * Ids are kept as strings, so long digit runs keep their exact form.
     */
    public static class ValueBean {
        /**
         * status : true
         * msg :
         * answerId : 15269091000006964
         * offerId : 15269085690000005
         */

        public boolean status;
        public String msg;
        public String answerId;
        public String offerId;
    }
}
