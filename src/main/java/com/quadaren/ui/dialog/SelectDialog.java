/*
 * Presents a list of SelectItem entries for single or multiple choice inside the AlertDialog
 * middle row. onCreate builds the ListView with a matching adapter, caps its height at six rows,
 * sets the button labels and hands the list to setContentView, so the list appears under the
 * message once the middle row is built. getSelectedItems reads the chosen positions back from the
 * adapter. In single-choice mode a tap reports button index 1 to the DialogCallback, with no
 * confirm button.
 */
package com.quadaren.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quadaren.smartpay.ListViewHelper;
import com.quadaren.smartpay.MultiSelectAdapter;
import com.a1328pay.R;
import com.quadaren.smartpay.SelectItem;
import com.quadaren.smartpay.SelectListAdapter;

import java.util.ArrayList;
import java.util.Map;

/**
 * 单选和多选对话框
 */
@SuppressLint("ValidFragment")
public class SelectDialog extends AlertDialog {
    // 选择对话框条目的数据源
    private ArrayList<SelectItem> items;
    // 是否是多选
    private boolean               multiple;
 // 记录初始化位置的索引
    private int initialIndex = 0;
    // 选择列表view，这里选择listview
    private ListView              listView;
    // 最多可显示多少个条目
    private static final int MAX_VISIBLE_ITEMS = 6;

    /**
     * 创建单选或多选对话框
     */
    public SelectDialog(boolean isMust, ArrayList<SelectItem> items) {
        // The boolean argument selects multiple choice when true.
        this.items = items;
        this.multiple = isMust;
    }
    /**
     * 显示滚动条到某一行
     */
    public SelectDialog(boolean isMust, ArrayList<SelectItem> items,int initialIndex) {
        this.items = items;
        this.multiple = isMust;
        // Position scrolled to in single-choice mode; multiple choice ignores it.
        this.initialIndex = initialIndex;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(multiple){
        	setupMultiChoice(items);
        }else{
        	setupSingleChoice(items);
        }
        
        // Runs after super.onCreate has set non-cancelable mode and density; the list is built
        // here rather than in the constructor because it needs getActivity, and its button labels
        // replace any set earlier.
        this.setContentView(listView);
    }

    /**
     * get selected items index
     */
    public ArrayList<Integer> getSelectedItems() {
        // Only valid after onCreate, since it reads the list's adapter. Multiple choice returns
        // each key mapped to true, in the map's key order; single choice returns the selected
        // position, or an empty list when that position is -1.
        ArrayList<Integer> indexes = new ArrayList<Integer>();
        if (multiple) {
            Map<Integer, Boolean> checkedMap = ((MultiSelectAdapter) listView.getAdapter()).getCheckedMap();
            for (int key : checkedMap.keySet()) {
                if (checkedMap.get(key)) {
                    indexes.add(key);
                }
            }
        } else {
            int index = ((SelectListAdapter) listView.getAdapter()).getSelectedPosition();
            if (index != -1)
                indexes.add(index);
        }
        return indexes;
    }

    private void setupMultiChoice(final ArrayList<SelectItem> items) {
    	LinearLayout view = (LinearLayout) LinearLayout.inflate(getActivity(), R.layout.ui_select_list_dialog, null);
        listView = (ListView) view.findViewById(R.id.id_data_list);
        // Detaches the list from the inflated wrapper so it has no parent and can be added to the
        // content container.
        view.removeAllViews();
    	
        final MultiSelectAdapter adapter = new MultiSelectAdapter(getActivity(), items);
        listView.setAdapter(adapter);
        // Height is sized for at most six rows: 10 items show 6 rows, 4 items show 4.
        int visibleCount = items.size() > MAX_VISIBLE_ITEMS ? MAX_VISIBLE_ITEMS : items.size();
        ListViewHelper.setListViewHeightForCount(listView, visibleCount);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(final AdapterView<?> parent, final View view, int position, final long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // 当点击条目时，切换条目的状态
                final CheckBox checkBox = (CheckBox) view.findViewById(R.id.multiple_checkbox);
                // The checkbox is toggled first, and its new state is written back for this
                // position after the exclusivity rules run.
                checkBox.toggle();
                // 当点击不限时，其他选项特殊处理
                // 是不限
                String image= items.get(position).getImage();
                // An item whose image is "0" is exclusive: choosing it clears every entry, and
                // choosing any other item clears the "0" entries. E.g. with A("0"), B and C, and B
                // and C checked, tapping A leaves only A checked.
                if(image!=null){
					if(image.equals("0")){
						for(int j=0;j<items.size();j++){
							adapter.getCheckedMap().put(j, false);
						}
					// 不是不限
					}else{
						for(int j=0;j<items.size();j++){
							// 取消不限选项
							if("0".equals(items.get(j).getImage())){
								adapter.getCheckedMap().put(j, false);
							}
						}
					}
				}
                adapter.getCheckedMap().put(position, checkBox.isChecked());
                
                // Refreshes the rows so the cleared entries show as unchecked.
                adapter.notifyDataSetChanged();

            }
        });
        // Cancel is index 0 and certain is index 1 for the callback.
        this.setButtonTextResIds(new int[] { R.string.ui_cancel, R.string.ui_certain });
    }

    private void setupSingleChoice(final ArrayList<SelectItem> datas) {
    	LinearLayout view = (LinearLayout) LinearLayout.inflate(getActivity(), R.layout.ui_select_list_dialog, null);
        listView = (ListView) view.findViewById(R.id.id_data_list);
        view.removeAllViews();
        final SelectListAdapter adapter = new SelectListAdapter(getActivity(), datas, null, false, true, false);

        listView.setAdapter(adapter);
        int visibleCount = datas.size() > MAX_VISIBLE_ITEMS ? MAX_VISIBLE_ITEMS : datas.size();
        ListViewHelper.setListViewHeightForCount(listView, visibleCount);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                VdsAgent.onItemClick(this, parent, itemView, position, id);
                // The dialog stays open: the tap records the selection and reports index 1, as a
                // confirm button would; the cast requires the callback to be a DialogCallback.
                adapter.setSelectedPosition(position);
                if (callback != null) {
                    ((DialogCallback)callback).onButtonClick(SelectDialog.this, null, 1);
                }
            }
        });
        // Only a cancel button at index 0, because a tap already confirms.
        this.setButtonTextResIds(new int[] { R.string.ui_cancel });
        // 滚动到初始条目
        View view2=listView.getChildAt(initialIndex);
        // Uses the offset of the child at that index if one is laid out yet, otherwise 0, which
        // places the item at the top of the list.
        int top=0;
        if (view2!=null ) {
			top=view2.getTop();
		}
        listView.setSelectionFromTop(initialIndex, top);
       
    }
}
