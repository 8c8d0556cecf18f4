/*
 * Describes one sub-industry by id, name and pid, so it can be shown as a pickerview picker item.
 */
package com.quadaren.smartpay.entity2.response;

import com.bigkoo.pickerview.model.IPickerViewData;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class IndustrySubEntity implements IPickerViewData {
    private String id;
    private String name;
    private String pid;

    /**
     * Returns name as the text the picker displays.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
