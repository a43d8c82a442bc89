/*
 * Shows the purchase notice. An HTML asset is read on a worker thread, and each "***" is replaced
 * with the app name and each "###" with the company name. The resulting page is loaded into the
 * WebView on the UI thread. The startActivity helper supplies both names as intent extras, which
 * initView reads back.
 */
package com.brarefen.modulepay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ResourceUtils;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.modulepay.R;
import com.brarefen.modulepay.databinding.ActivityPayNoticeBinding;

public class PayNoticeActivity extends WrapperBaseActivity<ActivityPayNoticeBinding, BasePresenter> {
    /**
     * Written by the worker thread and read only inside the UI runnable that the worker posts
     * after writing it.
     */
    private String dataInfo = "";
    private String replayCompanyName = "";
    private String replayAppName = "";
    private String fileName = "";
    String data = "";


    /**
     * The extra keys here must match the ones read in initView.
     */
    public static void startActivity(Context context, String appName, String companyName) {
        Intent intent = new Intent(context, PayNoticeActivity.class);
        intent.putExtra("replayCompanyName", companyName);
        intent.putExtra("replayAppName", appName);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        initToolBar("购买须知");
        replayCompanyName = getIntent().getStringExtra("replayCompanyName");
        replayAppName = getIntent().getStringExtra("replayAppName");
        fileName = "web/privacy_pay_detail.html";
        new Thread(new Runnable() {
            @Override
            public void run() {
                data = ResourceUtils.readAssets2String(fileName);
                // replaceAll takes regexes, so the asterisks are escaped; in the replacement
                // strings, "$" and "\" are also treated specially.
                dataInfo = data.replaceAll("\\*\\*\\*", replayAppName).replaceAll("###", replayCompanyName);

                // WebView must be used on the UI thread, so the loading is posted back to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.wvContent.getSettings().setDefaultTextEncodingName("utf-8");
                        // Loads the text as inline HTML with no base URL, instead of opening the
                        // asset by URL, so the substituted text is what gets shown.
                        binding.wvContent.loadDataWithBaseURL(null, dataInfo, "text/html", "utf-8", null);
                    }
                });
            }
        }).start();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_pay_notice);
    }
}
