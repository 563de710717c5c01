/*
 * Lets the user pick an entry in two levels, both shown by this same activity. Started without
 * brandId, it asks the presenter for list type "1" filtered by the SUB_BRAND_CODE series. Tapping
 * a row opens a second instance with that row's failModelId as brandId, and that instance asks for
 * type "2" for that id. Tapping a row on the second level returns it under RESULT_DATA, and the
 * first level passes that result on to its own caller and finishes. Presenter replies arrive in
 * onResult and replace the list.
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

class DefeatCarActivity : BaseActivity<DefeatModelPresenter>(), DefeatModelContract.IView {

    private var mAdapter: BaseRVAdapter<DefeatModelBean>? = null

    companion object {
        private const val PARAM_KEY = "brandId"
        private const val REQUEST_CODE = 1001

        const val RESULT_DATA = "resultData"
        const val SUB_BRAND_CODE = "subBrandCode"
    }

    override fun initToolbar() {
        StatusBarUtil.darkMode(this, true)
        common_toolbar_title_tv.text = "竞品车型"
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
        val brandId = intent.getIntExtra(PARAM_KEY, 0)
        val seriesId = intent.getStringExtra(SUB_BRAND_CODE) ?: ""
        // brandId 0, the default when the extra is absent, marks the first level.
        if (brandId == 0) {
            presenter.getFailModelList("1", "",seriesId)
        }else{
            presenter.getFailModelList("2", brandId.toString(),"")
        }

        mAdapter = object : BaseRVAdapter<DefeatModelBean>(R.layout.item_option_layout) {
            override fun onBindVH(holder: BaseRVHolder?, item: DefeatModelBean?, position: Int) {
                // Rows show failSeries, or failBrand when failSeries is null.
                holder?.setText(R.id.item_option_name, item?.failSeries ?: item?.failBrand)
            }
        }
        mRecyclerView.adapter = mAdapter
        mAdapter?.setOnItemClickListener { adapter, view, i ->
            val item = adapter.getItem(i) as DefeatModelBean
            if (brandId == 0) {
                val intent = Intent(this, DefeatCarActivity::class.java)
                intent.putExtra(PARAM_KEY, item.failModelId)
                startActivityForResult(intent, REQUEST_CODE)
            } else {
                // The result rides on the intent that started this screen, so its incoming extras
                // such as brandId go back with it.
                getIntent().putExtra(RESULT_DATA, item)
                setResult(Activity.RESULT_OK, getIntent())
                finish()
            }
        }
    }

    override fun onResult(data: List<DefeatModelBean>) {
        mAdapter?.setNewData(data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked: any non-null data is forwarded as RESULT_OK, while a child
        // closed without a result delivers null data and this level stays open.
        if (requestCode == REQUEST_CODE ) {
            data?.let {
                setResult(Activity.RESULT_OK,it)
                finish()
            }
        }
    }

    override fun onWslSeries(data: List<SeriesBean>) {
    }
}
