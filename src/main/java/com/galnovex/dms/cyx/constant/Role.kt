/*
 * Role code strings; each ZH_ constant joins single codes with commas, e.g. ZH_QZ is QTJD then
 * ZTGW.
 */
package com.galnovex.dms.cyx.constant

object Role {

    const val QTJD = "10061011"
    const val WXGW = "10061012"
    const val ZTGW = "10061015"

    const val ZH_WZQ = "10061011,10061012,10061015"
    const val ZH_QZ = "10061011,10061015"
    const val ZH_WZ = "10061012,10061015"

    const val WXJL = "10061019"
    const val ZTJL = "10061013"
    const val ZH_ZW = "10061013,10061019"
}
