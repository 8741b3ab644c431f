// Stand-in for the unserved Kongzue DialogV2 library: the input settings (maximum length, input
// type) an InputDialog applies to its text field.
package com.kongzue.dialog.util;

public class InputInfo {

    private int MAX_LENGTH = -1;
    private int inputType = -1;

    public InputInfo setMAX_LENGTH(int MAX_LENGTH) {
        this.MAX_LENGTH = MAX_LENGTH;
        return this;
    }

    public InputInfo setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    public int getMAX_LENGTH() {
        return MAX_LENGTH;
    }

    public int getInputType() {
        return inputType;
    }
}
