/*
 * Request body carrying the single category id sent to the category, MCQ and notes calls.
 */
package calbera.bpsc.preparation.bean;

import java.io.Serializable;

public class RequestCategoryModel implements Serializable {

    String cat_id;

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }
}
