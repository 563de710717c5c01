/*
 * Binds message-search results into rows: every item gets a circular avatar through Glide, and the
 * rest depends on the item's runtime subtype. Chat-list items show the plain nickname and pass
 * their content through SpannableStringUtil.ToSpannable with the current search word.
 * Customer-list items pass the nickname through it only when a word is set. A new word from
 * setWord shows up only on the next bind.
 */
package com.galnovex.cyximextendlib.ui.searchview.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.widget.GlideCircleTransform;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.search.MsgLogBean;
import com.galnovex.cyximextendlib.utils.SpannableStringUtil;

public class MsgLogListAdapter extends BaseRVAdapter<MsgLogBean.BaseMsgBean> {

    /**
     * Search term used to mark matches; stays null until setWord is called.
     */
    private String word;

    public MsgLogListAdapter(){
        super(R.layout.layout_searchmsg);
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Items that are neither chat-list nor customer-list beans get only the avatar, and their text
     * views keep what the recycled row last showed.
     */
    @Override
    public void onBindVH(BaseRVHolder holder, MsgLogBean.BaseMsgBean o,  int position) {
        //加载圆形头像
        Glide.with(mContext)
                .load(o.getHeadImg())
                .placeholder(StringUtils.getDrawable(R.mipmap.icon_user_head_potrait))
                .transform(new GlideCircleTransform(mContext))
                .into((ImageView) holder.getView(R.id.iv_head_portrait));

        //设置昵称
        if (o instanceof MsgLogBean.ChatListBean){
            if (word != null && o.getCounts() == 1){
                holder.setText(R.id.tv_nickName,o.getNickName());
                holder.setText(R.id.tv_msg,SpannableStringUtil.ToSpannable(o.getContent(), word));
            }else {
                holder.setText(R.id.tv_nickName,o.getNickName());
                holder.setText(R.id.tv_msg,SpannableStringUtil.ToSpannable(o.getContent(), word));
            }
        }else if (o instanceof MsgLogBean.CustomerListBean){
            // With no word the nickname is set unchanged rather than passed to the highlighter.
            if (word != null){
                holder.setText(R.id.tv_nickName, SpannableStringUtil.ToSpannable(o.getNickName(), word));
            }else {
                holder.setText(R.id.tv_nickName,o.getNickName());
            }
        }
    }

}
