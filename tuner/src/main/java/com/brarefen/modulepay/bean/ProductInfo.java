package com.brarefen.modulepay.bean;

/**
 * A VIP product of the pay server: "id" is the product id, "product_name" its title, "is_default"
 * the badge of the recommended product and "context" the average-price text of its card.
 */
public class ProductInfo {
    /**
     * Setter names follow the JSON keys that PayViewModel reads (setId, setProductName,
     * setIsDefault, setContext), while getters use the field names; both name the same field.
     */
    private int productId;
    private String appId;
    private String title;
    private int vipType;
    /**
     * Both prices stay 0 when the server omits them, so an item with only a price of 19.9 shows a
     * saving of -19.9.
     */
    private float originalPrice;
    private float price;
    private int badge;
    private String averageText;

    public int getProductId() {
        return productId;
    }

    public void setId(int id) {
        this.productId = id;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getTitle() {
        return title;
    }

    public void setProductName(String productName) {
        this.title = productName;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getBadge() {
        return badge;
    }

    public void setIsDefault(int isDefault) {
        this.badge = isDefault;
    }

    public String getAverageText() {
        return averageText;
    }

    public void setContext(String context) {
        this.averageText = context;
    }
}
