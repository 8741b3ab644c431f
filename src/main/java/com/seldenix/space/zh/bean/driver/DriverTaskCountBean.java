/*
 * Carries four independent task counts (delivery, damage, dismantle, install) as ints with plain
 * getters and setters, and the class is Serializable.
 */
package com.seldenix.space.zh.bean.driver;

import java.io.Serializable;

public class DriverTaskCountBean implements Serializable {
    /**
     * Each count reads 0 until set, and no total is kept, so a caller wanting the sum must add the
     * four getters itself.
     */
    private int deliveryTaskCount;
    private int damageTaskCount;
    private int dismantleTaskCount;
    private int installTaskCount;

    public int getDeliveryTaskCount() {
        return deliveryTaskCount;
    }

    public void setDeliveryTaskCount(int deliveryTaskCount) {
        this.deliveryTaskCount = deliveryTaskCount;
    }

    public int getDamageTaskCount() {
        return damageTaskCount;
    }

    public void setDamageTaskCount(int damageTaskCount) {
        this.damageTaskCount = damageTaskCount;
    }

    public int getDismantleTaskCount() {
        return dismantleTaskCount;
    }

    public void setDismantleTaskCount(int dismantleTaskCount) {
        this.dismantleTaskCount = dismantleTaskCount;
    }

    public int getInstallTaskCount() {
        return installTaskCount;
    }

    public void setInstallTaskCount(int installTaskCount) {
        this.installTaskCount = installTaskCount;
    }
}
