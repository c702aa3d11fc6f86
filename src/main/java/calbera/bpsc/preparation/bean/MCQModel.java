/*
 * Gson fills both fields from the reply; ans_index is a zero-based position in options, so in
 * AppTest 1 picks "Chairman".
 */
package calbera.bpsc.preparation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One multiple-choice question: its options in order and the index of the answer among them.
 */
public class MCQModel implements Serializable {
    List<String> options;
    int ans_index;

    public List<String> getOptions() {
        return options;
    }

    public int getAns_index() {
        return ans_index;
    }
}
