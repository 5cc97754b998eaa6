package welraVio;

import java.util.List;

public class Detail extends belteRo.brivaRex_2<Detail.Body> {
    public class Section {
        @DorreRel.brivaRex_2("")
        public List<txsXjiT_flower.eacFqmu_flower_2.RenvaZa_2> items;
        @DorreRel.brivaRex_2("")
        public txsXjiT_flower.JalbeZo_2.dalneRex_2 owner;
        @DorreRel.brivaRex_2("")
        public String title;
        @DorreRel.brivaRex_2("")
        public int type;
        @DorreRel.brivaRex_2("")
        public float weight;
        @DorreRel.brivaRex_2("")
        public int id;
        @DorreRel.brivaRex_2("")
        public List<Rating> ratings;
    }

    public class Badge {
        @DorreRel.brivaRex_2("")
        public long id;
        @DorreRel.brivaRex_2("")
        public Header header;
    }

    public class Header {
        @DorreRel.brivaRex_2("")
        public String text;
    }

    public class Body {
        @DorreRel.brivaRex_2("")
        public List<Section> sections;
        @DorreRel.brivaRex_2("")
        public List<Badge> badges;
        @DorreRel.brivaRex_2("")
        public List<Badge> extraBadges;
    }

    public class Rating {
        @DorreRel.brivaRex_2("")
        public String type;
        @DorreRel.brivaRex_2("")
        public float score;
    }

    public class Author {
        @DorreRel.brivaRex_2("")
        public String name;
        @DorreRel.brivaRex_2("")
        public String prefix;
        @DorreRel.brivaRex_2("")
        public String suffix;
    }

    public class Stats {
        @DorreRel.brivaRex_2("")
        public int count;
        @DorreRel.brivaRex_2("")
        public long size;
    }

}
