/*
 * Holds a .NET reply as the nested Result outcome plus Content, whose JSON text is left to be
 * parsed into another bean.
 */
package com.seldenix.space.zh.bean;

/**
 * .NET 接口的返回：Result.code 为 1001 时成功，Content 是数据的 JSON 文本。
 */
public class NetWorkApiBean {

    /**
     * Null when the reply has no Result block, so reading its code would then throw
     * NullPointerException.
     */
    private ResultBean Result;
    private String Content;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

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
