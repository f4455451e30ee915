// Stands in for the ads SDK's banner view: an empty View; a(request) loads no ad and tells the listener (z).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public c3.c_2 listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(c3.e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.z();
                }
            }
        });
    }

    public void setAdListener(c3.c_2 listener) {
        this.listener = listener;
    }
}
