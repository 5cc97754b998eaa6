/*
 * Plain mutable holder for a name and value string pair.
 */
package belteRo;

public class Details {

    public String name;

    public String value;
}
