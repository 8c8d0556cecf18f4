/*
 * Shows the merchant's signing details. initData titles the page, relabels two agreement rows and
 * requests the merchant's fee rates, which fill a vertical list once the response arrives. Taps on
 * three agreement rows open a local HTML asset through the router's web view route, passing the
 * title and the URL in a Bundle.
 */
package com.quadaren.smartpay.ui.my.mchmanage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.OnClick;

import com.a1328pay.R;
import com.quadaren.smartpay.ActivitySignInfoBinding;
import com.quadaren.smartpay.ChannelRepository;
import com.quadaren.smartpay.CommonAdapter;
import com.quadaren.smartpay.DensityUtil;
import com.quadaren.smartpay.RecyclerViewHolder;
import com.quadaren.smartpay.Route;
import com.quadaren.smartpay.base.HemaBindActivity;
import com.quadaren.smartpay.entity2.response.FreeRate;
import com.quadaren.smartpay.http2.BaseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户界面
 *
 */
@Route(path = "/merchant/signInfo")
public class SignInfoActivity extends HemaBindActivity<ActivitySignInfoBinding> {

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_sign_info;
    }

    /**
     * Relies on mViewBinding and navigationBar from the base class, so both must be ready by the
     * time this runs.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        navigationBar.setTitleText(R.string.sign_content);
        mViewBinding.privacyClause.getPaint().setUnderlineText(true);
        // Both sides of this comparison are the same literal, so the tomatopay labels are applied;
        // widgetClick uses the same test to pick the matching pages.
        if ("sampleflavor".equals("sampleflavor")) {
            mViewBinding.merchantRegisterServiceAgreement.setLabelText(R.string.tomatopay_service_agreement);
            mViewBinding.privacyAgreement.setLabelText(R.string.tomatopay_privacy_agreement);
        }
        getMerchantFeeRate();
    }

    /**
     * Queries by the tenant and merchant numbers held in sessionEntity; the result arrives in the
     * observer's callbacks rather than as a return value.
     */
    private void getMerchantFeeRate() {
        ChannelRepository.getInstance().getFeeRates(sessionEntity.getTenant_sn(), sessionEntity.getMerchant_sn(),
                new BaseObserver<ArrayList<FreeRate>>() {
                    @Override
                    protected void onResponse(ArrayList<FreeRate> freeRates) {
                        // A null or empty list leaves the RecyclerView without an adapter, so no
                        // rows are shown.
                        if (freeRates != null && !freeRates.isEmpty()) {
                            initAdapter(freeRates);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, String msg) {

                    }
                });
    }

    /**
     * convert reads lists again to find the last row, so the adapter and the divider logic must
     * see the same list.
     */
    private void initAdapter(List<FreeRate> lists) {
        mViewBinding.rvFreeRate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mViewBinding.rvFreeRate.setAdapter(new CommonAdapter<FreeRate>(this, R.layout.item_fee_rate, lists) {
            @Override
            protected void convert(RecyclerViewHolder holder, FreeRate freeRate, int position) {
                holder.setText(R.id.tvName, freeRate.getName());
                // The rate is concatenated as it is; for example, a fee_rate of 0.38 is shown as
                // 0.38%.
                holder.setText(R.id.tv_rate, freeRate.getFee_rate() + "%");
                // The height of 1 is in pixels, which gives a one-pixel divider under each row.
                LinearLayout.LayoutParams dividerLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                        .MATCH_PARENT, 1);
                // Only the last row's divider spans the full width. For example, with three rates,
                // position 2 gets zero margins while positions 0 and 1 are inset on both sides by
                // 10dp converted through DensityUtil.dp2px.
                if (position == lists.size() - 1) {
                    dividerLayout.setMargins(0, 0, 0, 0);
                } else {
                    dividerLayout.setMargins(DensityUtil.dp2px(10.0f, mActivity), 0, DensityUtil.dp2px(10.0f, mActivity), 0);
                }
                holder.getView(R.id.divider_line).setLayoutParams(dividerLayout);
            }
        });
    }

    /**
     * These three ids are the ones the binding class attaches listeners to; any other id falls to
     * the default branch and does nothing.
     */
    @OnClick(value = {R.id.merchantRegisterServiceAgreement, R.id.privacyAgreement, R.id.lakala_merchant_agreement})
    @Override
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.lakala_merchant_agreement:
                startWebViewPage(getString(R.string.lakala_merchant_agreement), "file:///android_asset/agreement/lakala_merchant_agreement.html");
                break;
            case R.id.merchantRegisterServiceAgreement:
                if ("sampleflavor".equals("sampleflavor")) {
                    startWebViewPage(getString(R.string.tomatopay_service_agreement), "file:///android_asset/agreement/tomatopay_service_agreement.html");
                } else {
                    startWebViewPage(getString(R.string.merchant_register_service_agreement), "file:///android_asset/agreement/merchant_register_service_agreement.html");
                }
                break;
            case R.id.privacyAgreement:
                if ("sampleflavor".equals("sampleflavor")) {
                    startWebViewPage(getString(R.string.tomatopay_privacy_agreement), "file:///android_asset/agreement/tomatopay_privacy_agreement.html");
                } else {
                    startWebViewPage(getString(R.string.privacy_agreement), "file:///android_asset/agreement/privacy_agreement.html");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Pages open through the router by path, and the web view route receives the title and the URL
     * under these two keys.
     */
    private void startWebViewPage(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("param_title", title);
        bundle.putString("param_url", url);
        routerManager.navigationNative("/webview/main", bundle);
    }
}
