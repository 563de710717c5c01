/*
 * Builds a horizontal RecyclerView of options inside a FrameLayout during init, picking the row
 * layout from a styled attribute. Highlighting is left to SelectedAdapter. Clicks come back to
 * onItemClick, which either toggles the entry in mSelData and reports the whole list, or reports
 * the single clicked item. Setters return this so calls can be chained. setDefaultSel only finds
 * codes in data that is already loaded.
 */
package com.galnovex.dms.cyx.widget

import android.content.Context
import android.graphics.Typeface
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.galnovex.baselibrary.base.BaseRVHolder
import com.galnovex.baselibrary.base.SelectedAdapter
import com.galnovex.dms.cyx.R
import com.galnovex.dms.cyx.bean.OptionEntity

class OptionGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) , BaseQuickAdapter.OnItemClickListener{
    private var mSingleSelListener: OnSingleSelectListener? = null

    private var mMultiSelListener: OnMultiSelectListener? = null
    private var mAdapter: SelectedAdapter<OptionEntity>? = null
    var selItem: OptionEntity? = null
        private  set
    /**
     * Holds the multi-select picks apart from the adapter's own highlight state, and only
     * onItemClick changes it.
     */
    private val mSelData: MutableList<OptionEntity> by lazy { arrayListOf<OptionEntity>() }
    private var isMultiSelMode = false
    /**
     * Read only in onBindVH. setIsEnable does not rebind, so a change affects rows bound
     * afterwards.
     */
    private var isEnable= true
    init {

        initView(context,attrs)
    }





    private fun initView(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.item_option_group)
        // Reads index 0 of the styleable, defaulting to 2. A value of 1 gives the small layout, 2
        // gives the normal one, and any other value, such as 0 or 3, keeps the big layout.
        val item_styleSwitch = array.getInt(0, 2)
        array.recycle()
        Log.d("item_styleSwitch",item_styleSwitch.toString())

        var itemLayout = R.layout.item_option_group_layout_big;
        when(item_styleSwitch){
            1->itemLayout = R.layout.item_option_group_layout_small
            2->itemLayout = R.layout.item_option_group_layout
        }

        val rv = RecyclerView(context)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        rv.layoutManager = manager
        mAdapter = object : SelectedAdapter<OptionEntity>(itemLayout) {
            override fun onBindVH(holder: BaseRVHolder?, item: OptionEntity?, position: Int) {
                if(holder!=null){
                    val itemName= holder.getView<TextView>(R.id.item_option_name)
                    itemName.text = item?.name
                    // When disabled, the name view is turned off and its selected state is not
                    // synced. Otherwise it mirrors the row's selected flag.
                    if(!isEnable){
                         holder.getView<View>(R.id.item_option_name)?.isEnabled = isEnable
                    }else{
                        holder.setSelected(R.id.item_option_name,holder.itemView.isSelected)
                    }
                    // Bold follows the row's selected flag whether or not the view is enabled.
                    if(holder.itemView.isSelected){
                        itemName.typeface = Typeface.DEFAULT_BOLD
                    }else{
                        itemName.typeface = Typeface.DEFAULT
                    }
                }

            }


        }
        // -1 leaves nothing preselected until setDefaultSel finds a match.
        mAdapter?.setDefSelectedIndex(-1)
        rv.adapter = mAdapter
        mAdapter?.onItemClickListener = this
        // isMultiSelMode is still false here, so the adapter starts in single-select mode.
        setSelectMode(isMultiSelMode)
        addView(rv)
    }



    fun  setSelectMode( isMultiSel: Boolean):OptionGroupView {
        isMultiSelMode = isMultiSel
        // Keeps the local flag and the adapter mode in step, because onItemClick branches on the
        // local flag.
        mAdapter?.setSelectMode(true, isMultiSel)
        return this
    }

    fun  setData( optionData: List<OptionEntity>):OptionGroupView{
        mAdapter?.setNewData(optionData)
        return this
    }
    fun  setIsEnable( bool: Boolean):OptionGroupView{
        isEnable = bool
        return this
    }
    fun  setData( optionData: List<OptionEntity>,  defSelCode: String):OptionGroupView {
        mAdapter?.setNewData(optionData)
        setDefaultSel(defSelCode)
        return this
    }
    fun setDefaultSel(code: String):OptionGroupView {
        // Each match overwrites the index, so if several options share the code the last one wins.
        // With no match, or no data, the selection is unchanged.
        mAdapter?.data?.forEachIndexed { index, optionEntity ->
            if(optionEntity.code==code){
                Log.d("code=======",code)
                mAdapter?.setDefSelectedIndex(index)
            }
        }
        return this
    }


    /**
     * Returns the internal list itself, so later clicks change what the caller holds.
     */
    fun  getSelDatas(): List<OptionEntity>{
        return mSelData
    }



    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Set on every click, even one that removes the item in multi-select mode.
        selItem = adapter?.getItem(position) as OptionEntity?
        if (isMultiSelMode) {
            // 多选
            if (mSelData.contains(selItem)) {
                // contains and remove rely on OptionEntity equality. For example, clicking A, then
                // B, then A reports [B].
                mSelData.remove(selItem)
            } else {
                // A null item is not added, but the listener is still called with the current
                // list.
                selItem?.let { mSelData.add(it) }
            }
            mMultiSelListener?.onSelectResult(mSelData)
        } else {
            // 单选
            selItem?.let { mSingleSelListener?.onSelectResult(it) }
        }
    }

    /**
     * Only the listener that matches the current mode is called, so registering the other one has
     * no effect.
     */
    fun setOnOptionSelectListener( listener: OnSingleSelectListener):OptionGroupView{
        mSingleSelListener = listener
        return this
    }
    fun setOnOptionSelectListener( listener: OnMultiSelectListener):OptionGroupView{
        mMultiSelListener = listener
        return this
    }

    /**
     * 单选
     */
    interface OnSingleSelectListener {
        fun onSelectResult(selData: OptionEntity)
    }

    /**
     * 多选
     */
    interface OnMultiSelectListener {
        fun onSelectResult(selData: List<OptionEntity>)
    }
}
