// Stands in for the ads SDK's initialisation status.
package g3;

public class a_2 {
}
