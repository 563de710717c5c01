package com.galnovex.dms.cyx.ss.utils;

import android.content.Context;
import android.view.View;

public class PopupWindowUtil {
	/**获取具体的坐标
	 * 
	 * @param anchorView 参考view
	 * @param popView  PopupWindow
	 * @param xOffDp  x轴偏移量
	 * @param yOffDp  y轴偏移量
	 * @return
	 */
	public static int[] calculatePopWindowPos(final View anchorView, final View popView, int xOffDp,int yOffDp) {
		int xPos = xOffDp;
		int yPos = yOffDp;

		final int anchorHeight = anchorView.getHeight();
		final int screenHeight = getScreenHeight(anchorView.getContext());
		final int screenWidth = getScreenWidth(anchorView.getContext());
		// UNSPECIFIED measures the popup at its natural size.
		popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		final int popHeight = popView.getMeasuredHeight();
		final int popWidth = popView.getMeasuredWidth();
		// Offsets are compared with screen pixels. With screen height 1920, y 1800 and a popup 300
		// high, 120 < 300, so y becomes 1500 and the popup ends at the anchor point. x likewise
		// moves left by the popup width when it does not fit to the right.
		boolean isNeedShowUp = (screenHeight - yPos) < popHeight;//控件到屏幕底部的距离,决定 PopupWindow显示高度
		boolean isRightAlign = (screenWidth - xPos) > popWidth;;//判断左右对齐
		if (isNeedShowUp) {//开始位置开始计算
			yPos = yPos - popHeight;
		} else {
			yPos = yPos;
		}
		if (isRightAlign) {//左对齐
			xPos = xPos;
		} else {//右对齐
			xPos = xPos - popWidth;
		}
		return new int[]{xPos,yPos};
	}

	/**获取屏幕高度px
	 * 
	 * @param context
	 * @return
	 */
	public static int getScreenHeight(Context context){
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**获取屏幕宽度px
	 *
	 * @param context
	 * @return
	 */
	public static int getScreenWidth(Context context){
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
