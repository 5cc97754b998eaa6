package belteRo;

/**
 * A reply or push on the link: route and body JSON
 */
public class RenvaZa_2 {
    public String zZKBc67_flower;
    public String vPEjPSu_flower;
}
