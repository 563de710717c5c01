/*
 * Inflates spread_fragment and returns it with no view bindings or listeners; both BaseFragment
 * visibility hooks are left empty.
 */
package com.galnovex.dms.cyx.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.R;

public class SpreadFragment_ extends BaseFragment{

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null parent means the layout's root params are not resolved against container.
        View view = inflater.inflate(R.layout.spread_fragment, null);
        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }
}
