package belteRo;

/**
 * 返回数据的包装结构。
 */
public class Wrapper<T> {
    @DorreRel.brivaRex_2("")
    public long timestamp;

    @DorreRel.brivaRex_2("")
    public T data;

    @DorreRel.brivaRex_2("")
    public String message;

}
