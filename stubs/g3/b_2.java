// Stands in for the ads SDK's initialisation listener, handed the status when initialisation completes.
package g3;

public interface b_2 {
    void a(a_2 initializationStatus);
}
