/*
 * Generic message wrapper that pairs a nonce and a type string with a typed data payload.
 */
package dalneRex;

public class Envelope<T> {
    @DorreRel.AliasName("")
    public String nonce;
    @DorreRel.AliasName("")
    public String type;
    @DorreRel.AliasName("")
    public T data;
}
