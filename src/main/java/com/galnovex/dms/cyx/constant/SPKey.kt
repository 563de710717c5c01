/*
 * Key names for saved values such as jwt, account, user, dealer and organization data.
 * CURRENT_ROLE uses the same text as HawkKey.currentRole.
 */
package com.galnovex.dms.cyx.constant

object SPKey {

    const val JWT = "jwt"
    const val ACCOUNT = "account"
    const val PASSWORD = "passWord"
    const val CURRENT_ROLE = "currentRole"
    const val USER_ID = "user_id"
    const val USER_OWNERCODE = "user_ownercode"
    const val DEALER_CODE = "dealerCode"
    const val DEALER_NAME = "dealerName"
    const val ROLE_NAME = "roleName"
    const val ORG_ID = "orgId"
    const val ORG_NAME = "orgName"

}
