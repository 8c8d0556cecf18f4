/*
 * Declares the list edits that both adapters implement on their item lists.
 */
package com.quadaren.smartpay;

import java.util.List;

public interface ItemList {
    void setItems(List items);

    void appendItems(List appendItems);

    void clearItems();

    void removeItem(int item);

    void addItem(Object item);
}
