/*
 * Plain serializable holder of one picture slot's type and pic string. Both start as 0 and null
 * until set.
 */
package com.seldenix.space.zh.adapter.bd;

import java.io.Serializable;

/**
 * POS 协议图片项：type 0 为添加按钮，1 为已上传的图片，pic 为图片地址。
 */
public class PosAgreementPicBean implements Serializable {

    private int type;
    private String pic;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

}
