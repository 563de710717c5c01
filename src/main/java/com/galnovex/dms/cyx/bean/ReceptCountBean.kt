/*
 * Carries two reception counts, today and this month, both defaulting to zero.
 */
package com.galnovex.dms.cyx.bean

data class ReceptCountBean(
        val receptionToday: Int=0,
        val receptionMonth: Int=0
)
