/*
 * Drives a VIP purchase screen. requestPrePayId asks PayViewModel to create an order, and the
 * LiveData observers attached in the constructor react to the result by launching WeChat Pay or
 * Alipay and telling the view whether an order arrived. The Alipay outcome comes back through an
 * RxJava chain, while payResultReceiver turns success and failure broadcasts into view.PayStatus
 * calls from construction until release. queryPayInfo reloads the logged-in user's data through
 * UserModel and reports it to the view. A false token-validity signal logs the user out and posts
 * a logout event on EventBus.
 */
package com.brarefen.modulepay.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.utils.EventTracker;
import com.brarefen.modulenet.callback.NetCallback;
import com.brarefen.modulepay.bean.WxPayParams;
import com.brarefen.modulepay.utils.PayActions;
import com.brarefen.modulepay.model.PayViewModel;
import com.lorvadex.module_user.bean.UserEvent;
import com.lorvadex.module_user.bean.UserInfo;
import com.lorvadex.module_user.constant.UserConstants;
import com.lorvadex.module_user.manager.UserManager;
import com.lorvadex.module_user.model.UserModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class VipActivityPresenter extends BasePresenter<PayView> implements PayPresenter {

    /**
     * Its wxPayPreId, aliPayPreId and tokenVaild streams are the only way order and token results
     * reach this presenter; requestPrePayId returns nothing.
     */
    private final PayViewModel payViewModel = new PayViewModel();
    private final UserModel userModel = new UserModel();
    /**
     * Used as the context for receiver registration, PayTask, WXAPIFactory and the EventTracker
     * writes, so it must outlive this presenter's use.
     */
    private Activity activity;

    //启动支付所依赖的接口
    private IWXAPI wxApi;//微信


    public VipActivityPresenter(Activity activity, PayView view) {
        super(view);
        this.activity = activity;
        // The observers use observeForever, so they are not tied to any lifecycle and stay
        // attached to payViewModel for as long as it lives.
        initObservers();
        // The payment outcome broadcasts reach payResultReceiver until release; they come from
        // this app only.
        IntentFilter filter = new IntentFilter(PayActions.ACTION_PAY_SUCCESS);
        filter.addAction(PayActions.ACTION_PAY_FAIL);
        // The three-argument registerReceiver overload with RECEIVER_NOT_EXPORTED exists only from
        // API 33, so older versions fall back to the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(payResultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(payResultReceiver, filter);
        }
    }

    @Override
    public void release() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so
        // release is meant to run once, after the constructor's registration.
        activity.unregisterReceiver(payResultReceiver);
        super.release();
    }

    private void initObservers(){
        // Non-null params start WeChat Pay; null means no order was created, and either way the
        // view learns whether an order exists.
        payViewModel.wxPayPreId.observeForever(new Observer<WxPayParams>() {
            @Override
            public void onChanged(WxPayParams wxPayParams) {
                if(wxPayParams != null){
                    // The server-supplied app id is saved under "WXAPI_KEY" before the WeChat
                    // request is sent.
                    EventTracker.putString(activity, "WXAPI_KEY",wxPayParams.getAppId());
                    payByWeChat(wxPayParams);
                }
                view.createOrderIdFinish(wxPayParams!=null);
            }
        });

        // The value is the order string passed straight to Alipay; null is treated as a failed
        // order.
        payViewModel.aliPayPreId.observeForever(new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if(s!=null){
                    payByAlipay(s);
                }
                view.createOrderIdFinish(s!=null);
            }
        });

        payViewModel.tokenVaild.observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                // Only an explicit false acts: the view is told first, then the local session is
                // cleared, then the logout event is broadcast; true changes nothing.
                if(b == false){
                    view.tokenFaild();
                    UserManager.getInstance().logout();
                    EventBus.getDefault().post(new UserEvent(UserConstants.EVENT_LOGOUT,null));

                }
            }
        });
    }


    private void payByAlipay(String orderInfo) {

        // The single item only starts the chain, so the blocking payV2 call runs on an io thread
        // and the result is handled on the main thread.
        Observable.just(1)
                .map(new Function<Integer, Map<String, String>>() {
            @Override
            public Map<String, String> apply(Integer integer) throws Exception {
                //调用支付接口 这个方法是阻塞的 会等待支付结果
                Map<String, String> result;
                PayTask alipay = new PayTask(activity);
                result = alipay.payV2(orderInfo, true);
                return result;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.core.Observer<Map<String, String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Map<String, String> stringStringMap) {
                        String resultStatus = stringStringMap.get("resultStatus");
                        // Only a resultStatus of exactly "9000" counts as success; for example
                        // "4000", or a map with no resultStatus key, reports failure.
                        if (resultStatus != null && resultStatus.equals("9000")) {
                            //支付成功
                            view.PayStatus(true);
                        } else {
                            //支付失败
                            view.PayStatus(false);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // An exception thrown by payV2 in the map step ends up here and is
                        // reported as a failed payment.
                        view.PayStatus(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * 根据服务器返回的数据 拉起微信支付
     */
    private void payByWeChat(WxPayParams weChatPayParams) {
        // A new IWXAPI is created for each payment and registered with the app id from this
        // order's parameters, not a fixed one.
        wxApi = WXAPIFactory.createWXAPI(activity, null);
        wxApi.registerApp(weChatPayParams.getAppId());
        PayReq request = new PayReq();
        request.appId = weChatPayParams.getAppId();
        request.partnerId = weChatPayParams.getPartnerId();
        request.prepayId = weChatPayParams.getPrepayId();
        request.packageValue = weChatPayParams.getPackageValue();
        request.nonceStr = weChatPayParams.getNonceStr();
        // PayReq.timeStamp is a String, so the numeric timestamp is converted by concatenation
        // with an empty string.
        request.timeStamp = "" + weChatPayParams.getTimeStamp();
        request.sign = weChatPayParams.getSign();
        // sendReq only hands the request over; this method reports no outcome, and the view hears
        // about it only through payResultReceiver.
        wxApi.sendReq(request);
    }

    /**
     * 下单 返回支付相关信息
     */
    @Override
    public void requestPrePayId(LifecycleOwner lifecycleOwner, String type, String channel, int package_id, int pay_type) {
        // The order result is delivered later to the wxPayPreId or aliPayPreId observer, not
        // returned here.
        payViewModel.getAppPayPreId(lifecycleOwner, type, channel,package_id,pay_type);
    }

    /**
     * 查询会员状态
     */
    @Override
    public void queryPayInfo(LifecycleOwner lifecycleOwner) {
        // With no stored user the server is not asked at all and the view is sent a failed refresh
        // with null data.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo!=null)
            UserModel.getUserInfo(lifecycleOwner, userInfo.getToken(), new NetCallback<UserInfo>() {
            @Override
            public void onHandlerStart() {

            }

            @Override
            public void onSuccess(UserInfo data) {
                // The pay flag is reset to 0 before the view receives the fresh user data.
                EventTracker.putInt(activity, PayActions.KEY_PAY_FLAG,0);
                view.refreshPayInfo(true, data);
            }

            @Override
            public void onFailed(String msg) {
                view.refreshPayInfo(false, null);
            }

            @Override
            public void onError(int index, String error) {
                // Both failure callbacks give the view the same result: false with null data.
                view.refreshPayInfo(false, null);
            }
        });
        else { view.refreshPayInfo(false, null);}
    }


    /**
     * 广播接收者
     **/
    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A broadcast without an action is ignored.
            if(action == null) return;
            if (action.equals(PayActions.ACTION_PAY_SUCCESS)) {
                view.PayStatus(true);
            } else if (action.equals(PayActions.ACTION_PAY_FAIL)) {
                // Only the failure branch checks for a null view before calling it.
                if (view != null) {
                    view.PayStatus(false);
                }
            }
        }
    };


}
