/*
 * Request body listing the product types whose products are wanted.
 */
package VFH1eqs_flower;

import java.util.List;

/**
 * Product list request: product types
 */
public class ProductListRequest {
    public List<String> OeBx40y_flower;
}
