/*
 * Wrapper typed with Part, a payload class that declares no fields.
 */
package welraVio;

public class Extras extends belteRo.Wrapper<Extras.Part> {
    public class Part {
    }
}
