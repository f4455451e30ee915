// Stands in for the ads SDK's flag with its default value a.
package d4;

public class a0_2<T> {
    public final T a;

    public a0_2(T a) {
        this.a = a;
    }
}
