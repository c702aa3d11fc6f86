/*
 * Holds one notes entry returned by the get-notes call: an id, a name and four numbered text
 * blocks, each paired with a picture field of the same number. It is a plain bean with one getter
 * and setter per field and no checks of its own. It is Serializable, so it can be passed in a
 * Bundle the way the category model is.
 */
package calbera.bpsc.preparation.bean;

import java.io.Serializable;

public class NotesModel implements Serializable {
    String id;
    String name;
    /**
     * Each noteN goes with picN of the same number; nothing here requires any pair to be filled.
     */
    String note1;
    String pic1;
    String note2;
    String pic2;
    String note3;
    String pic3;
    String note4;
    String pic4;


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

    public String getNote1() {
        return note1;
    }

    public void setNote1(String note1) {
        this.note1 = note1;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getNote2() {
        return note2;
    }

    public void setNote2(String note2) {
        this.note2 = note2;
    }

    public String getPic2() {
        return pic2;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public String getNote3() {
        return note3;
    }

    public void setNote3(String note3) {
        this.note3 = note3;
    }

    public String getPic3() {
        return pic3;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }

    public String getNote4() {
        return note4;
    }

    public void setNote4(String note4) {
        this.note4 = note4;
    }

    public String getPic4() {
        return pic4;
    }

    public void setPic4(String pic4) {
        this.pic4 = pic4;
    }
}
