/*
 * Holds a result envelope (code, error message, elapsed time, success flag) wrapping one DataBean
 * of person and license fields.
 */
package com.galnovex.dms.cyx.bean

data class CertificateBean(
    val resultCode: Int,
    val errMsg: String,
    val elapsedMilliseconds: Int,
    val success: Boolean,
    val data: DataBean
) {
    /**
     * Every field is a non-null String, including dates such as birthday, issueDate and validDate.
     */
    data class DataBean(
        val address: String,
        val birthday: String,
        val gender: String,
        val idCardNumber: String,
        val issueDate: String,
        val licenseNumber: String,
        val name: String,
        val nationality: String,
        val race: String,
        val type: String,
        val validDate: String,
        val msg: String
    )
}
