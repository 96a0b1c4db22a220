// Stand-in for the ad SDK (no registry serves it): a plain placeholder ad, the word 广告 with a
// close mark ×; a tap on it reports onADClosed, as the close button of a real ad does.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class NativeExpressADView extends TextView {
    private final NativeExpressAD.NativeExpressADListener listener;

    public NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setLayoutParams(new ViewGroup.LayoutParams(adSize.getWidth(), adSize.getHeight()));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setText("广告  ×");
        setOnClickListener(v -> listener.onADClosed(this));
    }

    public void render() {
        listener.onRenderSuccess(this);
    }

    public void destroy() {
        setOnClickListener(null);
    }
}
