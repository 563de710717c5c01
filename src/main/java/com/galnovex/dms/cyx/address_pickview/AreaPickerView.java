/*
 * Builds the three pages (province, city, district) once in onCreate, but shows only as many of
 * them as titles has entries, since the pager's count and tab labels come from titles.
 * provinceSelected, citySelected and districtSelected hold the current pick, with -1 meaning none.
 * The province and city click handlers reset the levels below, trim titles, and either load the
 * next level's names and move on with a 请选择 tab or call finishPick, which reports the indexes and
 * dismisses. An earlier pick passed to setSelect is restored by applySelect, in onCreate or at
 * once if the dialog already exists.
 */
package com.galnovex.dms.cyx.address_pickview;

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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog to pick province, city and district, one tab per level. status 0 goes down to the
 * district, status 1 stops at the city. The callback gets the indexes picked (into the address
 * list, then the province's cities, then the city's districts) and the dialog closes. A level with
 * no entries ends the pick early, so the callback may get fewer indexes.
 */
public class AreaPickerView extends Dialog {

    private static final String PLEASE_CHOOSE = "请选择";

    private final Context context;
    private final List<AddressBean> addressBeans;
    private final int status;
    /**
     * False until onCreate has built the adapters; a setSelect before then only stores the
     * indexes, and onCreate applies them.
     */
    private boolean isCreate;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    private final List<View> views = new ArrayList<>();
    /**
     * Tab labels; their count is the pager's page count, between 1 and 3 once onCreate has run.
     */
    private final List<String> titles = new ArrayList<>();
    private NameAdapter provinceAdapter;
    private NameAdapter cityAdapter;
    private NameAdapter districtAdapter;
    private int provinceSelected = -1;
    private int citySelected = -1;
    private int districtSelected = -1;
    /**
     * Indexes from setSelect, kept so onCreate can apply them; may be null.
     */
    private int[] select;
    private AreaPickerViewCallback areaPickerViewCallback;

    public AreaPickerView(@NonNull Context context, int theme, List<AddressBean> addressBeans, int status) {
        super(context, theme);
        this.context = context;
        this.addressBeans = addressBeans;
        this.status = status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_area_pickerview);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.PickerAnim);

        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager_date);
        ImageView ivBtn = findViewById(R.id.iv_btn);
        // Closing with this button dismisses the dialog without calling the callback.
        ivBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        provinceAdapter = new NameAdapter(new NameAdapter.OnNameClickListener() {
            @Override
            public void onClick(int position) {
                onProvinceClick(position);
            }
        });
        cityAdapter = new NameAdapter(new NameAdapter.OnNameClickListener() {
            @Override
            public void onClick(int position) {
                onCityClick(position);
            }
        });
        districtAdapter = new NameAdapter(new NameAdapter.OnNameClickListener() {
            @Override
            public void onClick(int position) {
                onDistrictClick(position);
            }
        });
        // Order matters: the page index must equal the level (0 province, 1 city, 2 district) that
        // the click handlers pass to showPage.
        views.add(createPage(provinceAdapter));
        views.add(createPage(cityAdapter));
        views.add(createPage(districtAdapter));

        // Only province names are loaded up front; city and district names are loaded when the
        // level above is picked.
        List<String> provinceNames = new ArrayList<>();
        for (AddressBean bean : addressBeans) {
            provinceNames.add(bean.getProvinceName());
        }
        provinceAdapter.setNames(provinceNames);

        viewPagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);
        // TabLayout takes its tabs from the adapter's page titles and rebuilds them when the
        // adapter notifies, which showPage and finishPick rely on.
        tabLayout.setupWithViewPager(viewPager);
        // Set before applySelect, so any later setSelect is applied at once.
        isCreate = true;
        applySelect();
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    /**
     * Where the picker opens: the indexes of an earlier pick, or null for a fresh pick from the
     * province list.
     */
    public void setSelect(@Nullable int... select) {
        this.select = select;
        if (isCreate) {
            applySelect();
        }
    }

    private void applySelect() {
        provinceSelected = -1;
        citySelected = -1;
        districtSelected = -1;
        titles.clear();
        // Each level is restored only if its index is in range and every level above it was
        // restored.
        if (select != null && select.length > 0 && select[0] >= 0 && select[0] < addressBeans.size()) {
            provinceSelected = select[0];
            titles.add(addressBeans.get(provinceSelected).getProvinceName());
            List<AddressBean.CityBean> cities = citiesOf(provinceSelected);
            cityAdapter.setNames(cityNames(cities));
            if (select.length > 1 && select[1] >= 0 && select[1] < cities.size()) {
                citySelected = select[1];
                titles.add(cities.get(citySelected).getCityName());
                List<AddressBean.CityBean.DistBean> dists = distsOf(provinceSelected, citySelected);
                districtAdapter.setNames(distNames(dists));
                // With status 1, a district index is ignored, matching a pick that ends at the
                // city.
                if (status == 0 && select.length > 2 && select[2] >= 0 && select[2] < dists.size()) {
                    districtSelected = select[2];
                    titles.add(dists.get(districtSelected).getDistName());
                }
            }
        }
        // With nothing restored, a single placeholder tab stands over the province page.
        if (titles.isEmpty()) {
            titles.add(PLEASE_CHOOSE);
        }
        provinceAdapter.setSelected(provinceSelected);
        cityAdapter.setSelected(citySelected);
        districtAdapter.setSelected(districtSelected);
        // Opens the deepest restored level: 3 titles open page 2.
        showPage(titles.size() - 1);
    }

    private void onProvinceClick(int position) {
        provinceSelected = position;
        citySelected = -1;
        districtSelected = -1;
        provinceAdapter.setSelected(position);
        List<AddressBean.CityBean> cities = citiesOf(position);
        titles.clear();
        titles.add(addressBeans.get(position).getProvinceName());
        // A null city list, or one whose names are all empty, ends the pick here with the single
        // index position.
        if (isEmptyLevel(cityNames(cities))) {
            finishPick(position);
            return;
        }
        cityAdapter.setNames(cityNames(cities));
        cityAdapter.setSelected(-1);
        titles.add(PLEASE_CHOOSE);
        // titles now has 2 entries, so page 1 exists when the pager moves to it.
        showPage(1);
    }

    private void onCityClick(int position) {
        citySelected = position;
        districtSelected = -1;
        cityAdapter.setSelected(position);
        List<AddressBean.CityBean.DistBean> dists = distsOf(provinceSelected, position);
        // Cuts titles back to the province alone, dropping an earlier city or district title when
        // the user picks a city again.
        while (titles.size() > 1) {
            titles.remove(titles.size() - 1);
        }
        titles.add(citiesOf(provinceSelected).get(position).getCityName());
        // status 1 always ends here with two indexes; with status 0, an empty district level does
        // too.
        if (status != 0 || isEmptyLevel(distNames(dists))) {
            finishPick(provinceSelected, position);
            return;
        }
        districtAdapter.setNames(distNames(dists));
        districtAdapter.setSelected(-1);
        titles.add(PLEASE_CHOOSE);
        showPage(2);
    }

    private void onDistrictClick(int position) {
        districtSelected = position;
        districtAdapter.setSelected(position);
        // Index 2 exists because the district page is reachable only while titles has 3 entries,
        // set up by onCityClick or a full restore.
        titles.set(2, distsOf(provinceSelected, citySelected).get(position).getDistName());
        finishPick(provinceSelected, citySelected, position);
    }

    private void finishPick(int... items) {
        // Notifies first because titles has changed and ViewPager rejects a page-count change it
        // wasn't told of; with no callback set, the pick only shows in the tabs before the dialog
        // closes.
        viewPagerAdapter.notifyDataSetChanged();
        if (areaPickerViewCallback != null) {
            areaPickerViewCallback.callback(items);
        }
        dismiss();
    }

    private void showPage(int page) {
        // Notify must come first: ViewPager throws IllegalStateException when the adapter's count
        // changes without notifyDataSetChanged, and titles has just changed.
        viewPagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(page);
    }

    private View createPage(NameAdapter adapter) {
        View page = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        RecyclerView recyclerView = page.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        return page;
    }

    /**
     * A null city list becomes a new empty list, not stored back, so callers can size and iterate
     * it without null checks.
     */
    private List<AddressBean.CityBean> citiesOf(int province) {
        List<AddressBean.CityBean> cities = addressBeans.get(province).getCity();
        return cities == null ? new ArrayList<AddressBean.CityBean>() : cities;
    }

    private List<AddressBean.CityBean.DistBean> distsOf(int province, int city) {
        // city must index into the province's cities; get throws IndexOutOfBoundsException
        // otherwise.
        List<AddressBean.CityBean.DistBean> dists = citiesOf(province).get(city).getDist();
        return dists == null ? new ArrayList<AddressBean.CityBean.DistBean>() : dists;
    }

    private static List<String> cityNames(List<AddressBean.CityBean> cities) {
        List<String> names = new ArrayList<>();
        for (AddressBean.CityBean city : cities) {
            names.add(city.getCityName());
        }
        return names;
    }

    private static List<String> distNames(List<AddressBean.CityBean.DistBean> dists) {
        List<String> names = new ArrayList<>();
        for (AddressBean.CityBean.DistBean dist : dists) {
            names.add(dist.getDistName());
        }
        return names;
    }

    /**
     * The local area table stores a city without districts (and a province without cities) as
     * one row with an empty name, so such a level has nothing to pick.
     */
    private static boolean isEmptyLevel(List<String> names) {
        for (String name : names) {
            if (!TextUtils.isEmpty(name)) {
                return false;
            }
        }
        return true;
    }

    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Only the first titles.size() of the three pages exist as pages, so a level's page
            // appears once its title is added.
            return titles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity check, since instantiateItem returns the page view itself as the key.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The same view objects are reused, so destroyItem must remove a page before it can be
            // added again; a view can have at most one parent.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * One level's names in item_address rows; the chosen row is blue with a tick.
     */
    static class NameAdapter extends RecyclerView.Adapter<NameAdapter.NameHolder> {

        interface OnNameClickListener {
            void onClick(int position);
        }

        /**
         * A list owned by the adapter and refilled by copying, so later changes to the caller's
         * list don't reach this adapter.
         */
        private final List<String> names = new ArrayList<>();
        private final OnNameClickListener listener;
        private int selected = -1;

        NameAdapter(OnNameClickListener listener) {
            this.listener = listener;
        }

        void setNames(List<String> names) {
            this.names.clear();
            this.names.addAll(names);
            notifyDataSetChanged();
        }

        /**
         * Rebinds the whole level, so the old row loses the tick and the new one gains it.
         */
        void setSelected(int selected) {
            this.selected = selected;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public NameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
            return new NameHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final NameHolder holder, int position) {
            holder.tvName.setText(names.get(position));
            boolean chosen = position == selected;
            holder.tvName.setTextColor(holder.itemView.getResources().getColor(
                    chosen ? R.color.zeplin_deep_sky_blue : R.color.zeplin_dark));
            holder.imgCheck.setVisibility(chosen ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time. It is NO_POSITION while the row is being
                    // removed or the data awaits layout, and such taps are dropped.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        listener.onClick(pos);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return names.size();
        }

        static class NameHolder extends RecyclerView.ViewHolder {
            final TextView tvName;
            final ImageView imgCheck;

            NameHolder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_address);
                imgCheck = itemView.findViewById(R.id.img_check);
            }
        }
    }

    /**
     * Receives 1 to 3 indexes, depending on the level where the pick ended.
     */
    public interface AreaPickerViewCallback {
        /**
         * The indexes picked, one per level (province, city, district).
         */
        void callback(int... value);
    }
}
