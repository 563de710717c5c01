/*
 * Lets a floating action button follow the finger inside its parent, stay within the parent's
 * bounds, and slide to the left or right edge when released. onTouchEvent records the start point
 * and parent size on press, moves the view by each raw-coordinate delta, and animates the snap on
 * lift. isNotDrag decides whether the gesture goes to the superclass as an ordinary click or is
 * consumed here.
 */
package com.galnovex.dms.cyx.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

//自定义拖动的控件
public class DragFloatActionButton extends FloatingActionButton {

	private int parentWidth; //父控件的宽
	private int parentHeight; //父控件的高
	private int lastX;   //控件最后一次位置的X坐标
	private int lastY;   //控件最后一次位置的Y坐标
	/**
	 * Cleared on each press and set by the first move that has a nonzero displacement; isNotDrag
	 * reads it.
	 */
	private boolean isDrag; //是否拖动
	public DragFloatActionButton(Context context){

		super(context);
	}
	public DragFloatActionButton(Context context, AttributeSet attrs){

		super(context, attrs);
	}
	public DragFloatActionButton(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int rawX = (int) event.getRawX();   //获取触摸事件触摸位置的原始X坐标
		int rawY = (int) event.getRawY();
		boolean consume = true;
		int action= event.getAction() & MotionEvent.ACTION_MASK;
		switch (action){
			case MotionEvent.ACTION_DOWN:
				setPressed(true);
				isDrag = false;
				// Keeps the parent from taking over the gesture once the finger starts moving.
				getParent().requestDisallowInterceptTouchEvent(true);
				lastX = rawX;
				lastY = rawY;
				if (getParent() != null) {
					ViewGroup parent = (ViewGroup) getParent();
					parentHeight = parent.getHeight();
					parentWidth = parent.getWidth();
				}

				break;

			case MotionEvent.ACTION_MOVE:
				// The parent size is only recorded on a press with a parent; while it is zero a
				// move does nothing and the gesture does not count as a drag.
				if(parentHeight>0&&parentWidth!=0) {
					boolean wasDrag = isDrag;
					isDrag = true;
					// These are deltas from the last recorded raw position, not absolute
					// coordinates.
					int left = rawX - lastX;
					int top = rawY - lastY;
					int distance = (int) Math.sqrt(left * left + top * top);
					// A move with no net displacement leaves isDrag as it was, so a still finger is
					// still delivered as a click.
					if (distance == 0) {
						isDrag = wasDrag;
						break;
					}
					float x = getX() + left;
					float y = getY() + top;
					//检查是否到达边缘 左上右下
					if (x < 0) {
						x = 0;
					} else if (x > (parentWidth - getWidth())) {
						x = parentWidth - getWidth();
					}
					if (y < 0) {
						y = 0;
					} else if ((y + getHeight()) > parentHeight) {
						y = parentHeight - getHeight();
					}

					setX(x);
					setY(y);

					// Moving the anchor each step makes the next delta relative to this move
					// rather than to the press.
					lastX = rawX;
					lastY = rawY;
					Log.e("aa", "isDrag=" + isDrag + "getX=" + getX() + ";getY=" + getY() + ";parentWidth=" + parentWidth);
				}else{
					isDrag = false;
				}
				break;
			case MotionEvent.ACTION_UP:
				if (!isNotDrag()) {
					setPressed(false);
					// 手指位于父控件右半边
					if (rawX >= parentWidth / 2) {
						//靠右吸附
						animate().setInterpolator(new DecelerateInterpolator())
								.setDuration(500)//设置动画时间
								.xBy(parentWidth - getWidth() - getX())
								.start();
					} else {

						ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", getX(), 0);
						animator.setInterpolator(new DecelerateInterpolator());
						animator.setDuration(500);
						animator.start();
					}
				}
				break;
			default:
				break;
		}

		// A still tap on a view that is already at an edge reaches the superclass, so clicks fire;
		// any other gesture is consumed, including a still tap away from an edge, which only
		// snaps.
		return isNotDrag() ? super.onTouchEvent(event) : consume;
	}

	/**
	 * 是否不是拖动事件（未拖动且贴在左右边缘）
	 */
	private boolean isNotDrag() {
		return !isDrag && (getX() == 0 || getX() == (parentWidth - getWidth()));
	}
}
