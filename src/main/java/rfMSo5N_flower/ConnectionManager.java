/*
 * Subscribes to three AlvoVel bus events and republishes each one as a matching R82zszD_flower
 * event. init also initializes renveBex.ConnectionManager after the subscriptions, so one call
 * sets up both managers.
 */
package rfMSo5N_flower;

import AlvoVel.EventBus;
import AlvoVel.Subscriber;

/**
 * Connection manager (new version): hands this version's app and network events to the link's ConnectionManager
 */
public class ConnectionManager implements Subscriber {

    private static ConnectionManager instance;

    public static ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    public void init() {
        EventBus.getInstance().subscribe(this, AlvoVel.Event.JLaTqWN_flower);
        EventBus.getInstance().subscribe(this, AlvoVel.Event.NvKsYMx_flower);
        EventBus.getInstance().subscribe(this, AlvoVel.Event.oZVEpLP_flower);
        renveBex.ConnectionManager.getInstance().init();
    }

    @Override
    public void onEvent(AlvoVel.Event event, Object data) {
        // The data of JLaTqWN_flower goes to FV9qKHv_flower unchanged. The other two events are
        // republished without data, and any other event is ignored.
        switch (event) {
            case JLaTqWN_flower:
                R82zszD_flower.EventBus.getInstance().publish(R82zszD_flower.Event.FV9qKHv_flower, data);
                break;
            case NvKsYMx_flower:
                R82zszD_flower.EventBus.getInstance().publish(R82zszD_flower.Event.F2T0Qs3_flower, null);
                break;
            case oZVEpLP_flower:
                R82zszD_flower.EventBus.getInstance().publish(R82zszD_flower.Event.guBgbAP_flower, null);
                break;
            default:
                break;
        }
    }
}
