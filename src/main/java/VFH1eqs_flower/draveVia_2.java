package VFH1eqs_flower;

/**
 * Create-order request: server item id
 */
public class draveVia_2 {
    public long wCvqEAE_flower;
}
