/*
 * Carries three yes/no flags about a login outcome: whether the account is a member, whether it is
 * bound and whether its data is complete, plus the member's UserInfor record.
 */
package com.renvavia.yykf.bean;

import com.renvavia.yykf.db.tab.UserInfor;

import java.io.Serializable;

public class ThirdWayLoginBean implements Serializable {

    /**
     * isMember : false
     * isBind : false
     * isPerfectData : false
     * memberInfo : {"hospitalsId":"1","token":"<token>"}
     */

    private boolean isMember;
    private boolean isBind;
    private boolean isPerfectData;
    /**
     * Java serialization of this object includes memberInfo, so a non-null UserInfor must itself
     * be serializable or writing fails.
     */
    private UserInfor memberInfo;

    public boolean isMember() {
        return isMember;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public boolean isPerfectData() {
        return isPerfectData;
    }

    public void setPerfectData(boolean perfectData) {
        isPerfectData = perfectData;
    }

    public UserInfor getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(UserInfor memberInfo) {
        this.memberInfo = memberInfo;
    }
}
