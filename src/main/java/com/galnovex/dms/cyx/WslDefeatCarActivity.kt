/*
 * Lists the series returned by presenter.getSeries, and onWslSeries replaces the list with each
 * reply. Tapping a series opens DefeatCarActivity with that seriesId under SUB_BRAND_CODE and no
 * brandId, so it opens at its first level. The model chosen there comes back through
 * onActivityResult, which forwards it as this screen's own result and finishes. The chosen
 * DefeatModelBean thus passes back through every screen in the chain.
 */
package com.galnovex.dms.cyx

import android.app.Activity
import android.content.Intent
import com.galnovex.baselibrary.base.BaseRVAdapter
import com.galnovex.baselibrary.base.BaseRVHolder
import com.galnovex.baselibrary.base.activity.BaseActivity
import com.galnovex.baselibrary.utils.StatusBarUtil
import com.galnovex.dms.cyx.followup.bean.DefeatModelBean
import com.galnovex.dms.cyx.followup.bean.SeriesBean
import com.galnovex.dms.cyx.followup.contract.DefeatModelContract
import com.galnovex.dms.cyx.followup.presenter.DefeatModelPresenter
import kotlinx.android.synthetic.main.activity_defeat_model.*

/**
 * 本品车系
 */
class WslDefeatCarActivity : BaseActivity<DefeatModelPresenter>(), DefeatModelContract.IView {

    private var mAdapter: BaseRVAdapter<SeriesBean>? = null

    companion object {
        private const val PARAM_KEY = "brandId"
        private const val REQUEST_CODE = 1001
    }

    override fun initToolbar() {
        StatusBarUtil.darkMode(this, true)
        common_toolbar_title_tv.text = "本品车系"
        this.setSupportActionBar(common_toolbar)
        this.supportActionBar?.setDisplayShowTitleEnabled(false)
        common_toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_defeat_model
    }

    override fun initEventAndData() {
        // Defaults to 0 when the extra is absent; taps open DefeatCarActivity only in that case,
        // otherwise they do nothing.
        val brandId = intent.getIntExtra(PARAM_KEY, 0)
        presenter.getSeries()

        mAdapter = object : BaseRVAdapter<SeriesBean>(R.layout.item_option_layout) {
            override fun onBindVH(holder: BaseRVHolder?, item: SeriesBean?, position: Int) {
                holder?.setText(R.id.item_option_name, item?.seriesName)
            }
        }
        mRecyclerView.adapter = mAdapter
        mAdapter?.setOnItemClickListener { adapter, view, i ->
            val item = adapter.getItem(i) as SeriesBean
            if (brandId == 0) {
                val intent = Intent(this, DefeatCarActivity::class.java)
                intent.putExtra(DefeatCarActivity.SUB_BRAND_CODE, item.seriesId)
                startActivityForResult(intent, REQUEST_CODE)
            }
        }
    }

    override fun onWslSeries(data: List<SeriesBean>) {
        mAdapter?.setNewData(data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            data?.let {
                // Any non-null data counts as a pick regardless of resultCode; closing the child
                // without a result leaves this list open.
                setResult(Activity.RESULT_OK,it)
                finish()
            }
        }
    }

    // Left empty, so model lists are never shown here.
    override fun onResult(data: List<DefeatModelBean>) {
    }
}
