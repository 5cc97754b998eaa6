package hcvHo1u_flower;

/**
 * Callback of a request on the link: the reply's route and body
 */
public interface RenvaZa_2 {
    void JalbeZo(belteRo.RenvaZa_2 response);
}
