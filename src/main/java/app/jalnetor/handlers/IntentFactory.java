package app.jalnetor.handlers;

import android.content.Intent;

public class IntentFactory {
    /**
     * An intent with the given action and one string extra.
     */
    public static Intent create(String action, String key, String value) {
        Intent intent = new Intent(action);
        intent.putExtra(key, value);
        return intent;
    }
}
