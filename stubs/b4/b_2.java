// Stands in for the ads SDK's object wrapper handed to the service.
package b4;

public class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
