/*
 * Styles a TextView as a level badge. It looks up the level name for a stored code through
 * SqlLiteUtil, uses that name to pick a background drawable and text colour, and then shows the
 * name as the text.
 */
package com.galnovex.dms.cyx.lhy.need.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

public class NeedUtils {
    /**
     * 等级设置  H A B C D
     */
    public static void setLevelBG(Context context,TextView textView,String name){
        //根据编码获取等级名称
        String leval_value = SqlLiteUtil.getTcNameByCode(context,name);

        //H等级
        if ("H".equals(leval_value)){
            textView.setBackgroundResource(R.drawable.quality_shape_h);
            textView.setTextColor(context.getResources().getColor(R.color.white));
            //A等级
        }else if("A".equals(leval_value)){
            textView.setBackgroundResource(R.drawable.quality_shape_a);
            textView.setTextColor(context.getResources().getColor(R.color.white));
            //B等级
        }else if("B".equals(leval_value)){
            textView.setBackgroundResource(R.drawable.quality_shape_b);
            textView.setTextColor(context.getResources().getColor(R.color.white));
            //C等级
        }else if("C".equals(leval_value)){
            textView.setBackgroundResource(R.drawable.quality_shape_c);
            // C, D and any unmatched value get color_level_tv text, while H, A and B get white.
            textView.setTextColor(context.getResources().getColor(R.color.color_level_tv));
            //D等级
        }else if("D".equals(leval_value)){
            textView.setBackgroundResource(R.drawable.quality_shape_d);
            textView.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        }else {
            // Null, empty or unknown names end up here, because each equals call puts the constant
            // first. They get the plain quality_shape background.
            textView.setBackgroundResource(R.drawable.quality_shape);
            textView.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        }

        // Null becomes an empty string so setText never receives null. A non-empty name is shown
        // as returned.
        if(TextUtils.isEmpty(leval_value)){
            leval_value = "";
        }

        textView.setText(leval_value);
    }
}
