/*
 * Declares the data shapes of a detail response: the Wrapper payload is a Body holding sections
 * and two badge lists, a Section nests items, an owner and Ratings, and a Badge nests a Header.
 * The classes hold public fields only, each tagged with AliasName, and carry no logic.
 */
package welraVio;

import java.util.List;

public class Detail extends belteRo.Wrapper<Detail.Body> {
    /**
     * Non-static inner class, so creating one with new needs an enclosing Detail instance.
     */
    public class Section {
        @DorreRel.AliasName("")
        public List<txsXjiT_flower.eacFqmu_flower_2.RenvaZa_2> items;
        @DorreRel.AliasName("")
        public txsXjiT_flower.SdkConfig.dalneRex_2 owner;
        @DorreRel.AliasName("")
        public String title;
        @DorreRel.AliasName("")
        public int type;
        @DorreRel.AliasName("")
        public float weight;
        @DorreRel.AliasName("")
        public int id;
        @DorreRel.AliasName("")
        public List<Rating> ratings;
    }

    public class Badge {
        @DorreRel.AliasName("")
        public long id;
        @DorreRel.AliasName("")
        public Header header;
    }

    public class Header {
        @DorreRel.AliasName("")
        public String text;
    }

    public class Body {
        @DorreRel.AliasName("")
        public List<Section> sections;
        @DorreRel.AliasName("")
        public List<Badge> badges;
        /**
         * Same Badge shape as badges, kept in a separate list.
         */
        @DorreRel.AliasName("")
        public List<Badge> extraBadges;
    }

    public class Rating {
        @DorreRel.AliasName("")
        public String type;
        @DorreRel.AliasName("")
        public float score;
    }

    public class Author {
        @DorreRel.AliasName("")
        public String name;
        @DorreRel.AliasName("")
        public String prefix;
        @DorreRel.AliasName("")
        public String suffix;
    }

    public class Stats {
        @DorreRel.AliasName("")
        public int count;
        @DorreRel.AliasName("")
        public long size;
    }

}
