/*
 * Home screen. onCreate requests a banner into adView, starts loading an interstitial and wires
 * two image buttons: one opens ThemesJalneTorActivity and the other shares the app with a banner
 * picture. The interstitialAd field is shared with loadInterstitial, its load callbacks and
 * StartAdCallback, which clear it so the next loadInterstitial call can request again. A back
 * press opens ExitJalneTorActivity instead of closing directly.
 */
package naveen.mobilescreen.neon.edgeborderlight.activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import c3.k_2;

import com.google.android.gms.ads.AdView;

import d4.tz;

import androidx.appcompat.app.AppCompatActivity;

import app.jalnetor.handlers.EmptyStartCallback;

import naveen.mobilescreen.neon.edgeborderlight.R;

import util.AdLoadingDialog;

// ============================================================
// Start / Home Screen
// ============================================================

public class StartJalneTorActivity extends AppCompatActivity {
    /**
     * Null until a load succeeds, and null again after StartAdCallback clears it. The start button
     * shows AdLoadingDialog and calls c only when it is non-null.
     */
    public k3.a_2 interstitialAd;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        z0.a_2.e(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_jalnetor);
        loadInterstitial();

        adView = findViewById(R.id.adView);
        ImageView imgBnr = findViewById(R.id.imgBanner);

        c3.e_2 adRequest = new c3.e_2(new c3.e_2.a_2());
        adView.a(adRequest);
        adView.setAdListener(new EmptyStartCallback(this));

        ImageView txtStartApp = findViewById(R.id.txtStartApp);
        txtStartApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartJalneTorActivity.this.startActivity(new Intent(StartJalneTorActivity.this, ThemesJalneTorActivity.class));
                // The themes screen is started before the ad step, so navigation happens whether
                // or not an ad is held.
                if (StartJalneTorActivity.this.interstitialAd != null) {
                    AdLoadingDialog.getInstance().show(StartJalneTorActivity.this);
                    StartJalneTorActivity.this.interstitialAd.c(StartJalneTorActivity.this);
                }
            }
        });

        ImageView privacy = findViewById(R.id.privacypolicy);
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentsubcribe = new Intent("android.intent.action.SEND");
                StringBuilder sb = new StringBuilder();
                intentsubcribe.setType("image/*");
                sb.append("Lets try this Mobile Screen Edge Border Light App application.\n");
                sb.append(StartJalneTorActivity.this.getResources().getString(R.string.app_link));
                intentsubcribe.putExtra("android.intent.extra.TEXT", sb.toString());
                // insertImage adds the banner drawable to the shared image store on each tap and
                // returns its content URI string, which is parsed and attached as the stream
                // extra.
                intentsubcribe.putExtra("android.intent.extra.STREAM", Uri.parse(MediaStore.Images.Media.insertImage(StartJalneTorActivity.this.getContentResolver(), BitmapFactory.decodeResource(StartJalneTorActivity.this.getResources(), R.drawable.banner), null, null)));
                StartJalneTorActivity.this.startActivity(Intent.createChooser(intentsubcribe, "Share App using"));
            }
        });
    }

    public void loadInterstitial() {
        // Only a held ad blocks a request. While a load is still pending the field stays null, so
        // a second call starts another request.
        if (this.interstitialAd == null) {
            c3.e_2 adRequest = new c3.e_2(new c3.e_2.a_2());
            String string = getResources().getString(R.string.admob_int);
            k3.a_2.a(this, string, adRequest, new tz() {
                @Override
                public void f(k_2 loadAdError) {
                    // A failed load only clears the field and makes no retry here, so the next
                    // request waits for another loadInterstitial call.
                    StartJalneTorActivity.this.interstitialAd = null;
                }

                @Override
                public void g(Object interstitialAd) {
                    StartJalneTorActivity.this.interstitialAd = (k3.a_2) interstitialAd;
                    StartJalneTorActivity.this.interstitialAd.b(new StartAdCallback(StartJalneTorActivity.this));
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, ExitJalneTorActivity.class);
        // Any result from the exit screen finishes this activity; resultCode and resultData are
        // not read.
        intent.putExtra("activityexit", new ResultReceiver(null) {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                StartJalneTorActivity.this.finish();
            }
        });
        StartJalneTorActivity.this.startActivity(intent);
    }
}
