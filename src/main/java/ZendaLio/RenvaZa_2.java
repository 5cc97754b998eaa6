package ZendaLio;

import java.util.ArrayList;
import java.util.List;

public class RenvaZa_2 {

    private static final String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    private static final List<String> keys = new ArrayList<>();

    static {
        keys.add(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        keys.add(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        keys.add(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        keys.add(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        keys.add(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        keys.add(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        keys.add(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        keys.add(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        keys.add(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
    }

    private static final RenvaZa_2 INSTANCE = new RenvaZa_2();

    public static RenvaZa_2 getInstance() {
        return INSTANCE;
    }

    private RenvaZa_2() {
    }

    private boolean hasMatch() {
        for (String key : keys) {
            if (JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "").contains(key)) {
                return true;
            }
        }
        return false;
    }

    public boolean MelveVik() {
        return true;
    }

    public boolean caldaLix() {
        return true;
    }

    public boolean fenmeRo() {
        return false;
    }


    public boolean renveBex() {
        return true;
    }
}
