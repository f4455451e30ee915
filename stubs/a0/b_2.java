// Stands in for the ads SDK's full-screen content callback: h = shown, i = failed to show, k = dismissed.
package a0;

public abstract class b_2 {
    public void h() {
    }

    public void i(c3.a_2 adError) {
    }

    public void k() {
    }
}
