/*
 * Requests a payment order or the product list through PayApi, parses the JSON reply with Gson and
 * publishes the outcome on public LiveData fields that screens observe. Both calls read a
 * top-level "status" number, and only 10000 counts as success; any other status logs the "msg"
 * field. getAppPayPreId posts an order string to aliPayPreId when payType is 0, or a filled
 * WxPayParams to wxPayPreId when payType is 1, and posts null to that same field on failure, while
 * statuses 1001 and 1002 also post false to tokenVaild. getAppProductList posts a built list to
 * appProductInfos only on success.
 */
package com.brarefen.modulepay.model;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.brarefen.modulenet.callback.HttpCallback;
import com.brarefen.modulepay.bean.ProductInfo;
import com.brarefen.modulepay.bean.WxPayParams;
import com.lorvadex.module_user.model.BaseViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class PayViewModel extends BaseViewModel {

    /**
     * Holds the list from the last successful getAppProductList; a failed or non-10000 reply posts
     * nothing, so observers keep the previous list.
     */
    public MutableLiveData<List<ProductInfo>> appProductInfos = new MutableLiveData<>();
    /**
     * Set only for payType 1: the parsed WeChat pay parameters on success, or null when the order
     * request fails or returns a non-10000 status.
     */
    public MutableLiveData<WxPayParams> wxPayPreId = new MutableLiveData<>();

    /**
     * Set only for payType 0: the order string taken unchanged from "data" on success, or null
     * when the request fails or returns a non-10000 status.
     */
    public MutableLiveData<String> aliPayPreId = new MutableLiveData<>();

    /**
     * Receives false when getAppPayPreId gets status 1001 or 1002; nothing in this class posts
     * true.
     */
    public MutableLiveData<Boolean> tokenVaild = new MutableLiveData<>();

    /**
     * 创建统一订单
     *
     * @param appId 产品ID
     * @param token 用户验证token
     * @param vipType 购买的vip类型
     * @param payType 0 支付宝，1微信
     */
    public void getAppPayPreId(LifecycleOwner owner, String appId, String token, int vipType, int payType) {
        // Results go out through postValue, which can be called from any thread and delivers on
        // the main thread; a payType other than 0 or 1 posts to neither pay field, on success or
        // on failure.
        PayApi.getAppPayPreId(owner, appId, token, vipType, payType, new HttpCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                try {
                    // responseBody.string() reads the whole body and is the call here declared to
                    // throw IOException, which the catch hands to onFailed.
                    JsonElement jsonElement = JsonParser.parseString(responseBody.string());
                    // A reply whose top level is not a JSON object is dropped without posting
                    // anything.
                    if (jsonElement.isJsonObject()) {
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        int status = jsonObject.get("status").getAsInt();
                        if (status == 10000) {
                            if (payType == 0) {
                                // 支付宝
                                String orderInfo = jsonObject.get("data").getAsString();
                                // For Alipay the "data" field is a plain string rather than an
                                // object.
                                aliPayPreId.postValue(orderInfo);
                            } else if (payType == 1) {
                                // 微信
                                JsonObject dataObject = jsonObject.get("data").getAsJsonObject();
                                // Seven fields are copied from "data"; timestamp is read as a long
                                // and the other six as strings.
                                if (dataObject != null && dataObject.isJsonObject()) {
                                    WxPayParams wxInfo = new WxPayParams();
                                    wxInfo.setAppId(dataObject.get("appid").getAsString());
                                    wxInfo.setPackageValue(dataObject.get("packagevalue").getAsString());
                                    wxInfo.setSign(dataObject.get("sign").getAsString());
                                    wxInfo.setPrepayId(dataObject.get("prepayid").getAsString());
                                    wxInfo.setPartnerId(dataObject.get("partnerid").getAsString());
                                    wxInfo.setNonceStr(dataObject.get("noncestr").getAsString());
                                    wxInfo.setTimestamp(dataObject.get("timestamp").getAsLong());
                                    wxPayPreId.postValue(wxInfo);
                                }

                            }
                        } else {
                            String msg = jsonObject.get("msg").getAsString();
                            Log.e("PayViewModel", "getAppPayPreId msg:" + msg);
                            // Example: status 1002 with payType 1 posts false to tokenVaild and
                            // then null to wxPayPreId, so an observer of the pay field sees a
                            // failure even when the token check is what failed.
                            if (status == 1001 || status == 1002) {
                                tokenVaild.postValue(false);
                            }

                            if (payType == 0) {
                                // 支付宝
                                aliPayPreId.postValue(null);
                            } else if (payType == 1) {
                                // 微信
                                wxPayPreId.postValue(null);
                            }
                        }
                    }
                } catch (IOException e) {
                    onFailed(e.toString());
                }
            }

            @Override
            public void onFailed(String error) {
                // A transport failure, or a reply body that cannot be read, is reported the same
                // way as a non-10000 status: null is posted for the pay type.
                if (payType == 0) {
                    // 支付宝
                    aliPayPreId.postValue(null);
                } else if (payType == 1) {
                    // 微信
                    wxPayPreId.postValue(null);
                }
                Log.d("PayViewModel", "getAppPayPreId error:" + error);
            }

            @Override
            public void onHandlerStart() {

            }
        });
    }

    /**
     * Fetches the product list for the token; only a status 10000 reply whose "data" object holds
     * a "product_list" array leads to a post.
     */
    public void getAppProductList(LifecycleOwner owner, String token) {
        PayApi.getAppProductList(owner, token, new HttpCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                try {
                    JsonElement jsonElement = JsonParser.parseString(responseBody.string());
                    if (jsonElement.isJsonObject()) {
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        int status = jsonObject.get("status").getAsInt();
                        if (status == 10000) {

                            JsonObject data = jsonObject.get("data").getAsJsonObject();
                            if (data != null && data.isJsonObject()) {
                                JsonArray productList = data.getAsJsonArray("product_list");
                                if (productList != null && productList.isJsonArray()) {
                                    // Products keep the order of the JSON array; an empty array
                                    // posts an empty list rather than nothing.
                                    List<ProductInfo> productInfos = new ArrayList<>();
                                    for (JsonElement jsonElement1 : productList) {
                                        JsonObject jsonObject1 = jsonElement1.getAsJsonObject();
                                        ProductInfo productInfo1 = new ProductInfo();
                                        // Each key is optional: a missing key leaves that property
                                        // at whatever value a new ProductInfo starts with, so a
                                        // partial entry still becomes a list item.
                                        if (jsonObject1.get("id") != null) {
                                            productInfo1.setId(jsonObject1.get("id").getAsInt());
                                        }
                                        if (jsonObject1.get("appid") != null) {
                                            productInfo1.setAppId(jsonObject1.get("appid").getAsString());
                                        }
                                        if (jsonObject1.get("product_name") != null) {
                                            productInfo1.setProductName(jsonObject1.get("product_name").getAsString());
                                        }
                                        if (jsonObject1.get("vip_type") != null) {
                                            productInfo1.setVipType(jsonObject1.get("vip_type").getAsInt());
                                        }
                                        if (jsonObject1.get("original_price") != null) {
                                            // Both prices are read as floats, so "price": 19.9 is
                                            // stored as 19.9f.
                                            productInfo1.setOriginalPrice(jsonObject1.get("original_price").getAsFloat());
                                        }
                                        if (jsonObject1.get("price") != null) {
                                            productInfo1.setPrice(jsonObject1.get("price").getAsFloat());
                                        }
                                        if (jsonObject1.get("is_default") != null) {
                                            productInfo1.setIsDefault(jsonObject1.get("is_default").getAsInt());
                                        }
                                        if (jsonObject1.get("context") != null) {
                                            productInfo1.setContext(jsonObject1.get("context").getAsString());
                                        }
                                        productInfos.add(productInfo1);
                                    }
                                    appProductInfos.postValue(productInfos);
                                }
                            }
                        } else {
                            // On a non-10000 status only the message is logged; appProductInfos is
                            // left untouched.
                            String msg = jsonObject.get("msg").getAsString();
                            Log.e("PayViewModel", "getAppProductList msg:" + msg);
                        }
                    }
                } catch (IOException e) {
                    onFailed(e.toString());
                }
            }

            @Override
            public void onFailed(String error) {
                // Failures are only logged, so a screen waiting on appProductInfos gets no signal.
                Log.e("PayViewModel", "getAppProductList error:" + error);
            }

            @Override
            public void onHandlerStart() {

            }
        });
    }
}
