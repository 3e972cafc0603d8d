/*
 * Holds one node of the type tree: motiveId names the motive the node belongs to, and parentId
 * names the node above it.
 */
package app.logistic.dto;

/**
 * Row of the MotiveTypeEntity table: one node of a motive's type tree, linked to its parent by
 * parentId (null at the top level).
 */
public class MotiveTypeEntity {

    public int id;
    public String name;
    public int motiveId;
    /**
     * parentId is a boxed Integer so that it can be null for a top-level node, unlike the
     * primitive motiveId.
     */
    public Integer parentId;
    public boolean appliesToOrders;
    public boolean appliesToItems;

    public MotiveTypeEntity(int id, String name, int motiveId, Integer parentId, boolean appliesToOrders, boolean appliesToItems) {
        this.id = id;
        this.name = name;
        this.motiveId = motiveId;
        this.parentId = parentId;
        this.appliesToOrders = appliesToOrders;
        this.appliesToItems = appliesToItems;
    }
}
