/*
 * Wrapper typed with Extra, a payload class that declares no fields.
 */
package welraVio;

public class Option extends belteRo.Wrapper<Option.Extra> {
    public class Extra {
    }
}
