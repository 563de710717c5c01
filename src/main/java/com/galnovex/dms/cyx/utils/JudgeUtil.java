/*
 * Resolves the server base addresses from the "environmental_current" value stored in the
 * "userinfo" preferences, and turns a string of role codes into a display label.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import com.galnovex.dms.cyx.constant.Role;

public class JudgeUtil {

    /**
     * A missing or unrecognised environment value falls through to Configure.BASE_URL_DEFAULT;
     * each recognised name selects its own address.
     */
    public static String getCurrentBaseUrl(Context mContext){
        SharedPreferences preferences =mContext.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        String environment =  preferences.getString("environmental_current","");
        String baseUrl = "";
        if(environment.equals("KAIFA")){
            baseUrl = "https://dms.example/";
        }else if(environment.equals("CESHI_SANLING")){
            baseUrl = "";
        }else{
            baseUrl = Configure.BASE_URL_DEFAULT;
        }
        return baseUrl;
    }

    /**
     * Reads the same preference key as getCurrentBaseUrl and branches on the same environment
     * names.
     */
    public static String getCurrentBaseUrlImg(Context mContext){
        SharedPreferences preferences =mContext.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        String environment =  preferences.getString("environmental_current","");
        String baseUrl = "";
        if(environment.equals("KAIFA")){
            baseUrl = "";
        }else if(environment.equals("CESHI_SANLING")){
            baseUrl = "";
        }else{
            baseUrl = "";
        }
        return baseUrl;
    }


    /**
     * The input is first normalised by StringUtil.toValidateString, then checked by substring
     * containment in a fixed order where the first match wins. Combination checks come before
     * single roles, e.g. codes containing ZTGW and WXGW but not QTJD skip the first two branches
     * and yield "展厅顾问(网销顾问)".
     */
    public static String getRoleNameByRoleCode(String roleCodes) {
        String rolesString = StringUtil.toValidateString(roleCodes);
        // Label shared by two separate branches below.
        String s="网销顾问";
        if (!TextUtils.isEmpty(rolesString)) {
            if (rolesString.contains(Role.ZTGW) && rolesString.contains(Role.WXGW) && rolesString.contains(Role.QTJD)) {//网|前
                rolesString = "展厅顾问(网|前)";
                return rolesString;
            } else if (rolesString.contains(Role.QTJD) && rolesString.contains(Role.ZTGW)) {//前台接待+展厅顾问
                rolesString = "展厅顾问(前台接待)";
                return rolesString;
            } else if (rolesString.contains(Role.ZTGW) && rolesString.contains(Role.WXGW)) {//展厅顾问+网销顾问
                rolesString = "展厅顾问(网销顾问)";
                return rolesString;
            } else if (rolesString.contains(Role.ZTJL) && rolesString.contains(Role.WXJL)) {//展厅经理+网销经理
                rolesString = "展厅经理(网销经理)";
                return rolesString;
            } else if (rolesString.contains("10061001")) {
                rolesString =s;
                return rolesString;
            } else if (rolesString.contains(Role.WXGW)) {
                rolesString = s;
                return rolesString;
            } else if (rolesString.contains(Role.ZTGW)) {
                rolesString = "展厅顾问";
                return rolesString;
            } else if (rolesString.contains(Role.ZTJL)) {
                rolesString = "展厅经理";
                return rolesString;
            } else if (rolesString.contains(Role.WXJL)) {
                rolesString = "网销经理";
                return rolesString;
           } else if (rolesString.contains("10061017")) {
                rolesString = "展厅经理";
                return rolesString;
            } else if (rolesString.contains("10061014")) {
                rolesString = "总经理";
                return rolesString;
            } else if (rolesString.contains(Role.QTJD)){
                rolesString = "前台接待";
                return rolesString;
            }
        }

        // Reached when the normalised string is empty or matches no branch; the normalised codes
        // themselves are returned.
        return rolesString;
    }

}
