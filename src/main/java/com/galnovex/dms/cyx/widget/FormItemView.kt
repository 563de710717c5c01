/*
 * Builds a fixed form row in code inside a RelativeLayout. It holds a " *" required marker at the
 * start, a title with a camera icon beside it, a right-aligned body text with a trailing arrow
 * icon, and a thin divider along the bottom. Every constructor calls initView. Its steps must keep
 * their order, because the title and body each anchor with RIGHT_OF to the generated id of the
 * child created just before them.
 */
package com.galnovex.dms.cyx.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.galnovex.baselibrary.utils.DisplayUtil
import com.galnovex.dms.cyx.R

/**
 * description:  表单Item View
 *
 */


class FormItemView: RelativeLayout {

   private var mMustFillTag: AppCompatTextView ?= null
   private var mItemNameTV: AppCompatTextView ?= null
   private var mItemBodyTV: AppCompatTextView ?= null
   private var mItemBodyET: AppCompatEditText ?= null
   private var mDividerLine: View ?= null

   /**
    * These pixel sizes are set in field initialisers. Those run after the superclass constructor
    * and before initView, so context is available and the sizes are ready for the child layout
    * params.
    */
   private val dp15 = DisplayUtil.dip2px(context, 15f)
   private val dp10 = DisplayUtil.dip2px(context, 10f)
   private val dp5 = DisplayUtil.dip2px(context, 5f)
   private val dp05 = DisplayUtil.dip2px(context, 0.5f)

   constructor(context: Context?) : super(context) {
      initView()
   }

   constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
      initView()
   }

   constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
      initView()
   }

   private fun initView(){
      initMustFillTag()
      initTitleLayout()
      initBodyLayout()
      intDividerLine()
   }


   /**
    * 初始化必须填写的标志
    */
   private fun initMustFillTag(){
      mMustFillTag = AppCompatTextView(context)
      mMustFillTag?.setId(View.generateViewId())
      mMustFillTag?.setText(" *")
      mMustFillTag?.setGravity(Gravity.CENTER)
      mMustFillTag?.setTextColor(ContextCompat.getColor(context, R.color.zeplin_salmon))

      // The marker has a fixed 15dp width, so the title always starts 15dp from the start edge.
      val params = LayoutParams(dp15, ViewGroup.LayoutParams.WRAP_CONTENT)
      params.addRule(CENTER_VERTICAL)
      params.addRule(ALIGN_PARENT_START)

      addView(mMustFillTag, params)
   }

   /**
    * 初始化标题部分
    */
   private fun initTitleLayout(){
      mItemNameTV = AppCompatTextView(context)
      mItemNameTV?.setId(View.generateViewId())
      mItemNameTV?.setGravity(Gravity.CENTER_VERTICAL)
      mItemNameTV?.setTextColor(ContextCompat.getColor(context, R.color.color_17212E))
      mItemNameTV?.setText("测试标题")
      mItemNameTV?.setCompoundDrawables(getDrawable(R.mipmap.icon_cell_camera), null, null, null)
      mItemNameTV?.setCompoundDrawablePadding(dp5)

      val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      // The !! relies on initMustFillTag having run first, since RIGHT_OF needs the marker's
      // generated id.
      params.addRule(RIGHT_OF, mMustFillTag!!.id)
      params.addRule(CENTER_VERTICAL)
      params.setMargins(0, 0, dp10, 0)

      addView(mItemNameTV, params)
   }

   /**
    * 初始化item主体内容
    */
   private fun initBodyLayout(){
      mItemBodyTV = AppCompatTextView(context)

      mItemBodyTV?.setId(View.generateViewId())
      mItemBodyTV?.setGravity(Gravity.CENTER_VERTICAL)
      mItemBodyTV?.setGravity(Gravity.END)
      mItemBodyTV?.setHint("请选择测试标题,请选择测试")
      mItemBodyTV?.setCompoundDrawables(null, null, getDrawable(R.mipmap.right), null)
      mItemBodyTV?.setCompoundDrawablePadding(dp5)


      val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      params.addRule(CENTER_VERTICAL)
      // Anchored both right of the title and to the parent end, the body spans the width left
      // between them, ending 15dp before the edge.
      params.addRule(RIGHT_OF, mItemNameTV!!.id)
      params.addRule(ALIGN_PARENT_END)
      params.setMargins(0, 0, dp15, 0)

      mItemBodyTV?.layoutParams = params

      addView(mItemBodyTV, params)
   }

   /**
    * 初始化分割线
    */
   private fun intDividerLine(){
      mDividerLine  = View(context)
      mDividerLine?.setBackgroundResource(R.color.color_E1E1E1)
      // A 0.5dp line across the full width. Its 15dp start margin matches the marker width, so the
      // line begins under the title.
      val params = LayoutParams(LayoutParams.MATCH_PARENT, dp05)

      params.addRule(ALIGN_PARENT_BOTTOM)
      params.setMargins(dp15, 0, 0, 0)

      addView(mDividerLine, params)
   }


   /**
    * Bounds are set from the minimum size because setCompoundDrawables draws each drawable at its
    * own bounds, and a drawable with empty bounds would not show.
    */
   private fun getDrawable(resId: Int = 0): Drawable{
      val drawable: Drawable = resources.getDrawable(resId, null)

      drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

      return drawable
   }
}
