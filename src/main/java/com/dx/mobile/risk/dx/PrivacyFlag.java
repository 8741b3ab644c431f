/*
 * Bit masks, one bit per identifier or capability, combined with bitwise OR; DEFAULT sets none and
 * ALL sets all 64 bits.
 */
package com.dx.mobile.risk.dx;

public interface PrivacyFlag {
    long DEFAULT = 0;
    long IMEI = 0x1;
    long IMSI = 0x2;
    long MEID = 0x4;
    long SERIAL_NUMBER = 0x8;
    long MAC_ADDRESS = 0x10;
    long ICCID = 0x20;
    long ANDROID_ID = 0x40;
    long DEVICE_ID = 0x80;
    long GET_INSTALLED_PACKAGES = 0x100;
    long ALL = 0xFFFFFFFFFFFFFFFFL;
}
