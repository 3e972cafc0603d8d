/*
 * Extends BaseItem with a text label and passes everything else to the base constructor.
 */
package app.logistic.dto;

import app.logistic.domain.BaseItem;

public class ItemWithLabel extends BaseItem {

    public String label;

    public ItemWithLabel(int index,String name,String label,String barcode,String street,String province,float longitude,
                         float latitude,float duration,float distance,float departureTime,float arrivalTime,float arrivalPlannedTime
            ,float departurePlannedTime,boolean isDeleted,int order){

        // All arguments except label go to BaseItem in their original order.
        super(index,name,barcode, street , province, longitude, latitude, duration,distance,departureTime,arrivalTime,arrivalPlannedTime,departurePlannedTime,isDeleted,order);
        this.label = label;
    }

}
