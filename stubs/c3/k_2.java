// Stands in for the ads SDK's load error.
package c3;

public class k_2 extends a_2 {
}
