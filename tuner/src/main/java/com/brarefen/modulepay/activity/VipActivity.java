/*
 * Membership purchase screen. A product list is requested from PayViewModel and shown in a
 * horizontal RecyclerView, with one product preselected by vip type. The user can tap another
 * product and then pay with type 0 (tvAliPay) or 1 (tvWxPay), which the presenter turns into a
 * prepay request. Results come back through the PayView callbacks, which hide the loading dialog,
 * report errors, or query pay info and close the screen. The adapter is created in initView and
 * used in bindEvent, so initView must have run first.
 */
package com.brarefen.modulepay.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.utils.AppConfig;
import com.brarefen.common.utils.EventTracker;
import com.brarefen.common.utils.ToastUtils2;
import com.brarefen.modulepay.R;
import com.brarefen.modulepay.adapter.AppProductAdapter;
import com.brarefen.modulepay.bean.ProductInfo;
import com.brarefen.modulepay.utils.PayActions;
import com.brarefen.modulepay.utils.PayUtils;
import com.brarefen.modulepay.utils.ProductIdProvider;
import com.brarefen.modulepay.databinding.ActivityVipBinding;
import com.brarefen.modulepay.model.PayViewModel;
import com.lorvadex.module_user.activity.login.LoginActivity;
import com.lorvadex.module_user.bean.UserInfo;
import com.lorvadex.module_user.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

public class VipActivity extends BaseActivity<ActivityVipBinding, PayPresenter> implements PayView {

    private AppProductAdapter adapter;
    private final PayViewModel payViewModel = new PayViewModel();
    /**
     * Vip type highlighted at start and used to choose the default product; this class never
     * reassigns it.
     */
    private int current_select_vip_type = 4;
    private List<ProductInfo> productList = new ArrayList<>();
    /**
     * Set either by the default match in showProductInfo or by an item tap; while it is null,
     * startPay stops with an error toast.
     */
    private ProductInfo selectProductInfo = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_vip);
    }

    @Override
    public void bindEvent() {
        binding.tvAliPay.setOnClickListener(this);
        binding.tvWxPay.setOnClickListener(this);
        binding.tvPayDetail.setOnClickListener(this);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String key = ProductIdProvider.getProductKey(this);
        // The request is sent before the observer is registered, but LiveData gives a new observer
        // its latest value, so a result that has already arrived is still shown.
        payViewModel.getAppProductList(this, key);
        payViewModel.appProductInfos.observeForever(new Observer<List<ProductInfo>>() {
            @Override
            public void onChanged(List<ProductInfo> productInfos) {
                VipActivity.this.showProductInfo(productInfos);
            }
        });
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<ProductInfo>() {
            @Override
            public void onItemClick(View itemView, int position, ProductInfo productInfo) {
                // A null item leaves the highlight as it was but still clears the selection, so
                // startPay will refuse.
                if (productInfo != null) {
                    adapter.setSelectType(productInfo.getVipType());
                }
                selectProductInfo = productInfo;
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        int vId = view.getId();
        if (vId == R.id.tvAliPay) {
            startPay(0);
        } else if (vId == R.id.tvWxPay) {
            startPay(1);
        } else if (vId == R.id.tvPayDetail) {
            //购买须知
            PayNoticeActivity.startActivity(this, AppConfig.appName, AppConfig.companyName);
        }
    }

    @Override
    public void initView() {
        // The presenter must exist before startPay or PayStatus uses it.
        createPresenter(new VipActivityPresenter(this, this));
        if(PayUtils.isVip()){
            binding.tvVipStatus.setText("已开通");
        }
        UserInfo user = UserManager.getInstance().getUserInfo();
        if (user != null) {
            // Refreshes the cached user and stores it back into UserManager before the nickname is
            // shown.
            user.refreshInfo();
            UserManager.getInstance().setUserInfo(user);
            binding.tvNickName.setText(user.getNickName());
        }
        // Starts with no data; showProductInfo fills it once the product list arrives.
        adapter = new AppProductAdapter(this, null, R.layout.app_product_item);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvPayProduct.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Offsets are in pixels on every side, so two neighbouring items end up 20 px
                // apart.
                outRect.left = 10;
                outRect.right = 10;
                outRect.bottom = 10;
                outRect.top = 10;
            }
        });
        adapter.setSelectType(current_select_vip_type);
        binding.rvPayProduct.setLayoutManager(layoutManager);
        binding.rvPayProduct.setAdapter(adapter);
        // Only this package name makes the WeChat button visible; otherwise it keeps its
        // visibility from the layout.
        if (AppConfig.appPackage.equals("com.sao.miaokingjyw"))
            binding.tvWxPay.setVisibility(View.VISIBLE);
    }


    private void vipTypeSelect(int vipType) {

    }


    /**
     * 显示所有商品信息
     */
    private void showProductInfo(List<ProductInfo> productInfos) {
        // A null list is ignored and the items already shown stay.
        if (productInfos == null) {
            return;
        }
        List<ProductInfo> productInfos1 = sortAppProducts(productInfos);
        adapter.addAllAndClear(productInfos1);
        // If several products match, the last one in sorted order is chosen; if none match,
        // selectProductInfo keeps its earlier value.
        for (ProductInfo info : productInfos1) {
            if (info.getVipType() == current_select_vip_type) {
                selectProductInfo = info;
            }
        }
    }

    private ProductInfo getCurrentProductInfoWith(int vip_type) {
        for (ProductInfo productInfo : productList)
            if (vip_type == productInfo.getVipType())
                return productInfo;
        return null;
    }

    private void startPay(int payType) {
        // Checks run in order: first a product must be selected, then a user must be logged in,
        // then the membership rule must allow the purchase.
        if (selectProductInfo == null) {
            showToast("获取会员信息错误");
            return;
        }

        UserInfo user = UserManager.getInstance().getUserInfo();
        if (user == null) { // 未登录
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }

        // && binds tighter than ||, so the test reads (type differs and type ≥ current vip type)
        // or membership not valid. Example: a valid type-2 member buying type 4 passes, because
        // 4≠2 and 4≥2; buying type 2 gives the toast. An expired member always passes.
        if (current_select_vip_type != UserManager.getInstance().getVipType()
                && current_select_vip_type >= UserManager.getInstance().getVipType()
                || !UserManager.getInstance().isVipValid()) {//未开通或有更高会员类型的可以开通
            showLoadingDialog();
            //购买事件
            EventTracker.trackEvent(this, PayActions.payEvent, 1);
            String token = user.getToken();
            // The callbacks below hide the loading dialog shown above.
            presenter.requestPrePayId(this, user.getUserId(), token, selectProductInfo.getProductId(), payType);
        } else {
            showToast("您已购买该类型会员");
        }
    }

    @Override
    public void refreshPayInfo(boolean payType, UserInfo userInfo) {
        // Closes the screen after the pay-info query, whatever the value of the payType flag.
        hideLoadingDialog();
        finish();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void createOrderIdFinish(boolean isSuccess) {
        hideLoadingDialog();
        if (!isSuccess) {
            ToastUtils2.show("创建订单失败");
        }
    }

    @Override
    public void tokenFaild() {
        hideLoadingDialog();
        ToastUtils2.show("token失效，请重新登录");
    }

    /*商品排序*/
    private List<ProductInfo> sortAppProducts(List<ProductInfo> productInfos) {
        List<ProductInfo> list = new ArrayList();
        int hotIdx = -1;
        int defIdx = -1;
        for (int i = 0; i < productInfos.size(); i++) {
            ProductInfo info = productInfos.get(i);
            if (info.getBadge() > 0) {
                hotIdx = i;
            }
            if (info.getVipType() == current_select_vip_type) {
                defIdx = i;
            }
        }
        if (hotIdx >= 0) {
            list.add(productInfos.get(hotIdx));
        } else if (defIdx >= 0) {
            list.add(productInfos.get(defIdx));
        }
        for (int i = 0; i < productInfos.size(); i++) {
            // Skips the product already placed first: hotIdx when one exists, otherwise defIdx;
            // with neither, every product is added.
            if (i != hotIdx && (hotIdx >= 0 || i != defIdx)) {
                list.add(productInfos.get(i));
            }
        }
        return list;
    }

    @Override
    public void PayStatus(boolean status) {
        // On success, the loading dialog stays up until the pay-info query ends in refreshPayInfo,
        // which hides it and closes the screen.
        if (status) {
            ToastUtils2.show("支付成功");
            showLoadingDialog();
            presenter.queryPayInfo(VipActivity.this);
        } else {
            ToastUtils2.show("支付失败");
        }
    }
}
