/*
 * Shows one customer's details above a paged list of call records between the signed-in user's
 * phone and that customer's mobile. initEventAndData fills the header from the intent's customer
 * bean, keeps the called number and a formatted start date, and attaches the adapter with
 * load-more reporting to this activity. loadData sends those fields and the current page to the
 * presenter, whose reply lands in onCallRecordData.
 */
package com.galnovex.dms.cyx

import android.view.View
import com.galnovex.baselibrary.base.activity.RefreshActivity
import com.galnovex.baselibrary.utils.SPUtils
import com.galnovex.baselibrary.utils.StatusBarUtil
import com.galnovex.dms.cyx.adapters.CallRecordAdapter
import com.galnovex.dms.cyx.bean.CallRecordPagingData
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean
import com.galnovex.dms.cyx.followup.contract.CallRecordContract
import com.galnovex.dms.cyx.followup.presenter.CallRecordPresenter
import com.galnovex.dms.cyx.utils.Configure
import com.galnovex.dms.cyx.utils.DateUtil
import kotlinx.android.synthetic.main.activity_call_record.*

/**
 * 通话记录
 */
class CallRecordActivity : RefreshActivity<CallRecordPresenter>(), CallRecordContract.IView {

    private var mAdapter: CallRecordAdapter? = null

    companion object {
        /**
         * Intent extra key under which callers must put a CustomerInfoDetailBean.DataBean;
         * initEventAndData casts it without a check, so a missing or other-typed extra throws.
         */
        const val customerInfo = "customerInfo"
    }

    private var called: String? = null
    private var beginTime: String? = null

    override fun initToolbar() {
        StatusBarUtil.darkMode(this, true)
        common_toolbar_title_tv.text = "通话记录"
        this.setSupportActionBar(common_toolbar)
        this.supportActionBar?.setDisplayShowTitleEnabled(false)
        common_toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        initRefreshLayout()
        initRecyclerView()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_call_record
    }

    override fun initEventAndData() {
        val detail = intent.getSerializableExtra(customerInfo) as CustomerInfoDetailBean.DataBean
        called = detail?.getMobilePhone()
        // createdAt is parsed with toLong, so a non-numeric value throws; the yyyy-MM-dd result is
        // sent as beginTime with every request.
        beginTime = detail?.getCreatedAt()?.let { DateUtil.formatDate(it.toLong(), "yyyy-MM-dd") }
        cra_tv_customerName.text = detail?.customerName
        // Only the two listed gender codes show an icon; any other value, including null, hides
        // the view.
        when (detail?.gender) {
            "10021001" -> cra_iv_gender.setImageResource(R.mipmap.icon_male)
            "10021002" -> cra_iv_gender.setImageResource(R.mipmap.icon_female)
            else -> cra_iv_gender.visibility = View.GONE
        }
        val intentLevel = detail?.intentLevel
        // Falls back to temperature when intentLevel is null.
        cra_tv_intentLevel.setIntentLevel(intentLevel ?: detail?.temperature)
        val type = detail?.customerGenre
        cra_tv_customerType.text = when (type) {
            "70191001" -> "普通"
            "70191002" -> "试驾"
            "70191003" -> "定金"
            else -> ""
        }
        detail?.clueIntentDTOList?.let {
            for (item in it) {
                // If several entries carry the listed main-intent code, the last one's car ends up
                // in the view.
                if (item.getIsMainIntent() == "10041001") {
                    cra_tv_intentCarModel.text = item.getIntentCar()
                }
            }
        }

        mAdapter = CallRecordAdapter(R.layout.item_call_record_layout)
        mAdapter?.setOnLoadMoreListener(this, mRecyclerView)
        mAdapter?.disableLoadMoreIfNotFullPage(mRecyclerView)
        mRecyclerView.adapter = mAdapter
    }

    override fun loadData() {
        // The caller number is the user mobile saved in shared preferences, or an empty string
        // when none is stored.
        val recorderMobile = SPUtils.getDmsSP(this).getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, "") ?: ""
        presenter.getCallRecord(recorderMobile, called, beginTime, "", mPage, PAGE_COUNT)
    }

    override fun onCallRecordData(data: CallRecordPagingData?) {
        val page = mPage
        val rows = data?.rows
        // mPage above 1 means a load-more request, so rows are appended; otherwise they replace
        // the list.
        if (page > 1) {
            setLoadMore(mAdapter, rows)
        } else {
            setLoadData(mAdapter, rows)
        }
    }

}
