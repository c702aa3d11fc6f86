/*
 * Gson fills the id field straight from the reply's "id" key by reflection.
 */
package calbera.bpsc.preparation;

import java.io.Serializable;

/**
 * The reply to register_device: the id the service keeps the device under.
 */
public class RegisterDeviceModel implements Serializable {
    String id;

    public String getId() {
        return id;
    }
}
