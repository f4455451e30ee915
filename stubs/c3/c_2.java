// Stands in for the ads SDK's banner listener: y = ad loaded, z = no ad loaded.
package c3;

public abstract class c_2 {
    public void y() {
    }

    public void z() {
    }
}
