/*
 * Describes one shipment's delivery details. waybillWay picks the way, and one nested block holds
 * the matching data. courier has the company, number and tracking steps; delivery has a person's
 * name, phone and number; carry has a pick-up address and contact. Each block is null until set.
 */
package com.seldenix.space.zh.bean;

import java.util.List;

/**
 * 运单信息: one shipment; waybillWay 1 courier, 2 driver delivery, 3 other (returns: pick-up by the seller in carry).
 */
public class LogisticsInfoBean {
    /**
     * Boxed, so a missing way is null; switching on it or unboxing it would throw
     * NullPointerException.
     */
    private Integer waybillWay;
    private CourierBean courier;
    private DeliveryBean delivery;
    private CarryBean carry;

    public Integer getWaybillWay() {
        return waybillWay;
    }

    public void setWaybillWay(Integer waybillWay) {
        this.waybillWay = waybillWay;
    }

    public CourierBean getCourier() {
        return courier;
    }

    public void setCourier(CourierBean courier) {
        this.courier = courier;
    }

    public DeliveryBean getDelivery() {
        return delivery;
    }

    public void setDelivery(DeliveryBean delivery) {
        this.delivery = delivery;
    }

    public CarryBean getCarry() {
        return carry;
    }

    public void setCarry(CarryBean carry) {
        this.carry = carry;
    }

    /**
     * Courier data: the company and waybill number as text, plus the tracking history in
     * expressList.
     */
    public static class CourierBean {
        private String waybillCompany;
        private String waybillNumber;
        /**
         * Null until set; each entry is one tracking step with its text and time.
         */
        private List<ExpressListBean> expressList;

        public String getWaybillCompany() {
            return waybillCompany;
        }

        public void setWaybillCompany(String waybillCompany) {
            this.waybillCompany = waybillCompany;
        }

        public String getWaybillNumber() {
            return waybillNumber;
        }

        public void setWaybillNumber(String waybillNumber) {
            this.waybillNumber = waybillNumber;
        }

        public List<ExpressListBean> getExpressList() {
            return expressList;
        }

        public void setExpressList(List<ExpressListBean> expressList) {
            this.expressList = expressList;
        }

        /**
         * One tracking step. The time is stored as given and is neither parsed nor used for
         * ordering here, so the list keeps whatever order it was set in.
         */
        public static class ExpressListBean {
            private String context;
            private String time;

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }

    /**
     * Fields for the person delivering: name, phone and a number, all plain text.
     */
    public static class DeliveryBean {
        private String deliveryName;
        private String deliveryPhone;
        private String deliveryNumber;

        public String getDeliveryName() {
            return deliveryName;
        }

        public void setDeliveryName(String deliveryName) {
            this.deliveryName = deliveryName;
        }

        public String getDeliveryPhone() {
            return deliveryPhone;
        }

        public void setDeliveryPhone(String deliveryPhone) {
            this.deliveryPhone = deliveryPhone;
        }

        public String getDeliveryNumber() {
            return deliveryNumber;
        }

        public void setDeliveryNumber(String deliveryNumber) {
            this.deliveryNumber = deliveryNumber;
        }
    }

    /**
     * Pick-up data: the address to take the goods from, plus the contact's name and phone.
     */
    public static class CarryBean {
        private String takeAddress;
        private String takeName;
        private String takePhone;

        public String getTakeAddress() {
            return takeAddress;
        }

        public void setTakeAddress(String takeAddress) {
            this.takeAddress = takeAddress;
        }

        public String getTakeName() {
            return takeName;
        }

        public void setTakeName(String takeName) {
            this.takeName = takeName;
        }

        public String getTakePhone() {
            return takePhone;
        }

        public void setTakePhone(String takePhone) {
            this.takePhone = takePhone;
        }
    }
}
