/*
 * Mirrors renveBex.Session onto the AlvoVel bus. init initializes that session and subscribes to
 * its state event, and each state received is republished as the constant of this enum.
 * refreshConfig simply delegates to that session.
 */
package rfMSo5N_flower;

import AlvoVel.EventBus;

/**
 * Session (new version): the link's session, its state published on this version's bus
 */
public class Session implements R82zszD_flower.Subscriber {

    /**
     * Session state, same order as renveBex.Session.State
     */
    public enum State {
        IDLE,
        CONNECTING,
        DISCONNECTED,
        HANDSHAKING,
        Wx8qCj7_flower, // ready
        KICKED
    }

    private static Session instance;

    public static Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }

    public void init() {
        renveBex.Session.getInstance().init();
        R82zszD_flower.EventBus.getInstance().subscribe(this, R82zszD_flower.Event.l091A4y_flower);
    }

    /**
     * Refresh the remote config
     */
    public void refreshConfig() {
        renveBex.Session.getInstance().refreshConfig();
    }

    @Override
    public void onEvent(R82zszD_flower.Event event, Object data) {
        // The mapping is by ordinal: SFfmNNM_flower (4) becomes Wx8qCj7_flower (4). Data that is
        // not a renveBex.Session.State throws ClassCastException.
        State state = State.values()[((renveBex.Session.State) data).ordinal()];
        EventBus.getInstance().publish(AlvoVel.Event.c2vKHa3_flower, state);
    }
}
