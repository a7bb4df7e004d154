/*
 * Gives a static, read-only view of the single stored user record. Each accessor loads the row
 * with key 1 through DaoManager's session and maps it to a display value. When no row exists, it
 * returns an empty string, false or null. deleteAll removes that row, after which every accessor
 * falls back to its default.
 */
package com.renvavia.yykf.db;

import com.renvavia.yykf.db.tab.UserInfor;

public class UserInfoHelp {
    /**
     * 数据库存储用户信息，id固定为1
     */
    public final static Long USER_INFO_KEY = 1l;

    /**
     * Queries the DAO on every call, so the accessors below load the record up to three times.
     */
    private static UserInfor getUserInfor() {
        return DaoManager.getInstance().getDaoSession().getUserInforDao().load(USER_INFO_KEY);
    }

    /**
     * 是否登录：1已登录，0未登录
     */
    public static boolean isLogin() {
        return getUserInfor() != null && getUserInfor().getIsLogin() == 1;
    }

    public static String getUserState() {
        // Example: status 1 gives 住院中, 2 gives 已出院, and any other value, including the default 0,
        // gives 门诊.
        return getUserInfor() == null ? "" : getUserInfor().getStatus() == 1 ? "住院中" : getUserInfor().getStatus() == 2 ? "已出院" : "门诊";
    }

    public static String getMemberName() {
        return getUserInfor() == null ? "" : getUserInfor().getMemberName();
    }

    public static String getDoctorName() {
        return getUserInfor() == null ? "" : getUserInfor().getDoctorName();
    }

    public static String getAvatar() {
        return getUserInfor() == null ? "" : getUserInfor().getHeadimgUrl();
    }

    public static String getUserAccount() {
        return getUserInfor() == null ? "" : getUserInfor().getPhone();
    }

    /**
     * Returns the same value as getUserAccount, since both read the phone field.
     */
    public static String getMobile() {
        return getUserInfor() == null ? "" : getUserInfor().getPhone();
    }

    public static String getUserId() {
        return getUserInfor() == null ? "" : getUserInfor().getId();
    }

    public static String getUserToken() {
        return getUserInfor() == null ? "" : getUserInfor().getToken();
    }

    /**
     * 用户类型：1患者，2医生，3护士，4营养师，5专家
     */
    public static boolean isPatient() {
        return getUserInfor() != null && (getUserInfor().getType() == 1);
    }

    public static boolean isDoctor() {
        return getUserInfor() != null && (getUserInfor().getType() == 2);
    }

    public static boolean isNurse() {
        return getUserInfor() != null && (getUserInfor().getType() == 3);
    }

    public static boolean isDietitian() {
        return getUserInfor() != null && (getUserInfor().getType() == 4);

    }

    public static boolean isExpert() {
        return getUserInfor() != null && (getUserInfor().getType() == 5);

    }

    /**
     * 科室id
     */
    public static String getDepartmentId() {
        // Unlike the string accessors above, this yields null rather than an empty string when no
        // record is stored.
        return getUserInfor() != null ? getUserInfor().getDepartmentId() : null;
    }

    public static void deleteAll() {
        DaoManager.getInstance().getDaoSession().getUserInforDao().deleteByKey(USER_INFO_KEY);
    }
}
