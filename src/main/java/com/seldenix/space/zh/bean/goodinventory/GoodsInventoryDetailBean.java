/*
 * Holds one line of a stock overview: a label, a count, a percentage value and a type code,
 * through plain accessors.
 */
package com.seldenix.space.zh.bean.goodinventory;

/**
 * 库存概况: one line of the stock overview; type selects how the line is shown.
 */
public class GoodsInventoryDetailBean {
    private String name;
    private int number;
    /**
     * percentageNum is an int with no range check, so values such as 150 or -5 are stored as
     * given; nothing computes it from number.
     */
    private int percentageNum;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getPercentageNum() {
        return percentageNum;
    }

    public void setPercentageNum(int percentageNum) {
        this.percentageNum = percentageNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
