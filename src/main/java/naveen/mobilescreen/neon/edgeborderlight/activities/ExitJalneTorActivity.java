/*
 * Confirms leaving the app. Yes reports RESULT_OK with no data through the ResultReceiver in the
 * "activityexit" extra, then closes; no just closes.
 */
package naveen.mobilescreen.neon.edgeborderlight.activities;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import naveen.mobilescreen.neon.edgeborderlight.R;

// ============================================================
// Exit Screen: yes tells the start screen (through "activityexit") to finish, no goes back to it
// ============================================================

public class ExitJalneTorActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_jalnetor);
        findViewById(R.id.btnExitYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launching intent has to carry this extra: without it the receiver is null
                // and send throws a NullPointerException.
                ResultReceiver receiver = getIntent().getParcelableExtra("activityexit");
                receiver.send(RESULT_OK, null);
                // Closes only this screen; finishing the start screen is left to whoever receives
                // the result.
                finish();
            }
        });
        findViewById(R.id.btnExitNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
