// Stands in for the ads SDK's ad error.
package c3;

public class a_2 {
}
