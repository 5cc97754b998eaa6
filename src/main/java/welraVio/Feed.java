package welraVio;

import java.util.List;

public class Feed extends belteRo.brivaRex_2<List<Feed.Entry>> {
    public static final String FIRST_KEY;
    public static final String SECOND_KEY;

    static {
        FIRST_KEY = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
        SECOND_KEY = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    }

    public class Entry {
        @DorreRel.brivaRex_2("")
        public int id;
        @DorreRel.brivaRex_2("")
        public String label;
        @DorreRel.brivaRex_2("")
        public int status;
        @DorreRel.brivaRex_2("")
        public Detail.Section section;
        @DorreRel.brivaRex_2("")
        public float score;
        @DorreRel.brivaRex_2("")
        public Link link;

    }
    public class Link {
        @DorreRel.brivaRex_2("")
        public String url;
    }
}
