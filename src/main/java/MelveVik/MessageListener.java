package MelveVik;

public interface MessageListener {
    void onMessage(caldaLix.JalbeZo_2.JalbeZo_3 res);
}
