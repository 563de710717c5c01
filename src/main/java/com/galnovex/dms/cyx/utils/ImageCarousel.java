/*
 * Auto-advances a ViewPager over a fixed list of ImageViews. init installs an adapter that hands
 * those ImageViews to the pager and a listener that restarts the timer around scrolls; start sets
 * running and schedules the turn Runnable on the pager's handler. Each turn moves one page forward
 * and reposts itself, so one turn is pending at a time.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Auto-advancing image pager: after init and start it moves to the next image every interval
 * milliseconds, wrapping from the last image to the first. A touch drag pauses the turn until
 * the drag ends.
 */
public class ImageCarousel {

    private final ViewPager viewPager;
    private final long interval;
    private List<ImageView> imageList = new ArrayList<>();
    private String[] titles;
    private boolean running;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // With fewer than two images the turn is not reposted, so the cycle stays off until
            // start or a scroll ending posts it again.
            if (!running || imageList.size() < 2) {
                return;
            }
            // E.g. with 3 images, page 2 goes to (2 + 1) % 3 = 0, the first image.
            int next = (viewPager.getCurrentItem() + 1) % imageList.size();
            viewPager.setCurrentItem(next, true);
            viewPager.postDelayed(this, interval);
        }
    };

    public ImageCarousel(Context context, ViewPager viewPager, long interval) {
        this.viewPager = viewPager;
        this.interval = interval;
    }

    /**
     * titles[i] belongs to image i; it is the page title of that page.
     */
    public void init(List<ImageView> imageList, String[] titles) {
        this.imageList = imageList;
        this.titles = titles;
        viewPager.setAdapter(new CarouselAdapter());
        // Each init call adds one more listener to the pager.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (!running) {
                    return;
                }
                // Any scroll state change drops the pending turn and only idle reposts it, so the
                // full interval restarts after a drag; the pager's own animated turn also passes
                // through here, leaving one turn pending.
                viewPager.removeCallbacks(turn);
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    viewPager.postDelayed(turn, interval);
                }
            }
        });
    }

    public void start() {
        running = true;
        viewPager.removeCallbacks(turn);
        viewPager.postDelayed(turn, interval);
    }

    private class CarouselAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The list's own ImageView objects are added, not copies, so each is in the pager only
            // while its page exists.
            ImageView imageView = imageList.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles != null && position < titles.length ? titles[position] : null;
        }
    }
}
