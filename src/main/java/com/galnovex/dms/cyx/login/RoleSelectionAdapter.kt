package com.galnovex.dms.cyx.login

import com.galnovex.baselibrary.base.BaseRVHolder
import com.galnovex.baselibrary.base.SelectedAdapter
import com.galnovex.dms.cyx.R
import com.galnovex.dms.cyx.bean.DetailNewListBean

class RoleSelectionAdapter(layoutId: Int) : SelectedAdapter<DetailNewListBean.DataBean.RolesBean>(layoutId) {
    override fun onBindVH(holder: BaseRVHolder?, item: DetailNewListBean.DataBean.RolesBean?, position: Int) {
        item?.run {
            // Exact role codes are matched first, and each one picks its own background.
            when (role) {
                "10061011" -> {
                    holder?.itemView?.setBackgroundResource(R.mipmap.bg_role_qtjd)
                }
                "10061012" -> {
                    holder?.itemView?.setBackgroundResource(R.mipmap.bg_role_wxgw)
                }
                "10061013" -> {
                    holder?.itemView?.setBackgroundResource(R.mipmap.bg_role_ztjl)
                }
                "10061015" -> {
                    holder?.itemView?.setBackgroundResource(R.mipmap.bg_role_ztgw)
                }
                "10061019" -> {
                    holder?.itemView?.setBackgroundResource(R.mipmap.bg_role_wxjl)
                }
                else -> {
                    holder?.itemView?.setBackgroundResource(0)
                    if (role.contains("10061015")) {
                        holder?.itemView?.setBackgroundResource(R.mipmap.bg_role_ztgw)
                    }
                    if (role.contains("10061013")) {
                        holder?.itemView?.setBackgroundResource(R.mipmap.bg_role_ztjl)
                    }
                }
            }
            holder?.setText(R.id.rsa_item_roleName, positionName)
            holder?.setText(R.id.rsa_item_orgName, orgName)
            // The tag follows the item view's selected state and stays hidden if the holder or
            // view is null.
            holder?.setVisible(R.id.rsa_item_selTag, holder?.itemView?.isSelected ?: false)
        }
    }
}
