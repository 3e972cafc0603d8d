/*
 * Extends BaseItem with a count and passes everything else to the base constructor.
 */
package app.logistic.dto;

import app.logistic.domain.BaseItem;

public class ItemWithCount extends BaseItem {

    public int count;

    public ItemWithCount(int index,String name,int count,String barcode,String street,String province,float longitude,
                         float latitude,float duration,float distance,float departureTime,float arrivalTime,float arrivalPlannedTime
            ,float departurePlannedTime,boolean isDeleted,int order){

        // All arguments except count go to BaseItem in their original order.
        super(index,name,barcode, street , province, longitude, latitude, duration,distance,departureTime,arrivalTime,arrivalPlannedTime,departurePlannedTime,isDeleted,order);
        this.count = count;
    }

}
