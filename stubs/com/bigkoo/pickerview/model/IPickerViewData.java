// Stand-in for Android-PickerView's IPickerViewData (com.bigkoo.pickerview.model, not served by any
// registry): an option that names its own label in the picker.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
