// Stands in for the ads SDK's flag lookup: zr1.j.f.a(flag) gives the flag's value.
package d4;

public class zr1 {
    public static final zr1 j = new zr1();
    public final a_2 f = new a_2();

    public static class a_2 {
        public <T> T a(a0_2<T> flag) {
            return flag.a;
        }
    }
}
