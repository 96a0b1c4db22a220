/*
 * Loads one native express ad and shows it in a container the caller supplies, but only once a
 * build-time release time plus a delay in hours has passed. refreshAd stores the container, builds
 * the ad loader around the shared listener and requests a single ad. The listener's onADLoaded
 * swaps the new ad view into the container and renders it. onADClosed empties and hides the
 * container. The container and the current ad view are the shared state, and destroy() releases
 * that ad view.
 */
package org.vv.business;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.vv.brainTwister.BuildConfig;

public class GDTNativeExpress {
    private static final String TAG = "GDTNativeExpress";
    private ViewGroup container;

    /**
     * Holds the most recently loaded ad view. It is destroyed before being replaced and again by
     * destroy().
     */
    private NativeExpressADView nativeExpressADView;

    private NativeExpressAD nativeExpressAD;
    /**
     * Most callbacks only log; only loading and closing change the container.
     */
    private NativeExpressAD.NativeExpressADListener nativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {

        @Override
        public void onADLoaded(List<NativeExpressADView> list) {
            Log.i(TAG, "onADLoaded: " + list.size());
            // Releases the ad shown by an earlier refreshAd call before the new one takes its
            // place.
            if (nativeExpressADView != null) {
                nativeExpressADView.destroy();
            }
            // The container may have been set to GONE by an earlier onADClosed, so it is made
            // visible again here.
            if (container.getVisibility() != View.VISIBLE) {
                container.setVisibility(View.VISIBLE);
            }
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            // loadAD(1) asks for one ad, so only the first entry of the list is used.
            nativeExpressADView = list.get(0);

            container.addView(nativeExpressADView);
            // Rendering is started only after the view is attached. Its outcome arrives in
            // onRenderSuccess or onRenderFail, and both only log.
            nativeExpressADView.render();
        }

        @Override
        public void onRenderFail(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onRenderFail");
        }

        @Override
        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onRenderSuccess");
        }

        @Override
        public void onADExposure(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onADExposure");
        }

        @Override
        public void onADClicked(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onADClicked");

        }

        @Override
        public void onADClosed(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onADClosed");
            // Hides the container only when it still holds the ad view.
            if (container != null && container.getChildCount() > 0) {
                container.removeAllViews();
                container.setVisibility(View.GONE);
            }
        }

        @Override
        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onADLeftApplication");
        }

        @Override
        public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onADOpenOverlay");
        }

        @Override
        public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onADCloseOverlay");

        }

        // When no ad is available, the code and message are logged and the container is left
        // unchanged.
        @Override
        public void onNoAD(AdError adError) {
            Log.i(
                    TAG,
                    String.format("onNoAD, error code: %d, error msg: %s",
                            adError.getErrorCode(), adError.getErrorMsg()));

        }
    };

    public void refreshAd(Context context, ViewGroup nativeExpressContainer) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        // No ads until DELAY_HOURS hours after the release time
        try {
            // If RELEASE_TIME does not match the pattern, the ParseException is caught and
            // ignored, so the time gate is skipped and the ad loads.
            Date releaseDate = sdf.parse(BuildConfig.RELEASE_TIME);

            Calendar uiMinDate = Calendar.getInstance();
            uiMinDate.setTime(releaseDate);
            // Example: a release time of 10:00 with DELAY_HOURS of 48 lets ads load from 10:00 two
            // days later.
            uiMinDate.add(Calendar.HOUR, BuildConfig.DELAY_HOURS);

            Date now = Calendar.getInstance().getTime();
            // Returning here happens before the container is stored, so nothing is loaded and no
            // callback fires.
            if (now.before(uiMinDate.getTime())) {
                return;
            }
        } catch (ParseException e) {
        }

        this.container = nativeExpressContainer;

        // The ad asks for the container's full width and a height that wraps its content.
        nativeExpressAD = new NativeExpressAD(context, new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), // 可以是ADSize.FULL_WIDTH、ADSize.AUTO_HEIGHT、ADSize.FULL_WIDTH_AND_AUTO_HEIGHT、ADSIZE的具体宽高值（dp为单位）
                "YOUR_NATIVE_EXPRESS_POS_ID",
                nativeExpressADListener
        );
        // 如果广告样式支持视频，请参考下面的代码进行配置
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                // 本方法设置的是自动播放视频的网络条件
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true) // 设置播放是否静音
                .build());
        nativeExpressAD.loadAD(1);
    }


    /**
     * Only the ad view is released; the container keeps its children and visibility.
     */
    public void destroy() {
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }
}
