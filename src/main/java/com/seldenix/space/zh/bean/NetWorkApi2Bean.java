/*
 * Holds a .NET reply whose Content is a boolean rather than JSON text, with the call outcome in
 * the nested Result.
 */
package com.seldenix.space.zh.bean;

/**
 * .NET 接口的返回，Content 是布尔值：Result.code 为 1001 表示调用到达服务端，Content 表示操作是否成功。
 */
public class NetWorkApi2Bean {

    private ResultBean Result;
    /**
     * Primitive, so a reply without Content reads false, the same as an explicit failure.
     */
    private boolean Content;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public boolean getContent() {
        return Content;
    }

    public void setContent(boolean Content) {
        this.Content = Content;
    }

    /**
     * Has the same code and msg pair as NetWorkApiBean.ResultBean but is declared as its own
     * class, so the two are not interchangeable.
     */
    public static class ResultBean {
        /**
         * code : 1001
         * msg : 调用成功
         */
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
