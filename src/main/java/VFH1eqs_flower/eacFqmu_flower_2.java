package VFH1eqs_flower;

/**
 * Consume request: server order id
 */
public class eacFqmu_flower_2 {
    public long id;
}
