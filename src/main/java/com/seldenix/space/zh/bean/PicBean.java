/*
 * Holds one picture String in a package-private field with accessors.
 */
package com.seldenix.space.zh.bean;

public class PicBean {
    String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
