/*
 * Flat record for one expert, with an expert id, specialty, title, name and avatar URL as strings
 * behind paired getters and setters.
 */
package com.renvavia.yykf.bean;

public class RExpertBean {
    /**
     * expertId : abc
     * beGoodAt :
     * mainTitle :
     * memberName :
     * headimgUrl :
     */

    private String expertId;
    private String beGoodAt;
    private String mainTitle;
    private String memberName;
    private String headimgUrl;

    public String getExpertId() {
        return expertId;
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
    }

    public String getBeGoodAt() {
        return beGoodAt;
    }

    public void setBeGoodAt(String beGoodAt) {
        this.beGoodAt = beGoodAt;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getHeadimgUrl() {
        return headimgUrl;
    }

    public void setHeadimgUrl(String headimgUrl) {
        this.headimgUrl = headimgUrl;
    }

    public String getId() {
        return id;
    }

    
    /**
     * Separate from expertId; it has only a getter, so it keeps whatever value it was populated
     * with and is null by default.
     */
    private String id;

    //随访专家
}
