/*
 * Wrapper typed with Unit, a payload class that declares no fields.
 */
package welraVio;

public class Limits extends belteRo.Wrapper<Limits.Unit> {
    public class Unit {
    }
}
