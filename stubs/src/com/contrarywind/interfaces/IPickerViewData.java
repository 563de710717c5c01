// Stand-in for Android-PickerView's wheel data (com.contrarywind): only what this app calls.
package com.contrarywind.interfaces;

/** An option item that supplies its own wheel text. */
public interface IPickerViewData {
    String getPickerViewText();
}
