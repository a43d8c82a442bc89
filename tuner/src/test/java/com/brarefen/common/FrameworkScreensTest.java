/*
 * Robolectric tests of the shared screens: the consent dialog, the agreement and privacy text
 * screen, feedback and BaseActivity's call order. The consent tests build a PermissionsDialog
 * whose callback records each button in a list, click the dialog's views and check the recorded
 * order, the dialog's open state and the stored consent. The text and feedback tests check
 * displayed text, toasts and whether the screen finishes. All run with VTBApplication as the
 * application, set by @Config.
 */
package com.brarefen.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.VTBApplication;
import com.brarefen.common.baseUi.AboutActivity;
import com.brarefen.common.baseUi.FeedbackActivity;
import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.brarefen.common.databinding.CommonActivityFeedbackBinding;
import com.brarefen.common.utils.EventTracker;
import com.brarefen.common.widget.dialog.PermissionsDialog;
import com.xcdjl.wyyytyq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = VTBApplication.class)
public class FrameworkScreensTest {

    /** Answers the consent dialog as the launchers do: agree stores consent, disagree exits. */
    private static PermissionsDialog consentDialog(Activity host, List<String> calls) {
        return new PermissionsDialog(host, new PermissionsDialog.PermissionCallback() {
            @Override
            public void onAgree() {
                calls.add("agree");
                EventTracker.setPrivacyAccepted(host, true);
            }

            @Override
            public void onShowAgreement() {
                calls.add("agreement");
            }

            @Override
            public void onDisagree() {
                calls.add("disagree");
                // The disagree test expects this call to finish every open activity, not only the
                // dialog's host.
                VTBApplication.getInstance().exitApp();
            }

            @Override
            public void onShowPrivacy() {
                calls.add("privacy");
            }
        });
    }

    @Test
    public void consentDialogAgreeStoresConsentAndLinksKeepItOpen() {
        Activity host = Robolectric.setupActivity(AboutActivity.class);
        List<String> calls = new ArrayList<>();
        PermissionsDialog dialog = consentDialog(host, calls);
        dialog.show();
        // Runs pending main-looper work so the dialog is fully shown before its views are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Showing the dialog alone must not store consent.
        assertFalse(EventTracker.isPrivacyAccepted(host));

        dialog.findViewById(R.id.tv_agreement).performClick();
        dialog.findViewById(R.id.tv_privacy).performClick();
        // The agreement and privacy links only report through the callback; the dialog stays open
        // after both.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_agree).performClick();

        // Agree dismisses the dialog and stores consent; the list proves the three clicks arrived
        // in order.
        assertFalse(dialog.isShowing());
        assertEquals(List.of("agreement", "privacy", "agree"), calls);
        assertTrue(EventTracker.isPrivacyAccepted(host));
    }

    @Test
    public void consentDialogDisagreeClosesEveryScreen() {
        // A second screen opened first lets the test show that exitApp also finishes screens other
        // than the dialog's host.
        Activity first = Robolectric.setupActivity(AboutActivity.class);
        Activity host = Robolectric.setupActivity(FeedbackActivity.class);
        List<String> calls = new ArrayList<>();
        PermissionsDialog dialog = consentDialog(host, calls);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        dialog.findViewById(R.id.tv_disagree).performClick();

        assertTrue(first.isFinishing());
        assertTrue(host.isFinishing());
        // Disagree finishes the screens without storing consent.
        assertFalse(EventTracker.isPrivacyAccepted(host));
    }

    private static UserPrivacyOrAgreementActivity openText(UserPrivacyOrAgreementActivity.AgreementType type) {
        // The screen gets its type by enum name, plus the company and app names that the
        // assertions below expect in the displayed text.
        Intent intent = new Intent().putExtra("type", type.name())
                .putExtra("replayCompanyName", "示例企业").putExtra("replayAppName", "极乐");
        return Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, intent).setup().get();
    }

    @Test
    public void agreementAndPrivacyScreensShowTheirTextWithTheNames() {
        UserPrivacyOrAgreementActivity privacy = openText(UserPrivacyOrAgreementActivity.AgreementType.privacy);
        String text = ((TextView) privacy.findViewById(R.id.tv_content)).getText().toString();
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        // The text must begin with the app name in the title brackets and mention the company
        // name, so both extras reach the text.
        assertTrue(text.startsWith("《极乐》隐私政策") && text.contains("示例企业"));

        UserPrivacyOrAgreementActivity agreement = openText(UserPrivacyOrAgreementActivity.AgreementType.agreement);
        text = ((TextView) agreement.findViewById(R.id.tv_content)).getText().toString();
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(text.startsWith("《极乐》用户协议") && text.contains("示例企业"));

        // The back view in the title bar finishes the screen.
        agreement.findViewById(R.id.tv_title_back).performClick();
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void feedbackIsRefusedWhenEmptyAndClosesWhenSent() {
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        // An empty submit shows a prompt toast and keeps the screen open; once text is entered,
        // submit shows a different toast and finishes.
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((TextView) activity.findViewById(R.id.et_content)).setText("节拍器声音太小");
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** A screen that notes the order of the base class's calls. */
    public static class OrderActivity extends BaseActivity<CommonActivityFeedbackBinding, BasePresenter> {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The layout is bound after super.onCreate; the recorded calls show whether initView
            // and bindEvent ran and in which order.
            setDataBindingLayout(R.layout.common_activity_feedback);
        }

        @Override
        public void initView() {
            calls.add("initView");
        }

        @Override
        public void bindEvent() {
            calls.add("bindEvent");
            // Registers this activity as the binding's click handler; the test expects the base
            // class to route clicks to onClickCallback with the clicked view's id.
            binding.setOnClickListener(this);
        }

        @Override
        public void onClickCallback(View view) {
            calls.add("click " + view.getId());
        }
    }

    @Test
    public void baseActivityRunsInitViewBeforeBindEventAndRoutesClicks() {
        OrderActivity activity = Robolectric.setupActivity(OrderActivity.class);
        activity.findViewById(R.id.tv_submit).performClick();
        // Exactly these three entries, so neither hook may run twice and the click is routed once.
        assertEquals(List.of("initView", "bindEvent", "click " + R.id.tv_submit), activity.calls);
    }
}
