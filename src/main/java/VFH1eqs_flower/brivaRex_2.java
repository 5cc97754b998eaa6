package VFH1eqs_flower;

import java.util.List;

/**
 * Product list request: product types
 */
public class brivaRex_2 {
    public List<String> OeBx40y_flower;
}
