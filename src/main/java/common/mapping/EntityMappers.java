/*
 * Static helpers that turn stored entities into datamodel objects, one method per type.
 */
package common.mapping;

import app.logistic.domain.BaseItem;

import com.dalnetia.janis.logistic.datamodel.Item;
import com.dalnetia.janis.logistic.datamodel.MotiveType;

/**
 * Rebuilds datamodel objects from stored rows.
 */
public final class EntityMappers {

    private EntityMappers() {
    }

    /**
     * The reject motive type is set after the delivered flag, because setDelivered(false) would
     * otherwise replace it with the default type.
     */
    public static Item toItem(BaseItem entity, MotiveType rejectMotiveType) {
        // The constructor copies the item's stored dimensions and its freight dimensions, in the
        // order shown.
        Item item = new Item(entity.id, entity.refId, entity.name, entity.imageUrl, entity.ean,
                entity.height, entity.length, entity.width, entity.weight,
                entity.freightHeight, entity.freightLength, entity.freightWidth, entity.freightWeight);
        item.setDelivered(entity.delivered);
        // The motive is set after the delivered flag because setDelivered can change the motive;
        // the motive passed in is always the final value.
        item.setRejectMotiveType(rejectMotiveType);
        return item;
    }
}
