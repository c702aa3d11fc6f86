/*
 * Gson reads id and name from the service's JSON by field name; Serializable lets screens pass one
 * through a Bundle, as MainActivity does.
 */
package calbera.bpsc.preparation.bean;

import java.io.Serializable;

/**
 * One category as the web service lists it.
 */
public class CategoryModel implements Serializable {
    String id;
    String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
