/*
 * Sends order and p-max requests through MessageSender and hands the server's answers to
 * CyviVik.ReportManager. Each request method fills an envelope and calls send with a reply kind
 * from 0 to 3. Once init has subscribed, onEvent takes each server message from the bus. It finds
 * the message type's index in a fixed list and passes that index and the body to reply, which
 * picks the ReportManager method. brabeRio.OrderManager overrides send and calls reply with the
 * same kind numbers.
 */
package ZendaLio;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import beldaRen.IdListResponse;
import beldaRen.OrderItemResponse;
import beldaRen.OrderResponse;
import dalneRex.MessageTypes;

/**
 * Orders and p-max requests: sent over the link, the server's answers handed to the game
 */
public class OrderManager implements AlvoVel.Subscriber {

    private static OrderManager instance;

    /**
     * The instance is created on the first call and shared after that.
     */
    public static OrderManager getInstance() {
        if (instance == null) {
            instance = new OrderManager();
        }
        return instance;
    }

    public void init() {
        // This must run before onEvent can receive any server answer.
        AlvoVel.EventBus.getInstance().subscribe(this, AlvoVel.Event.BiI8mDn_flower);
    }

    // p-max config of these ad ids
    public void pMaxGetConfig(List<Integer> ids) {
        IdListResponse request = new IdListResponse();
        request.data.ids = ids;
        // Kind 0 matches S2C_GET_P_MAX_CONFIG, which is at index 0 of the list in onEvent.
        send(request, 0);
    }

    // create an order of this type
    public void createOrder(int type, Map<String, String> pairs) {
        OrderResponse request = new OrderResponse();
        request.data.type = String.valueOf(type);
        request.data.extra = pairs;
        send(request, 1);
    }

    /**
     * Uses the same kind as createOrder, but sets productId instead of the extra map.
     */
    public void stuffCreate(int type, String value) {
        OrderResponse request = new OrderResponse();
        request.data.type = String.valueOf(type);
        request.data.productId = value;
        send(request, 1);
    }

    // orders, without a filter
    public void queryOrders() {
        send(new OrderItemResponse(), 2);
    }

    // order history
    public void queryOrderHistory(String query) {
        OrderItemResponse request = new OrderItemResponse();
        request.data.title = query;
        send(request, 2);
    }

    // order state update
    public void updateOrderState(String orderId) {
        OrderResponse request = new OrderResponse();
        request.data.orderId = orderId;
        send(request, 3);
    }

    protected boolean send(dalneRex.Envelope<?> request, int reply) {
        return rfMSo5N_flower.MessageSender.getInstance().send(request);
    }

    @Override
    public void onEvent(AlvoVel.Event event, Object data) {
        // The cast expects a PayloadEnvelope, and any other object throws ClassCastException.
        dalneRex.PayloadEnvelope message = (dalneRex.PayloadEnvelope) data;
        // The order here is the reply kind, so it must stay in line with the numbers the request
        // methods pass and the branches in reply.
        String[] types = {MessageTypes.S2C_GET_P_MAX_CONFIG, MessageTypes.S2C_CREATE_ORDER,
                MessageTypes.S2C_GET_ORDER, MessageTypes.S2C_UPDATE_ORDER_STATE};
        for (int i = 0; i < types.length; i++) {
            // A type that is not in the list is dropped without a reply.
            if (TextUtils.equals(message.type, types[i])) {
                reply(i, message.extra);
                return;
            }
        }
    }

    /**
     * Kind 3, and any other value, goes to sendOrderState. For example, an S2C_GET_ORDER message
     * has index 2 and goes to sendOrderList.
     */
    protected void reply(int kind, String body) {
        CyviVik.ReportManager report = CyviVik.ReportManager.getInstance();
        if (kind == 0) {
            report.sendPMaxConfig(body);
        } else if (kind == 1) {
            report.sendOrderCreated(body);
        } else if (kind == 2) {
            report.sendOrderList(body);
        } else {
            report.sendOrderState(body);
        }
    }
}
