// Stands in for the ads SDK's flag table: a3 = initialisation available in this session.
package d4;

import android.content.Context;

public class j0_2 {
    public static final a0_2<Boolean> a3 = new a0_2<>(true);

    public static void a(Context context) {
    }
}
