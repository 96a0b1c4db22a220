/*
 * Shows the launch screen and decides, after a short pause, whether to ask for consent to the user
 * agreement and privacy policy or go straight to the ad step, ending in MainActivity. Consent is
 * remembered in the "settings" preferences under a key equal to the policy version. The protocol
 * dialog leads to the permissions dialog, which leads to requestAD. requestAD either skips ads
 * until a delay after the build's release time or loads a splash ad into the welcome container.
 * The ad callbacks, onResume and onPause share the canJump flag, so leaving for MainActivity waits
 * until this screen is in the foreground.
 */
package org.vv.brainTwister;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.vv.brainTwister.databinding.DialogFirstShowProtocolBinding;
import org.vv.brainTwister.databinding.DialogSecurityPrivacyProtocolBinding;
import org.vv.business.ContentUtils;

public class WelcomeActivity
        extends AppCompatActivity
        implements SplashADListener {
    private static final String TAG = WelcomeActivity.class.getSimpleName();
    /**
     * 配置文件名
     */
    public static final String SETTINGS_CONFIG_NAME = "settings";

    /**
     * 配置文件中保存的隐私政策的版本号
     */
    private final String version = "1.0";
    /**
     * 是否可以跳转界面
     */
    public boolean canJump = false;

    private SplashAD splashAD;
    ViewGroup container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        container = this.findViewById(R.id.v_welcome);
        // The 500 ms delay keeps the welcome layout visible briefly before a dialog or ad covers
        // it; the Handler is created in onCreate, so the check runs on the main thread.
        new Handler().postDelayed(() -> {
            //首次启动或有协议更新时，询问用户协议
            SharedPreferences settings = getSharedPreferences(SETTINGS_CONFIG_NAME, Context.MODE_PRIVATE);
            // The preference key is the version string itself, not a stored value: changing
            // version makes getBoolean read a new key that defaults to false, so every user sees
            // the consent dialogs again.
            boolean agreed = settings.getBoolean(version, false);
            if (!agreed) {
                //首次进入
                showSecurityPrivacyProtocolDialog();
            } else requestAD();
        }, 500);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so the user cannot back out while the consent dialog
        // or ad is pending; all other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // 拦截返回键和Home键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Clearing canJump while paused means next() only arms the flag, so leaving for
        // MainActivity waits for the next onResume.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume canJump is still false, so nothing happens and it becomes true. If
        // the ad was dismissed while this screen was paused, for example after an ad click opened
        // something else, next() already set canJump to true, so returning here opens
        // MainActivity.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @SuppressLint("SetTextI18n")
    @SuppressWarnings("all")
    private void showPermissionsDialog() {
        DialogFirstShowProtocolBinding binding = DialogFirstShowProtocolBinding.inflate(getLayoutInflater());
        ConstraintLayout root = binding.getRoot();
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.TransparentDialog).create();
        dialog.show();
        // Not cancelable, so the dialog closes only through its two buttons.
        dialog.setCancelable(false);
        dialog.getWindow().setContentView(root);
        // Reuses the consent layout but relabels the agree button as an acknowledgement.
        binding.btnAgree.setText(R.string.known);
        // Writes the same version flag again before requestAD, so later launches go straight to
        // the ad step.
        binding.btnAgree.setOnClickListener(v -> {
            //点击同意，将是否第一次启动程序的标志保存到配置文件中
            SharedPreferences preferences = getSharedPreferences(SETTINGS_CONFIG_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(version, true);//注意此处保存的是协议的版本号
            editor.apply();
            dialog.dismiss();
            requestAD();
        });

        // The permissions text is an HTML resource, rendered with Html.fromHtml so its links work
        // once LinkMovementMethod is set.
        String text = new ContentUtils().readTextFile(this, R.raw.permissions);
        // 设置文本内容
        binding.tv.setText(Html.fromHtml(text));
        //点击不同意则退出
        binding.btnDisagree.setOnClickListener(v -> finish());
        //下面一句代码是文本超链接所必须的。
        binding.tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @SuppressLint("SetTextI18n")
    @SuppressWarnings("all")
    private void showSecurityPrivacyProtocolDialog() {
        // The raw template is expected to hold MessageFormat placeholders {0} and {1}, which are
        // filled with the user agreement and privacy policy labels.
        String content = new ContentUtils().readTextFile(this, R.raw.first_show_protocal);
        DialogFirstShowProtocolBinding binding = DialogFirstShowProtocolBinding.inflate(getLayoutInflater());
        ConstraintLayout root = binding.getRoot();
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.TransparentDialog).create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.getWindow().setContentView(root);

        // Stores consent for this version, then chains to the permissions dialog; requestAD is
        // only reached from that second dialog.
        binding.btnAgree.setOnClickListener(v -> {
            //点击同意，将是否第一次启动程序的标志保存到配置文件中
            SharedPreferences preferences = getSharedPreferences(SETTINGS_CONFIG_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(version, true);//注意此处保存的是协议的版本号
            editor.apply();
            dialog.dismiss();
            showPermissionsDialog();
        });

        // After the labels are inserted, the HTML is reduced to a plain String, which drops its
        // markup so the indexes found below match the characters actually shown.
        String text = MessageFormat.format(content, "用户协议", "隐私政策");
        // 设置文本内容
        text = Html.fromHtml(text).toString();
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(text);
        // lastIndexOf links the final occurrence of each label; if a label also appears earlier in
        // the text, only its last mention becomes clickable.
        int protocolIndex = text.lastIndexOf("用户协议");
        int securityPrivacyIndex = text.lastIndexOf("隐私政策");
        int len0 = "用户协议".length();

        // 标题部分放大加粗
        style.setSpan(new RelativeSizeSpan(1.25F),
                0,
                10,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Together with the RelativeSizeSpan above, this treats the first 10 characters as the
        // title, drawn 1.25 times larger and bold.
        style.setSpan(new StyleSpan(Typeface.BOLD),
                0,
                10,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The user agreement opens as plain text (isHtml false) in a bottom sheet; updateDrawState
        // draws the link in the blue colour without an underline.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String content = new ContentUtils().readTextFile(WelcomeActivity.this, R.raw.agreement);
                showContentDialog(content, false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(WelcomeActivity.this, R.color.blue));
                ds.setUnderlineText(false);
            }
        },
                protocolIndex,
                protocolIndex + len0,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int len = "隐私政策".length();
        // The privacy policy link works the same way but renders its resource as HTML.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String content = new ContentUtils().readTextFile(WelcomeActivity.this, R.raw.security_privacy_protocol);
                showContentDialog(content, true);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(WelcomeActivity.this, R.color.blue));
                ds.setUnderlineText(false);
            }
        },
                securityPrivacyIndex,
                securityPrivacyIndex + len,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tv.setText(style);

        //点击不同意则退出
        binding.btnDisagree.setOnClickListener(v -> {
            finish();
        });
        //下面一句代码是文本超链接所必须的。
        binding.tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //显示内容的dialog
    private void showContentDialog(String content, boolean isHtml) {
        // setContentView must run before the parent lookup, because only then is the root placed
        // inside the bottom sheet's container; the background drawable is set on that container
        // rather than on the root.
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialogStyle);
        DialogSecurityPrivacyProtocolBinding binding = DialogSecurityPrivacyProtocolBinding.inflate(getLayoutInflater(), null, false);
        dialog.setContentView(binding.getRoot());
        ((ViewGroup) binding.getRoot().getParent()).setBackgroundResource(R.drawable.dialog_content_background);
        if (isHtml) binding.tv.setText(Html.fromHtml(content));
        else binding.tv.setText(content);
        dialog.show();
    }

    /**
     * Ads stay off until DELAY_HOURS after RELEASE_TIME. With a delay of 48, launches within 48
     * hours of the release time jump to MainActivity after one second, and later launches request
     * a splash ad.
     */
    private void requestAD() {
        String goalTime = BuildConfig.RELEASE_TIME;
        // RELEASE_TIME must match yyyy-MM-dd HH:mm:ss; a ParseException is caught and ignored.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = simpleDateFormat.parse(goalTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            //向后顺延
            calendar.add(Calendar.HOUR, BuildConfig.DELAY_HOURS);
            Calendar calendarNow = Calendar.getInstance();
            if (calendarNow.getTime().before(calendar.getTime())) {
                jumpDelayed();
            } else {
                // The ad is shown inside the welcome container, and this activity is the listener,
                // so onADDismissed or onNoAD decides when to leave.
                splashAD = new SplashAD(this,
                        "1060226674805866",
                        this, 0);
                splashAD.fetchAndShowIn(container);
            }
        } catch (ParseException ignored) {
        }
    }

    /**
     * Called from onADDismissed and from onResume. A call made while the screen is paused only
     * sets the flag, and the following onResume makes the real jump.
     */
    private void next() {
        if (canJump) {
            startActivity(new Intent(this, MainActivity.class));
            this.finish();
        } else {
            canJump = true;
        }
    }

    /**
     * Only dismissal and failure affect navigation; the other ad callbacks are left empty.
     */
    @Override
    public void onADClicked() {

    }

    @Override
    public void onADDismissed() {
        next();
    }

    @Override
    public void onADExposure() {

    }


    @Override
    public void onADLoaded(long expireTimestamp) {
    }

    @Override
    public void onADPresent() {

    }

    @Override
    public void onADTick(long millisUntilFinished) {

    }

    @Override
    public void onNoAD(AdError error) {
        Log.i(TAG,
                String.format("LoadSplashADFail, eCode=%d, errorMsg=%s",
                        error.getErrorCode(), error.getErrorMsg()));
        // With no ad available, this falls back to the same one-second timed jump used while ads
        // are switched off.
        jumpDelayed();
    }

    /**
     * Unlike next(), this ignores canJump and navigates after 1000 ms; overridePendingTransition
     * is called after finish() so the slide animations apply to this exit.
     */
    private void jumpDelayed() {
        new Handler().postDelayed(() -> {
            startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
            finish();
            overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
        }, 1000);
    }

}
