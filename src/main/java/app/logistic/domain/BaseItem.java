/*
 * Holds one item's values; the constructor takes all fifteen of them in field order and stores
 * them unchanged.
 */
package app.logistic.domain;

/**
 * The item columns shared by the StandaloneItem and BasketItem tables. motiveTypeId is the reject
 * motive type (column rejectMotiveId); -1 stands for none.
 */
public class BaseItem {

    public int id;
    public String refId;
    public String ean;
    public String name;
    public String imageUrl;
    /**
     * The item's own measures; the freight group below holds a second, separate set of the same
     * four.
     */
    public float height;
    public float length;
    public float width;
    public float weight;
    public float freightHeight;
    public float freightLength;
    public float freightWidth;
    public float freightWeight;
    /**
     * delivered and motiveTypeId are primitives, so an item always has a definite flag, and a
     * missing motive type is shown by a sentinel value rather than null.
     */
    public boolean delivered;
    public int motiveTypeId;

    public BaseItem(int id, String refId, String ean, String name, String imageUrl, float height, float length, float width,
                    float weight, float freightHeight, float freightLength, float freightWidth, float freightWeight,
                    boolean delivered, int motiveTypeId) {
        this.id = id;
        this.refId = refId;
        this.ean = ean;
        this.name = name;
        this.imageUrl = imageUrl;
        this.height = height;
        this.length = length;
        this.width = width;
        this.weight = weight;
        this.freightHeight = freightHeight;
        this.freightLength = freightLength;
        this.freightWidth = freightWidth;
        this.freightWeight = freightWeight;
        this.delivered = delivered;
        this.motiveTypeId = motiveTypeId;
    }
}
