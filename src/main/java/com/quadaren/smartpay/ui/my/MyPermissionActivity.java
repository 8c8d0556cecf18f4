/*
 * Shows the signed-in user's store role and a fixed table of feature, management and viewing
 * permissions in one RecyclerView. initData flattens everything into lstPermission as a header
 * entry followed by its leaf entries, flagging the final leaf of each group isLast. It then picks
 * a layout by operate: 0 gives a read-only list with status text, and any other value gives one
 * with switches. In the switch list, toggles write straight back into the lstPermission entries.
 */
package com.quadaren.smartpay.ui.my;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.a1328pay.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quadaren.smartpay.GroupedRecyclerAdapter;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.MyPermissionBinding;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.common.StoreRoleUtil;
import com.quadaren.smartpay.RecyclerViewHolder;
import com.quadaren.smartpay.entity.response.PermissionEntity;
import com.quadaren.smartpay.RouterParam;
import com.quadaren.smartpay.RouterPath;
import com.brisatix.upay.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

@RouterPath(name = "/my/permission")
public class MyPermissionActivity extends HemaBindActivity<MyPermissionBinding>{
    private GroupedRecyclerAdapter<PermissionEntity> adapter;

    /**
     * Header string for each group; index i lines up with row i of names and grants.
     */
    private int[] types = {R.string.feature_permission, R.string.manage_permission, R.string.see_permission};

    /**
     * Leaf labels per group, with 6, 4 and 2 entries; initData loops over these lengths, so a
     * label added here needs a matching value in the same row of grants.
     */
    private int[][] names = {
            {
                    R.string.store_pay,
                    R.string.code_add,
                    R.string.add_pay_device,
                    R.string.refund,
                    R.string.see_chuzhi_rule,
                    R.string.edit_publish_chuzhi_rule,
            },
            {
                    R.string.add_edit_clerk,
                    R.string.fire_clerk,
                    R.string.add_edit_store,
                    R.string.edit_merchant_info,
            },
            {
                    R.string.see_self_account_book,
                    R.string.see_store_account_book,
            },
    };

    /**
     * Default grant per leaf, indexed [group][item]. Each row must be at least as long as the
     * matching names row, or initData throws ArrayIndexOutOfBoundsException; the third row holds 4
     * values but only its first 2 are read.
     */
    private boolean[][] grants = {
            {true, true, true, false, false, false},
            {false, false, false, false},
            {false, false, false, false},
    };

    /**
     * Flat list of headers and leaves in display order; with the current tables it ends up with 2
     * + (1+6) + (1+4) + (1+2) = 17 entries.
     */
    private List<PermissionEntity> lstPermission = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.my_permission);
        navigationBar.setRightText(R.string.complete);

        // The store role group comes first: one header and a single leaf that carries a role
        // string instead of a grant flag.
        PermissionEntity permissionEntity = new PermissionEntity();
        permissionEntity.isLeaf = false;
        permissionEntity.setName(getString(R.string.store_role));
        lstPermission.add(permissionEntity);

        PermissionEntity permissionLeaf = new PermissionEntity();
        permissionLeaf.isLeaf = true;
        permissionLeaf.isLast = true;
        permissionLeaf.setName("\u4e2d\u6c5f\u8def\u5e97");
        // The role text is built from the session's role ids; a non-empty role is what makes
        // convertTwo show text in place of a grant status or switch.
        permissionLeaf.setRole(StoreRoleUtil.roleNameFromIds(sessionEntity.getRole_ids()));
        lstPermission.add(permissionLeaf);

        for (int i = 0; i < types.length; i++) {
            PermissionEntity permissionType = new PermissionEntity();
            permissionType.isLeaf = false;
            permissionType.setName(getString(types[i]));
            lstPermission.add(permissionType);

            for (int j = 0; j < names[i].length; j++) {
                PermissionEntity permission = new PermissionEntity();
                permission.isLeaf = true;
                // Only the final leaf of a group is flagged, e.g. j == 5 in the first group of 6;
                // convertTwo uses the flag to draw a full-width divider under the group.
                if(j == names[i].length - 1) {
                    permission.isLast = true;
                }
                permission.setName(getString(names[i][j]));
                permission.setGrant(grants[i][j]);
                lstPermission.add(permission);
            }
        }

        // operate defaults to -1, so a launch without the permission_request_code extra gets the
        // editable switch list.
        if(operate == 0) {
            initRecyclerView();
        } else {
            initRecyclerViewOperable();
        }
    }

    /**
     * Read-only mode: each leaf shows its role in gray, or already_open in blue when granted, or
     * not_open in gray.
     */
    private void initRecyclerView() {
        adapter = new GroupedRecyclerAdapter<PermissionEntity>(this, R.layout.item_permission_type, R.layout.item_permission, lstPermission) {
            @Override
            protected void convertOne(RecyclerViewHolder holder, PermissionEntity permission, int position) {
                holder.setText(R.id.tvType, permission.getName());
            }

            @Override
            protected void convertTwo(RecyclerViewHolder holder, PermissionEntity permission, int position) {
                holder.setText(R.id.tvName, permission.getName());
                // The role is checked before the grant flag, so the role leaf never shows an open
                // or closed status.
                if(StringUtil.isNotEmpty(permission.getRole())) {
                    holder.setTextColor(R.id.tv_grant, ContextCompat.getColor(mActivity, R.color.font_gray));
                    holder.setText(R.id.tv_grant, permission.getRole());
                } else if(permission.isGrant()) {
                    holder.setTextColor(R.id.tv_grant, ContextCompat.getColor(mActivity, R.color.font_blue));
                    holder.setText(R.id.tv_grant, getString(R.string.already_open));
                } else {
                    holder.setTextColor(R.id.tv_grant, ContextCompat.getColor(mActivity, R.color.font_gray));
                    holder.setText(R.id.tv_grant, getString(R.string.not_open));
                }

                // The divider is 1 px tall and pinned to the item bottom; non-last leaves inset it
                // 10 dp on both sides, while the last leaf of a group spans the full width to
                // close the group.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                if (permission.isLast) {
                    layoutParams.setMargins(0, 0, 0, 0);
                } else {
                    layoutParams.setMargins(DensityUtil.dp2px(10, mActivity), 0, DensityUtil.dp2px(10, mActivity), 0);
                }
                holder.getView(R.id.divider_line).setLayoutParams(layoutParams);
            }
        };
        mViewBinding.rvPermission.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        mViewBinding.rvPermission.setAdapter(adapter);
    }

    /**
     * Editable mode uses the same list and header layout, but leaves use a switch bound to each
     * entry's grant flag.
     */
    private void initRecyclerViewOperable() {
        adapter = new GroupedRecyclerAdapter<PermissionEntity>(this, R.layout.item_permission_type, R.layout.item_permission_operable, lstPermission) {
            @Override
            protected void convertOne(RecyclerViewHolder holder, PermissionEntity permission, int position) {
                holder.setText(R.id.tvType, permission.getName());
            }

            @Override
            protected void convertTwo(RecyclerViewHolder holder, PermissionEntity permission, int position) {
                holder.setText(R.id.tvName, permission.getName());
                if(StringUtil.isNotEmpty(permission.getRole())) {
                    holder.setVisible(R.id.tv_grant, true);
                    holder.setVisible(R.id.switch_permission, false);
                    holder.setText(R.id.tv_grant, permission.getRole());
                } else {
                    holder.setVisible(R.id.tv_grant, false);
                    holder.setVisible(R.id.switch_permission, true);
                    ((Switch) holder.getView(R.id.switch_permission)).setOnCheckedChangeListener(null);
                    if(permission.isGrant()) {
                        holder.setChecked(R.id.switch_permission, true);
                    } else {
                        holder.setChecked(R.id.switch_permission, false);
                    }
                }

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                if (permission.isLast) {
                    layoutParams.setMargins(0, 0, 0, 0);
                } else {
                    layoutParams.setMargins(DensityUtil.dp2px(10, mActivity), 0, DensityUtil.dp2px(10, mActivity), 0);
                }
                holder.getView(R.id.divider_line).setLayoutParams(layoutParams);

                // A fresh listener is attached only after the checked state is set, so only later
                // toggles reach it.
                Switch switchPermission = (Switch) holder.getView(R.id.switch_permission);
                switchPermission.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @Instrumented
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                        // position is the value passed to this bind. The toggle is stored in
                        // lstPermission, the list the adapter was built with, and is not sent
                        // anywhere else here.
                        lstPermission.get(position).setGrant(isChecked);
                    }
                });
            }
        };
        mViewBinding.rvPermission.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        mViewBinding.rvPermission.setAdapter(adapter);
    }

    /**
     * Filled from the permission_request_code int extra by the matching Autowired injector; 0
     * selects read-only mode, and any other value selects editable mode.
     */
    @RouterParam(name = "permission_request_code")
    int operate = -1;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_my_permission;
    }
}
