/*
 * Models a three-level region tree: a province holds cities in children, and each city holds
 * districts in its own children. Every level carries a display text and a value string. All three
 * classes are Serializable, so a whole tree can be serialized as one object. Nothing here
 * validates, sorts or copies the lists.
 */
package com.seldenix.space.zh.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区三级列表：省一级，children 为市。
 */
public class ProvinceListBean implements Serializable {

    private String text;
    private String value;
    /**
     * Null until set, so code that iterates the cities must check for null first.
     */
    private List<ChildrenBeanX> children;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    /**
     * 市一级，children 为区县。
     */
    public static class ChildrenBeanX implements Serializable {

        private String text;
        private String value;
        /**
         * District list of this city; null until set, and setChildren keeps the list it is given
         * by reference.
         */
        private List<ChildrenBean> children;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * 区县一级。
         */
        public static class ChildrenBean implements Serializable {

            /**
             * Leaf level with no children field, so the tree is always exactly three levels deep.
             */
            private String text;
            private String value;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

        }
    }
}
