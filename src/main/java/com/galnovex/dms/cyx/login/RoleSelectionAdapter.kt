/*
 * Binds each role row. It picks a background image by exact match on the role string, falling back
 * to a substring check for compound role strings. It then fills in the position and organisation
 * names and shows the selection tag only for rows in the selected state.
 */
package com.galnovex.dms.cyx.login

import com.galnovex.baselibrary.base.BaseRVHolder
import com.galnovex.baselibrary.base.SelectedAdapter
import com.galnovex.dms.cyx.R
import com.galnovex.dms.cyx.bean.DetailNewListBean
import com.galnovex.dms.cyx.constant.Role

class RoleSelectionAdapter(layoutId: Int) : SelectedAdapter<DetailNewListBean.DataBean.RolesBean>(layoutId) {
    override fun onBindVH(holder: BaseRVHolder?, item: DetailNewListBean.DataBean.RolesBean?, position: Int) {
        item?.run {
            when (role) {
                Role.QTJD -> {
                    holder?.itemView?.setBackgroundResource(R.mipmap.bg_role_qtjd)
                }
                Role.WXGW -> {
                    holder?.itemView?.setBackgroundResource(R.mipmap.bg_role_wxgw)
                }
                Role.ZTJL -> {
                    holder?.itemView?.setBackgroundResource(R.mipmap.bg_role_ztjl)
                }
                Role.ZTGW -> {
                    holder?.itemView?.setBackgroundResource(R.mipmap.bg_role_ztgw)
                }
                Role.WXJL -> {
                    holder?.itemView?.setBackgroundResource(R.mipmap.bg_role_wxjl)
                }
                else -> {
                    // Clears any background left on a recycled row, so a role matching nothing
                    // ends up with no image.
                    holder?.itemView?.setBackgroundResource(0)
                    if (role.contains(Role.ZTGW)) {
                        holder?.itemView?.setBackgroundResource(R.mipmap.bg_role_ztgw)
                    }
                    // Runs after the ZTGW check, so a role string containing both codes ends up
                    // with the ZTJL background.
                    if (role.contains(Role.ZTJL)) {
                        holder?.itemView?.setBackgroundResource(R.mipmap.bg_role_ztjl)
                    }
                }
            }
            holder?.setText(R.id.rsa_item_roleName, positionName)
            holder?.setText(R.id.rsa_item_orgName, orgName)
            // The tag follows the row view's selected state; a null holder or itemView counts as
            // not selected.
            holder?.setVisible(R.id.rsa_item_selTag, holder?.itemView?.isSelected ?: false)
        }
    }
}
