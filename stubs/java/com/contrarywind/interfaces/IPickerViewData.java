// Stand-in for Android-PickerView 4.1 (com.contrarywind): an option that names its own text in the wheel.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
