package calreVo;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class beldaRen_2 {
    public static final Charset Q8LzxXJ_flower = StandardCharsets.UTF_8;
}
