/*
 * Stores search keywords and their search times in a private preferences file, using the keyword
 * as key and the time as a long value. A single instance is created lazily through getInstance
 * from ContextHelper's context. read merges the stored entries into a caller's list newest first,
 * save writes at most the first ten entries of a list, and clear removes every entry.
 */
package com.galnovex.dms.cyx.ss.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SearchingHistory {
    public static final int MAX_STORE_SIZE = 10;

    private static final String PREFERENCES_NAME = "searching_history";

    private static SearchingHistory mInstances = null;

    private SharedPreferences mPrefes = null;

    private List<History> list = new ArrayList<History>();

    private SearchingHistory() {
        mPrefes = ContextHelper.getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The class lock keeps two threads from each creating an instance.
     */
    public static SearchingHistory getInstance() {
        synchronized (SearchingHistory.class) {
            if (mInstances == null) {
                mInstances = new SearchingHistory();
            }
            return mInstances;
        }
    }

    /**
     * Each stored entry is inserted before the first list item with an older time, so a list
     * sorted newest first stays sorted: times [50, 30] plus stored 40 gives [50, 40, 30]. Entries
     * already in the list are not merged, so calling it twice adds each keyword twice.
     */
    public void read(final List<History> list) {
        if (list == null) {
            return;
        }

        Map<String, ?> map = mPrefes.getAll();
        Iterator<String> iterator = map.keySet().iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            // The cast relies on every value in this file being a Long, as save writes.
            Long value = (Long) map.get(key);

            int i = 0;
            for (i = 0; i < list.size(); i++) {
                if (list.get(i).mSearchingTime < value) {
                    break;
                }
            }
            History history = new History();
            history.mKeyWord = key;
            history.mSearchingTime = value;
            list.add(i, history);
        }
    }

    public void save(final List<History> list) {
        if (list == null) {
            return;
        }

        // A list of 15 entries saves only indices 0 to 9. Keys already stored stay, and a repeated
        // keyword overwrites its time.
        int max = Math.min(list.size(), MAX_STORE_SIZE);

        SharedPreferences.Editor editor = mPrefes.edit();
        for (int i = 0; i < max; i++) {
            History history = list.get(i);
            editor.putLong(history.mKeyWord, history.mSearchingTime);
        }

        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    public void clear() {
        SharedPreferences.Editor editor = mPrefes.edit();
        editor.clear();
        editor.commit();
    }

    public static class History {
        public String mKeyWord;
        public long mSearchingTime;
    }
}
