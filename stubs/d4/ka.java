// Stands in for the ads SDK's mediation adapter creator handed to the service.
package d4;

public class ka {
}
