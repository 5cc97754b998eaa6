/*
 * Generic holder pairing a payload of type T with a timestamp and a message.
 */
package belteRo;

/**
 * 返回数据的包装结构。
 */
public class Wrapper<T> {
    @DorreRel.AliasName("")
    public long timestamp;

    @DorreRel.AliasName("")
    public T data;

    @DorreRel.AliasName("")
    public String message;

}
