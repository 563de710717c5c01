package com.galnovex.cyximextendlib.ui.searchview.interfaces;

/**
 * Called with the search text when the user starts a search.
 */
public interface ICallBack {
    void SearchAciton(String string);
}
