// Stands in for the ads SDK's status of a session where initialisation is unavailable.
package a3;

import d4.qu1;

public class h_2 extends g3.a_2 {
    public h_2(qu1 settingManager) {
    }
}
