/*
 * Shows a bottom-anchored dialog in which the user picks a car brand from a list hosted in a
 * tabbed ViewPager. The constructor only keeps the brand list, context and status; onCreate builds
 * the window, pages and adapters, and a brand tap marks the chosen PopListBean with setType(true)
 * and clears the one chosen before. setSelect rebuilds the tab titles and, once the dialog exists,
 * resets the tabs and the selection. The pager's page count comes from the strings list that
 * setSelect creates, so setSelect has to run before onCreate attaches the adapter.
 */
package com.galnovex.dms.cyx.ss.customer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.address_pickview.BrandAdapter;
import com.galnovex.dms.cyx.bean.PopListBean;

import java.util.ArrayList;
import java.util.List;

public class CarIndexPickerView extends Dialog{
    private boolean isCreate;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<View> views;
    private ViewPagerAdapter viewPagerAdapter;

    private AreaPickerViewCallback areaPickerViewCallback;
    private ImageView ivBtn;

    private BrandAdapter carBrandAdapter;
    private BrandAdapter carSeriesAdapter;

    /**
     * Null until setSelect runs; getCount and getPageTitle read it directly.
     */
    private List<String> strings;

    //品牌数据
    private List<PopListBean> carBrand;
    private List<PopListBean> carSeries = new ArrayList<>();

    //品牌选择
    private int brandSelected = -1;
    /**
     * -1 means no brand chosen; together with brandSelected it lets a tap clear only the previous
     * choice instead of scanning the list.
     */
    private int oldBrandSelected = -1;

    private RecyclerView seriesRecyclerView;
    private Context context;
    private int status;

    //构造函数
    public CarIndexPickerView(@NonNull Context context, int theme, List<PopListBean> carBrand, int status) {
        super(context, theme);
        // The caller's list is kept, not copied, and taps and setSelect change the type flag on
        // its items, so the caller sees those flags afterwards.
        this.carBrand = carBrand;
        this.context = context;
        this.status = status;
    }



    //重写onCreate方法，加载布局
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_area_pickerview);
        Window window = this.getWindow();
        // setSelect checks this flag so it never touches tabLayout or the adapters before this
        // method has created them.
        isCreate = true;
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.PickerAnim);

        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager_date);
        ivBtn = findViewById(R.id.iv_btn);
        ivBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });




        //添加View
        View view1 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview,null,false);
        View view2 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview,null,false);
        View view3 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview,null,false);
        View view4 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview,null,false);
        View view5 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview,null,false);
        final RecyclerView brandRecyclerView = view1.findViewById(R.id.recyclerview);
        seriesRecyclerView = view2.findViewById(R.id.recyclerview);
        views = new ArrayList<>();
        // Only the brand and series lists go into the pager; with strings holding one title,
        // getCount is 1 and only the brand page is shown.
        views.add(brandRecyclerView);
        views.add(seriesRecyclerView);
        viewPagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);


        // carBrand must not be null: size() here and the adapter below both read it.
        Log.e("==carBrand",""+carBrand.size());
        carBrandAdapter = new BrandAdapter(R.layout.item_address,carBrand);
        brandRecyclerView.setAdapter(carBrandAdapter);
        brandRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        carBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                carSeries.clear();
                //判断所选品牌，并将显示
                carBrand.get(position).setType(true);
                // Trace: tap item 2 with nothing chosen and it is marked, oldBrandSelected
                // becoming 2; tap item 5 and it is marked while item 2 is cleared; tap 5 again and
                // nothing is cleared because old equals new.
                brandSelected = position;

                //清除上次选择
                if(oldBrandSelected != -1 && oldBrandSelected != brandSelected){
                    carBrand.get(oldBrandSelected).setType(false);
                    Log.e("AreaPickerView","清空");
                }

                oldBrandSelected = brandSelected;
                carBrandAdapter.notifyDataSetChanged();
            }
        });

        //添加监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Returning to the brand page scrolls to the last chosen brand, or to the top when
                // none has been chosen.
                if(i == 0){
                    brandRecyclerView.scrollToPosition(oldBrandSelected == -1 ? 0 : oldBrandSelected);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    //对外提供对象
    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    //对外提供参数
    public void setSelect(@Nullable int ... select){
        strings = new ArrayList<>();
        strings.add("请选择");

        // Only an explicit null array reaches this branch; setSelect() with no arguments passes an
        // empty array, which skips it and changes only the titles.
        if(select == null){
            if(isCreate){
                tabLayout.setupWithViewPager(viewPager);
                viewPagerAdapter.notifyDataSetChanged();
                tabLayout.getTabAt(0).select();

                //清空选项
                if(brandSelected != -1){
                    carBrand.get(brandSelected).setType(false);
                    brandSelected = -1;
                    oldBrandSelected = -1;
                }
                carBrandAdapter.notifyDataSetChanged();
            }
        }


    }






    //viewpager适配器
    class ViewPagerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return strings.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return strings.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The same View objects are added and removed each time, never rebuilt, so each list
            // keeps its state across paging.
            container.addView(views.get(position));
            Log.e("AreaPickView","------------instantiateItem");
            return views.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position,@NonNull Object object) {
            container.removeView(views.get(position));
            Log.e("AreaPickView","------------destroyItem");
        }
    }


    //回调接口
    public interface AreaPickerViewCallback{
        void callback(int ... items);
    }
}
