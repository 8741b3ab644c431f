/*
 * A checked exception that carries only a message, which goes to Exception's constructor.
 */
package com.seldenix.space.zh.bean.bd;

public class CustomException extends  Exception{
    //自定义异常类
    public CustomException(String message) {
        //调用父类的构造器将自定义信息传给父类
        super(message);
    }
}
