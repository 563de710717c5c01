package com.galnovex.cyximextendlib.ui.searchview.interfaces;

/**
 * Called when the user leaves the search view.
 */
public interface bCallBack {
    void BackAciton();
}
