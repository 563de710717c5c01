/*
 * Pages through a list of image URLs, building a zoomable PhotoView per page and loading it with
 * Glide through a rounded-corner transform. Tapping any page finishes the host activity.
 */
package com.galnovex.dms.cyx.ss.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.widget.GlideRoundedCornersTransform;

import java.util.List;

public class MyImageAdapter extends PagerAdapter {
    public static final String TAG = "MyImageAdapter";
    private List<String> imageUrls;

    private AppCompatActivity activity;

    public MyImageAdapter(List<String> imageUrls, AppCompatActivity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of a crash.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PhotoView imageView = new PhotoView(activity);
        GlideRoundedCornersTransform transform=new GlideRoundedCornersTransform(activity,4, GlideRoundedCornersTransform.CornerType.ALL);
        Glide.with(activity).load(imageUrls.get(position)).transform(transform).into(imageView);

        // The view has to be added to the container before it is returned, or the pager has
        // nothing to show for this position.
        container.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Log.d(TAG, "onClick: ");
                activity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager drop and rebuild all pages on
        // notifyDataSetChanged, so a changed URL list is reloaded.
        return POSITION_NONE;
    }
}
