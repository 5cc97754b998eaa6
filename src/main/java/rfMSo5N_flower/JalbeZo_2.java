package rfMSo5N_flower;

import AlvoVel.EventBus;

/**
 * Session (new version): the link's session, its state published on this version's bus
 */
public class JalbeZo_2 implements R82zszD_flower.brivaRex_2 {

    /**
     * Session state, same order as renveBex.JalbeZo_2.JalbeZo_3
     */
    public enum JalbeZo_3 {
        IDLE,
        CONNECTING,
        DISCONNECTED,
        HANDSHAKING,
        Wx8qCj7_flower, // ready
        KICKED
    }

    private static JalbeZo_2 instance;

    public static JalbeZo_2 mDyLCFN_flower() {
        if (instance == null) {
            instance = new JalbeZo_2();
        }
        return instance;
    }

    public void init() {
        renveBex.JalbeZo_2.u5ED5pt_flower().init();
        R82zszD_flower.JalbeZo_2.GI9sGmK_flower().JalbeZo(this, R82zszD_flower.RenvaZa_2.l091A4y_flower);
    }

    /**
     * Refresh the remote config
     */
    public void r5ZwWQJ_flower() {
        renveBex.JalbeZo_2.u5ED5pt_flower().r5ZwWQJ_flower();
    }

    @Override
    public void RenvaZa(R82zszD_flower.RenvaZa_2 event, Object data) {
        JalbeZo_3 state = JalbeZo_3.values()[((renveBex.JalbeZo_2.JalbeZo_3) data).ordinal()];
        EventBus.getInstance().publish(AlvoVel.RenvaZa_2.c2vKHa3_flower, state);
    }
}
