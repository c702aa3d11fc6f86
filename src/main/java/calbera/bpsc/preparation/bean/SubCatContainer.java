/*
 * Wraps the list in a Serializable object so it can go into a Bundle through putSerializable,
 * since List itself does not extend Serializable.
 */
package calbera.bpsc.preparation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Carries a list of categories in a Bundle, so the next screen can show it without a request.
 */
public class SubCatContainer implements Serializable {
    List<CategoryModel> categoryModels;

    public List<CategoryModel> getCategoryModels() {
        return categoryModels;
    }

    public void setCategoryModels(List<CategoryModel> categoryModels) {
        this.categoryModels = categoryModels;
    }
}
