/*
 * Wrapper typed with Stamp, whose only field is a long timestamp.
 */
package welraVio;

public class Tag extends belteRo.Wrapper<Tag.Stamp> {
    public class Stamp {
        @DorreRel.AliasName("")
        public long timestamp;
    }
}
