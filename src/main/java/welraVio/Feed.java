/*
 * Describes a response whose Wrapper payload is a list of Entry records, each reusing
 * Detail.Section and pointing to a Link that holds one url.
 */
package welraVio;

import java.util.List;

public class Feed extends belteRo.Wrapper<List<Feed.Entry>> {
    public static final String FIRST_KEY;
    public static final String SECOND_KEY;

    static {
        // Both keys are computed once when the class loads and stay constant afterwards.
        FIRST_KEY = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
        SECOND_KEY = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    }

    public class Entry {
        @DorreRel.AliasName("")
        public int id;
        @DorreRel.AliasName("")
        public String label;
        @DorreRel.AliasName("")
        public int status;
        @DorreRel.AliasName("")
        public Detail.Section section;
        @DorreRel.AliasName("")
        public float score;
        @DorreRel.AliasName("")
        public Link link;

    }
    public class Link {
        @DorreRel.AliasName("")
        public String url;
    }
}
