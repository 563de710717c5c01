/*
 * Lets the user search a paged list of potential customers, pick one, and link that customer to
 * the chat contact given by the openId extra. Pressing Enter in the search box, or the base
 * refresh screen calling loadData, goes through getPotentialUser, which asks the presenter for one
 * page. showPotentialUserSuccess then replaces or appends rows depending on mPage. Tapping a row
 * stores its id and phone and enables the card button. Pressing that button sends the link
 * request, and showPotentialUserRelateSuccess shows a toast and closes the screen.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.baselibrary.base.activity.RefreshActivity;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.KeyBoardUtils;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.bean.correlation.PotentialUserBean;
import com.galnovex.cyximextendlib.ui.im.adapter.CorrelationAdapter;
import com.galnovex.cyximextendlib.ui.im.contract.CorrelateionContract;
import com.galnovex.cyximextendlib.ui.im.presenter.CorrelateionPresenter;

import java.util.List;

public class CorrelationActivity extends RefreshActivity<CorrelateionPresenter> implements CorrelateionContract.View {
    @BindView(R2.id.tv_cancel)
    TextView mCancelTv;
    @BindView(R2.id.et_search)
    EditText mSearchEt;
    @BindView(R2.id.btn_card)
    Button mCardBtn;
    /**
     * Holds only the records of the latest response, not the accumulated rows; the adapter keeps
     * what is shown.
     */
    List<PotentialUserBean.CustomerListBean.RecordsBean> mList;
    CorrelationAdapter mAdapter;
    /**
     * mobilePhone, businessType and businessID stay unset until a row is tapped, and a later tap
     * on another row overwrites all three.
     */
    private String mobilePhone;
    private String openId;
    private int businessType;
    private String businessID;
    /**
     * Recomputed from the stored role on every search, just before the request is built.
     */
    private int isManage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_correlation;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getActivity(), true);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        //获取传递过来的数据
        getIntentData();
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // openId stays null when the screen starts without extras; it is passed unchanged into
            // the link request.
            openId = bundle.getString("openId");
        }
    }

    @Override
    protected void initEventAndData() {
        initRefreshLayout();
        initRecyclerView();
        initListener();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        mAdapter = new CorrelationAdapter();
        mRecyclerView.setAdapter(mAdapter);
        addItemDecoration(R.color.line, 0.5f);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Load-more is switched off when the first page does not fill the list, so a short result
        // does not ask for a second page.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
    }

    @Override
    public void loadData() {
        // Uses the current search box text, so refresh and load-more keep the filter the user last
        // typed.
        String searchContent = mSearchEt.getText().toString().trim();
        getPotentialUser(searchContent);
    }

    private void initListener() {
        mCancelTv.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            PotentialUserBean.CustomerListBean.RecordsBean bean = (PotentialUserBean.CustomerListBean.RecordsBean) adapter.getItem(i);
            //动态设置checkbox的默认选中状态
            mAdapter.setItemSelectPos(true, i);
            businessID = String.valueOf(bean.getId());
            mobilePhone = bean.getMobilePhone();
            // Every row picked on this screen uses businessType 2.
            businessType = 2;
            mCardBtn.setBackgroundResource(R.drawable.shape_share_card);
            mCardBtn.setClickable(true);
        });
        //软键盘回车键监听
        mSearchEt.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                // Resetting to page 1 makes showPotentialUserSuccess take the replace branch; for
                // example, after paging to page 3, a new search would otherwise fetch page 3 of
                // the new query and append it.
                mPage = 1;
                String searchContent = mSearchEt.getText().toString().trim();
                getPotentialUser(searchContent);
                //隐藏键盘
                KeyBoardUtils.closeKeybord(getContext(), mSearchEt);
            }
            // Returning false leaves the key event unconsumed, so the EditText still handles Enter
            // itself.
            return false;
        });
        mCardBtn.setOnClickListener(v -> {
            // No link request is sent until a row has supplied a phone number; the click is
            // tracked either way.
            if (!Judge.isEmpty(mobilePhone)) {
                getPotentialUserRelate();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void getPotentialUserRelate() {
        getPresenter().loadPotentialUserRelate(mobilePhone, openId, businessType, businessID);
    }

    private void getPotentialUser(String searchContent) {
        //角色属于列表中的角色时isManage=0，否则isManage=1
        String appRoles = SPUtils.getDmsSP(this).getString("approle", "");
        // isManage is 0 when the stored role string occurs inside this fixed comma-separated text
        // and 1 otherwise; the test is a substring match against the whole text.
        if ("10061013,10061019,10061014".contains(appRoles)) {
            isManage = 0;
        } else {
            isManage = 1;
        }
        //mPage 当前页, PAGE_COUNT 每页行数
        getPresenter().loadPotentialUser(searchContent, 0, isManage, mPage, PAGE_COUNT);
    }

    @Override
    public void showPotentialUserRelateSuccess(String s) {
        ToastUtils.showCenter(CorrelationActivity.this.getContext(), StringUtils.getString(R.string.im_correlation_success));
        finish();
    }

    @Override
    public void showPotentialUserSuccess(PotentialUserBean bean) {
        // A null response leaves the list as it was.
        if (null == bean) {
            return;
        }
        // Hands the current query to the adapter before the new rows are set.
        mAdapter.setWord(mSearchEt.getText().toString().trim());
        mList = bean.getCustomerList().getRecords();
        // Page 1 replaces the rows through setLoadData; mPage 2 or higher appends through
        // setLoadMore.
        if (mPage > 1) {
            setLoadMore(mAdapter, mList);
        } else {
            setLoadData(mAdapter, mList);
        }
    }
}
