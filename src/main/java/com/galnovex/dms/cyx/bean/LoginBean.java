package com.galnovex.dms.cyx.bean;

/**
 * Data of the response of POST api/sysManage/login (Login_Api.login). No caller reads its content.
 */
public class LoginBean {

}
