/*
 * Empty class with no fields or methods of its own.
 */
package belteRo;

public class Marker {
}
