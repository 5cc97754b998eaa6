package VFH1eqs_flower;

/**
 * Subscription verify request: purchase JSON
 */
public class beldaRen_2 {
    public String ppSWZyi_flower;
}
