package uXvgHch_flower;

/**
 * Purchase bean: extra info and sku
 */
public class JalbeZo_2 {
    public String JXg5EMo_flower;
    public String jnJJwhi_flower;
}
