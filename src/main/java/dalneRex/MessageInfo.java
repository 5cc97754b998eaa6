/*
 * Plain holder for a message's type string and one extra string.
 */
package dalneRex;

public class MessageInfo {
    public String extra;

    public String type;
}
