package com.galnovex.dms.cyx.utils;

/**
 * Key names of the "userinfo" preferences and the default server address.
 */
public class Configure {

    /** DMS REST base URL (RetrofitUtils, JudgeUtil); RetrofitUtils.SERVER_PROPERTY overrides it. */
    public static final String BASE_URL_DEFAULT = "https://dms-uat.example/";

    public static final String SHAREDPREFERENCE_USERINFO_MOBILEPHONE = "mobilephone";
    public static final String SHAREDPREFERENCE_USERINFO_ORGANZATIONID = "organzationId";
    public static final String SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY = "organzationIdArray";
    public static final String SHAREDPREFERENCE_USERINFO_ISGROUP = "isGroup";
    public static final String SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME = "departmentName";
    public static final String SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE = "departmentCode";

    public static final String EXIT_PHONE = "exitPhone";

    /** The same keys RoleSelectionActivity writes (SPKey). */
    public static final String OWNER_CODE = "dealerCode";
    public static final String ROLE_NAME = "roleName";
    public static final String ORG_ID = "orgId";
    public static final String ORG_NAME = "orgName";
}
