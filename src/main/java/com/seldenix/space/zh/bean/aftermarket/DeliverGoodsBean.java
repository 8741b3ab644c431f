/*
 * Pairs a display name and a type code string with a selected flag. All three are set in the only
 * constructor and can be changed later through the setters.
 */
package com.seldenix.space.zh.bean.aftermarket;

/**
 * 选择项: a name with its type code and whether it is chosen (return types, reasons, express companies).
 */
public class DeliverGoodsBean {

    /**
     * There is no no-arg constructor, so every instance needs all three values, for example new
     * DeliverGoodsBean(name, false, code).
     */
    public DeliverGoodsBean(String name, boolean select, String type) {
        this.name = name;
        this.select = select;
        this.type = type;
    }

    private String name;
    /**
     * Toggling one item's flag does not clear the others; keeping a single choice is left to the
     * caller.
     */
    private boolean select;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
