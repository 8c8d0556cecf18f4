/*
 * Describes an industry with its id, name and sub-industries, so it can be shown as an item in a
 * pickerview picker.
 */
package com.quadaren.smartpay.entity2.response;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class IndustryEntity implements IPickerViewData {
    private String id;
    private String name;
    private List<IndustrySubEntity> sub_industry;


    /**
     * The picker uses name as this item's label.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
