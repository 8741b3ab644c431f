/*
 * Holds counts in four pairs (ktNum, onePointTwoNum, taiKaNum, zeroPointNine), each pairing a
 * StoreHave value with a Dismantle value. All are ints with plain getters and setters and no
 * logic.
 */
package com.seldenix.space.zh.bean.driver;

public class DismantleDetailBean {

    private int ktNumStoreHave;
    private int onePointTwoNumStoreHave;
    private int taiKaNumStoreHave;
    /**
     * This pair drops the Num used by the other three, so its accessors are
     * getZeroPointNineStoreHave and getZeroPointNineDismantle. Any field-name mapping must use
     * those exact names.
     */
    private int zeroPointNineStoreHave;

    public int getOnePointTwoNumStoreHave() {
        return onePointTwoNumStoreHave;
    }

    public int getZeroPointNineStoreHave() {
        return zeroPointNineStoreHave;
    }

    public void setZeroPointNineStoreHave(int zeroPointNineStoreHave) {
        this.zeroPointNineStoreHave = zeroPointNineStoreHave;
    }

    public int getZeroPointNineDismantle() {
        return zeroPointNineDismantle;
    }

    public void setZeroPointNineDismantle(int zeroPointNineDismantle) {
        this.zeroPointNineDismantle = zeroPointNineDismantle;
    }

    private int zeroPointNineDismantle;//0.9超市拆卸数量

    public void setOnePointTwoNumStoreHave(int onePointTwoNumStoreHave) {
        this.onePointTwoNumStoreHave = onePointTwoNumStoreHave;
    }

    public int getTaiKaNumStoreHave() {
        return taiKaNumStoreHave;
    }

    public void setTaiKaNumStoreHave(int taiKaNumStoreHave) {
        this.taiKaNumStoreHave = taiKaNumStoreHave;
    }

    public int getKtNumStoreHave() {
        return ktNumStoreHave;
    }

    public void setKtNumStoreHave(int ktNumStoreHave) {
        this.ktNumStoreHave = ktNumStoreHave;
    }

    /**
     * Dismantle counts are not checked against the matching StoreHave counts, so a dismantle value
     * larger than what the store has is stored as given. Every field defaults to 0 when unset.
     */
    private int onePointTwoNumDismantle;
    private int taiKaNumDismantle;
    private int ktNumDismantle;

    public int getOnePointTwoNumDismantle() {
        return onePointTwoNumDismantle;
    }

    public void setOnePointTwoNumDismantle(int onePointTwoNumDismantle) {
        this.onePointTwoNumDismantle = onePointTwoNumDismantle;
    }

    public int getTaiKaNumDismantle() {
        return taiKaNumDismantle;
    }

    public void setTaiKaNumDismantle(int taiKaNumDismantle) {
        this.taiKaNumDismantle = taiKaNumDismantle;
    }

    public int getKtNumDismantle() {
        return ktNumDismantle;
    }

    public void setKtNumDismantle(int ktNumDismantle) {
        this.ktNumDismantle = ktNumDismantle;
    }
}
