/*
 * Holds the contact data for one receiver. The count field is not set by the constructor, so it
 * stays 0 until assigned.
 */
package app.logistic.dto;

public class ReceiverInfo {

    public int sequence;
    public String name;
    public String phone;
    public String email;
    public boolean verified;
    public  int count;

    public ReceiverInfo(int sequence, String name, String phone, String email, boolean verified) {
        this.sequence = sequence;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.verified = verified;
    }
}
