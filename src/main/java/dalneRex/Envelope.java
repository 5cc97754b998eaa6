package dalneRex;

public class Envelope<T> {
    @DorreRel.brivaRex_2("")
    public String nonce;
    @DorreRel.brivaRex_2("")
    public String type;
    @DorreRel.brivaRex_2("")
    public T data;
}
