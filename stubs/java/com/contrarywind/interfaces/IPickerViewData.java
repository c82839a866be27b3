// Stand-in for Android-PickerView (com.contrarywind.interfaces), not served by any registry: the item text a picker shows.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
