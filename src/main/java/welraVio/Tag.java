package welraVio;

public class Tag extends belteRo.brivaRex_2<Tag.Stamp> {
    public class Stamp {
        @DorreRel.brivaRex_2("")
        public long timestamp;
    }
}
