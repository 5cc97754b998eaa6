/*
 * Data holder of two public strings, both null until assigned.
 */
package uXvgHch_flower;

/**
 * Purchase bean: extra info and sku
 */
public class PurchaseInfo {
    public String extraInfo;
    public String sku;
}
