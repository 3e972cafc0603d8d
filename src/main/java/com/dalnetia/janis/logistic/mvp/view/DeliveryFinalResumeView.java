/*
 * Delivery summary screen composed of child views: name and document rows, three time records, an
 * observation field and package counts. Each record pairs a timestamp with a duration: the start
 * record holds the start time and travel duration, the end record the end time and delivery
 * duration, and the finalization record the finish time and total duration. The setters only
 * forward values to those children, and getDeliveryObservation reads back what the user typed.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;

import app.route.StyleableAttrs;

public class DeliveryFinalResumeView extends LinearLayout{

   @BindView(R.id.name)
   public DataDetails name;

   @BindView(R.id.document)
   public DataDetails document;

   @BindView(R.id.start_record)
   public RecordDetails startRecordDetail;

   @BindView(R.id.end_record)
   public RecordDetails endRecordDetail;

   @BindView(R.id.finalization_record)
   public RecordDetails finalizationRecord;

   @BindView(R.id.observation)
   public EditText deliveryObservation;

   @BindView(R.id.baskets)
   public PackageDetails baskets;

   @BindView(R.id.products)
   public PackageDetails products;

   @BindView(R.id.baskets_partial)
   public PackageDetails partialBaskets;


    public DeliveryFinalResumeView(Context context, AttributeSet attrs) {
        super(context,attrs,0,0);
        LinearLayout.inflate(context, R.layout.view_delivery_final_resume, this);
        ButterKnife.bind(this, this);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs , StyleableAttrs.buttonAttrs,0,0);
        typedArray.recycle();
    }

    public void setName(String name) {
        this.name.setDataValue(name);

    }

    /**
     * The document type replaces the row's label, while the number fills its value.
     */
    public void setDocType(String docType){
        this.document.setDataLabel(docType);
    }

    public void setDocNumber(String docNumber){
        this.document.setDataValue(docNumber);
    }

    public void setStartTime(String startTime) {
        this.startRecordDetail.setPrimaryTime(startTime);
    }

    public void setEndTime(String endTime){
        this.endRecordDetail.setPrimaryTime(endTime);
    }

    public void setFinishTime(String finishTime){
        this.finalizationRecord.setPrimaryTime(finishTime);
    }

    public void setTravelDuration(String travelDuration){
        this.startRecordDetail.setSecundaryTime(travelDuration);
    }

    public void setDeliveryDuration(String deliveryDuration){
        this.endRecordDetail.setSecundaryTime(deliveryDuration);
    }

    public void setTotalDuration(String totalDuration){
        this.finalizationRecord.setSecundaryTime(totalDuration);
    }

    public void setPartialBaskets(int quantity){
        partialBaskets.setQuantity(quantity);
    }

    /**
     * Returns an empty string when nothing was typed.
     */
    public String getDeliveryObservation(){
        return  this.deliveryObservation.getText().toString();
    }


}
