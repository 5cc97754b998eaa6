package belteRo;

/**
 * A reply or push on the link: route and body JSON
 */
public class ServerMessage {
    public String route;
    public String body;
}
