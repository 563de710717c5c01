/*
 * Pairs a param string with its paramType; the body adds nothing.
 */
package com.galnovex.dms.cyx.bean

data class DefeatReasonTypeBean(
    val param: String,
    val paramType: String
) {

}
