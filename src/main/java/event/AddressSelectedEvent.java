/*
 * Event carrying the changed address list. getAddresses returns the list as stored; null means
 * reload it from the server.
 */
package event;

import com.drabenix.live.bean.Address;

import java.util.ArrayList;

/**
 * Posted when the address list changed (default set / deleted). With {@code addresses == null}
 * the listener reloads the list from the server.
 */
public class AddressSelectedEvent {

    private ArrayList<Address> addresses;

    public ArrayList<Address> getAddresses() {
        return addresses;
    }
}
