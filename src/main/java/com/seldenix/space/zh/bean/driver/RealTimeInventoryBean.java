/*
 * Holds a container's live inventory, with summary counts at the top level and a list of per-slot
 * products in the nested ProductListBean. The summary counts are stored apart from the list, so
 * nothing keeps totalStock equal to the sum of productNum over containerProductList; a caller that
 * edits one must update the other. Unlike the serializable driver beans, this class does not
 * implement Serializable.
 */
package com.seldenix.space.zh.bean.driver;

import java.util.List;

/**
 * 货柜实时库存: container code, lattice and product totals, and the product of each lattice.
 */
public class RealTimeInventoryBean {
    private String containerCode;
    private int totalLattice;
    private int emptyLattice;
    private int totalProduct;
    private int totalStock;
    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * the getter; the field is null, not empty, until set.
     */
    private List<ProductListBean> containerProductList;

    public String getContainerCode() {
        return containerCode;
    }

    public void setContainerCode(String containerCode) {
        this.containerCode = containerCode;
    }

    public int getTotalLattice() {
        return totalLattice;
    }

    public void setTotalLattice(int totalLattice) {
        this.totalLattice = totalLattice;
    }

    public int getEmptyLattice() {
        return emptyLattice;
    }

    public void setEmptyLattice(int emptyLattice) {
        this.emptyLattice = emptyLattice;
    }

    public int getTotalProduct() {
        return totalProduct;
    }

    public void setTotalProduct(int totalProduct) {
        this.totalProduct = totalProduct;
    }

    public int getTotalStock() {
        return totalStock;
    }

    public void setTotalStock(int totalStock) {
        this.totalStock = totalStock;
    }

    public List<ProductListBean> getContainerProductList() {
        return containerProductList;
    }

    public void setContainerProductList(List<ProductListBean> containerProductList) {
        this.containerProductList = containerProductList;
    }

    /**
     * Static nested, so it can be built without an outer instance. It shares its simple name with
     * the common ProductListBean, so code using both must qualify one of them.
     */
    public static class ProductListBean {
        private String containerItemCode;
        private String productName;
        private int productNum;
        private double productPrice;

        public String getContainerItemCode() {
            return containerItemCode;
        }

        public void setContainerItemCode(String containerItemCode) {
            this.containerItemCode = containerItemCode;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }
    }
}
