package AlvoVel;

public interface Subscriber {
    void onEvent(RenvaZa_2 event, Object data);
}
