package R82zszD_flower;

public interface brivaRex_2 {
    void RenvaZa(RenvaZa_2 event, Object data);
}
