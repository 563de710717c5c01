/*
 * Shows two audit lists in a swipeable pager with two tab labels above it, and keeps the
 * highlighted label in step with the visible page. Both pages are InvalidAuditFragmentK instances,
 * built with the arguments "2" and "1". Swipes reach switchPage through the page-change listener,
 * and tab taps call it directly; it moves the pager and restyles the labels.
 */
package com.galnovex.dms.cyx.kk.psgaudit;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.kk.psgaudit.invalid.InvalidAuditFragmentK;
import com.galnovex.dms.cyx.utils.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PassengerAuditActivityK extends BaseActivity {


    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_invalid_audit)
    TextView tvInvalidAudit;
    @BindView(R.id.tv_transfer_audit)
    TextView tvTransferAudit;
    /**
     * Holds the page fragments in pager order; the adapter returns these same instances, so the
     * list must be filled before setAdapter.
     */
    List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.darkMode(this, true);
        setContentView(R.layout.activity_passenger_audit_k);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        fragments = new ArrayList<>();
        // Index 0 is tied to tvInvalidAudit and index 1 to tvTransferAudit in switchPage.
        fragments.add(InvalidAuditFragmentK.newInstance("2"));
        fragments.add(InvalidAuditFragmentK.newInstance("1"));

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int postion) {
                // Runs for swipes as well as taps, so the label styling follows the page however
                // it was changed.
                switchPage(postion);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void switchPage(int postion) {
        // On a tap this moves the pager, which fires onPageSelected and restyles again with the
        // same values; positions other than 0 and 1 change no label.
        viewPager.setCurrentItem(postion);
        switch (postion) {
            case 0:
                tvInvalidAudit.setTextColor(getResources().getColor(R.color.red_ff5c5c));
                // The selected label is red at 18 sp and the other is dark at 16 sp; setTextSize
                // with a plain number uses sp units.
                tvInvalidAudit.setTextSize(18);
                tvTransferAudit.setTextColor(getResources().getColor(R.color.zeplin_dark));
                tvTransferAudit.setTextSize(16);
                break;
            case 1:
                tvInvalidAudit.setTextColor(getResources().getColor(R.color.zeplin_dark));
                tvInvalidAudit.setTextSize(16);
                tvTransferAudit.setTextColor(getResources().getColor(R.color.red_ff5c5c));
                tvTransferAudit.setTextSize(18);
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void backEvent() {
        finish();
    }

    @OnClick(R.id.img_search)
    public void searchEvent() {

    }

    @OnClick(R.id.tv_invalid_audit)
    public void invalidEvent() {
        switchPage(0);
    }

    @OnClick(R.id.tv_transfer_audit)
    public void transferEvent() {
        switchPage(1);
    }
}
