/*
 * Models a two-level category tree: the top bean holds the first-level list, and each first-level
 * entry holds its own second-level list. Each level carries an id, a name and an image address.
 * All classes are Serializable, so the whole tree can go into a Bundle.
 */
package com.seldenix.space.zh.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 分类：一级分类列表，每个一级分类带二级分类列表
 */
public class HomeTypeAllBean implements Serializable {

    private List<FirstClassifyBean> list;

    public List<FirstClassifyBean> getList() {
        return list;
    }

    public void setList(List<FirstClassifyBean> list) {
        this.list = list;
    }

    /**
     * 一级分类（isSelect 为界面上的选中状态）
     */
    public static class FirstClassifyBean implements Serializable {

        /**
         * Integer ids stay null when absent; unboxing one into an int would throw
         * NullPointerException.
         */
        private Integer id;
        private String name;
        private String imgUrl;
        /**
         * Null until setSecondList runs, so it needs a null check before iterating.
         */
        private List<SecondListBean> secondList;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public List<SecondListBean> getSecondList() {
            return secondList;
        }

        public void setSecondList(List<SecondListBean> secondList) {
            this.secondList = secondList;
        }

        /**
         * Not transient, so the selection is saved along with the entry when it is serialized; it
         * starts out false.
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * 二级分类
         */
        public static class SecondListBean implements Serializable {

            /**
             * Has the same id, name and image fields as the first level, with no children and no
             * selection flag.
             */
            private Integer id;
            private String name;
            private String imgUrl;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
}
