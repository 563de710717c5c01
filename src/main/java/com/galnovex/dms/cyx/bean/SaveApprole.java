package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/sysManage/login/setRole (Login_Api.saveAppRole). No caller reads its
 * content.
 */
public class SaveApprole {

}
