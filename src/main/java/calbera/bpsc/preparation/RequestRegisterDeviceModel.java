/*
 * Gson writes device_id under that same key, so renaming the field changes the request JSON.
 */
package calbera.bpsc.preparation;

import java.io.Serializable;

/**
 * The request body that registers a device by its id.
 */
public class RequestRegisterDeviceModel implements Serializable {
    String device_id;

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
}
