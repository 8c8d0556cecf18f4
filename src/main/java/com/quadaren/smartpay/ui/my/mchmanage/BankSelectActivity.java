/*
 * Shows a searchable list of bank names or bank branch names and returns the tapped one to the
 * caller. The router injects operate and the location and bank-name filters, and initData uses
 * operate to choose which repository call fills the list. Fetched names go into two lists: lstBank
 * keeps the full result, and banks holds what the adapter displays, which onTextChanged rebuilds
 * from lstBank on every keystroke. Tapping a row sets RESULT_OK with the name under
 * "sub_bank_name" and finishes.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.OnTextChanged;

import com.a1328pay.R;
import com.quadaren.smartpay.ActivityBankSelectBinding;
import com.quadaren.smartpay.AdapterListeners;
import com.quadaren.smartpay.Autowired;
import com.quadaren.smartpay.CommonAdapter;
import com.quadaren.smartpay.CommonRepository;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.ReflectUtils;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.RecyclerViewHolder;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.entity2.request.BankBranchRequest;
import com.quadaren.smartpay.http2.BaseObserver;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/merchant/bankList")
public class BankSelectActivity extends HemaBindActivity<ActivityBankSelectBinding> {
    private CommonAdapter<String> adapter;
    @Autowired(name = "mBankProvince")
    String mBankProvince;
    @Autowired(name = "mBankCity")
    String mBankCity;
    @Autowired(name = "mBankDistrict")
    String mBankDistrict;
    @Autowired(name = "bank_name")
    String mBankName;
    /**
     * banks is the list handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged; lstBank is never filtered.
     */
    private List<String> banks = new ArrayList<>();
    private List<String> lstBank = new ArrayList<>();

    //0，获取银行列表；其他，获取银行支行列表；
    @Autowired(name = "bank_list")
    int operate = -1;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_bank_select;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.account_sub_bank);
        initAdapter();
        // The adapter is built before either request starts because both response callbacks call
        // adapter.notifyDataSetChanged. Only operate 0 loads banks; the default -1 and any other
        // value load branches.
        if (operate == 0) {
            //银行列表
            navigationBar.setTitleText(R.string.bank_account);
            getBanks();
        } else {
            //支行列表
            navigationBar.setTitleText(R.string.account_sub_bank);
            getBankBranches();
        }
    }

    private void getBanks() {
        CommonRepository.getInstance().getBanks(new BaseObserver<ArrayList<String>>() {
            @Override
            protected void onResponse(ArrayList<String> entities) {
                if (null != entities && entities.size() > 0) {
                    // Adds to both lists so a search typed later filters the full result; a null
                    // or empty response leaves both lists untouched.
                    banks.addAll(entities);
                    lstBank.addAll(entities);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    private void getBankBranches() {
        // The branch query is narrowed by the province, city, district and bank name passed in,
        // and ReflectUtils.toMap turns the request object into the parameter map.
        BankBranchRequest request = new BankBranchRequest().setProvince(mBankProvince)
                .setCity(mBankCity).setDistrict(mBankDistrict).setName(mBankName);
        CommonRepository.getInstance().getBranches(ReflectUtils.toMap(request), new BaseObserver<ArrayList<String>>() {
            @Override
            protected void onResponse(ArrayList<String> entities) {
                if (null != entities && entities.size() > 0) {
                    banks.addAll(entities);
                    lstBank.addAll(entities);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    private void initAdapter() {
        adapter = new CommonAdapter<String>(this, R.layout.item_select_store, this.banks) {
            @Override
            protected void convert(RecyclerViewHolder holder, String s, int position) {
                holder.setText(R.id.tvName, s);
                LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                // Compares with banks, the list currently shown, so after filtering the last
                // visible row gets a full-width divider while the others are inset 10dp on each
                // side; with 3 rows, positions 0 and 1 are inset and position 2 is not.
                if (position == banks.size() - 1) {
                    lineParam.setMargins(0, 0, 0, 0);
                } else {
                    lineParam.setMargins(DensityUtil.dp2px(10.0F, mActivity), 0,
                            DensityUtil.dp2px(10.0F, mActivity), 0);
                }
                holder.getView(R.id.divider_line).setLayoutParams(lineParam);
            }
        };
        adapter.setOnItemClickListener(new AdapterListeners.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                // Reads the name from the adapter's data at the tapped position, which follows the
                // current filter rather than lstBank.
                intent.putExtra("sub_bank_name", adapter.getDatas().get(position));
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mViewBinding.rvBank.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mViewBinding.rvBank.setAdapter(adapter);
    }

    @OnTextChanged(value = R.id.etSearch, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Rebuilds the shown list from the full copy: empty text restores everything, and
        // otherwise only items containing the trimmed text are kept. Text of only spaces has
        // non-zero length but trims to "", which every item contains, so all items show.
        banks.clear();
        if (s.toString().length() == 0) {
            banks.addAll(lstBank);
        } else {
            for (String item : lstBank) {
                if (item.contains(s.toString().trim())) banks.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
