/*
 * Shows the assigned-route summary as three swipeable pages for driver, assistant and vehicle.
 * Once the activity exists, the fragment hands itself to the presenter and asks it to load the
 * summary. The presenter answers through showSummary, which builds the pages, links the page
 * indicator to the pager and enables the go-to-route button. The assistant and vehicle pages
 * report problem-button taps back through onSummaryProblemClicked. Only the vehicle tag "3" acts
 * there, showing the activity's error screen.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.activity.SummaryActivity;
import com.dalnetia.janis.logistic.mvp.adapter.SummaryAssignedAdapter;
import com.dalnetia.janis.logistic.mvp.contract.SummaryAssignedContract;
import com.dalnetia.janis.logistic.mvp.view.ButtonLogin;

import me.relex.circleindicator.CircleIndicator;

public class SummaryAssignedFragment extends BaseFragment<SummaryAssignedContract.Presenter> implements SummaryDetailFragment.SummaryDetailCallBack, SummaryAssignedContract.View {

    @BindView(R.id.pager)
    public ViewPager pager;
    @BindView(R.id.indicator)
    public CircleIndicator indicator;
    @BindView(R.id.button_go_to_route)
    public ButtonLogin buttonGoToRoute;

    private String deliveryManName;
    private String driverName;
    private String deliveryManEmployeeId;
    private String truckId;
    private String truckPlate;
    public static final String TAG = "summaryAssignedFragment";

    @Override
    public void showSummary(String driverName, String deliveryManName, String deliveryManEmployeeId, int truckId, String truckPlate) {
        // Formatted as a greeting suffix. For a driver named Lee this stores " Lee!", which is
        // appended to the hello string below.
        this.driverName = " " + driverName + '!';

        this.deliveryManName = deliveryManName;
        this.deliveryManEmployeeId = deliveryManEmployeeId;
        // The numeric id is shown with a hash prefix, so 42 becomes "#42".
        this.truckId = "#" + truckId;
        this.truckPlate = truckPlate;

        SummaryAssignedAdapter adapter = new SummaryAssignedAdapter(getFragmentManager());
        String driverLabel = getString(R.string.conductor);
        String subtitle1 = getString(R.string.hello_conductor) + this.driverName;
        String subtitle2 = getString(R.string.know_rout);
        // The driver page is built by hand with subtitle keys and no routText keys.
        // SummaryDetailFragment therefore reads routText1 as null and hides its detail layout.
        // This page also gets no summaryDetailCallBack.
        Fragment f = new SummaryDetailFragment();
        Bundle args = new Bundle();
        args.putInt("icon", R.drawable.icn_driver_with_keys);
        args.putString("label", driverLabel);
        args.putString("subtitle1", subtitle1);
        args.putString("subtitle2", subtitle2);
        // Tag "1" is not handled in onSummaryProblemClicked.
        args.putString("tag","1");
        f.setArguments(args);
        f.setRetainInstance(true);
        adapter.fragments.add(f);
        //Assistant view
        SummaryDetailFragment summaryDetailFragment = SummaryDetailFragment.newInstance("2", R.drawable.icn_driver_with_pack, getString(R.string.assitant), getString(R.string.name), this.deliveryManName, getString(R.string.legajo), this.deliveryManEmployeeId, getString(R.string.assistant_problem));
        // Lets this page's problem button reach onSummaryProblemClicked with tag "2". That tag is
        // currently ignored there.
        summaryDetailFragment.summaryDetailCallBack = this;
        adapter.fragments.add(summaryDetailFragment);
        //Vehicle view
        SummaryDetailFragment summaryDetailFragment2 = SummaryDetailFragment.newInstance("3", R.drawable.icn_delivery_truck, getString(R.string.vehicle), getString(R.string.id), this.truckId, getString(R.string.patent), this.truckPlate, getString(R.string.vehicle_problem));
        summaryDetailFragment2.summaryDetailCallBack = this;
        adapter.fragments.add(summaryDetailFragment2);
        // The adapter is set before the indicator is attached, because the indicator takes its dot
        // count from the pager's adapter.
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
        // Enabled only after the pages exist. onSummaryProblemClicked uses this state as the sign
        // that a summary has been shown.
        buttonGoToRoute.setEnabled(true);
    }

    @Override
    public void onSummaryProblemClicked(String tag) {
        // Only the vehicle page's tag "3" opens the error screen, and only after showSummary has
        // enabled the button. Any other tag falls through silently.
        switch (tag){
            case "3":
                if(buttonGoToRoute.isEnabled()){
                    ((SummaryActivity) getActivity()).showErrorFragment();
                }
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setView must come before loadSummary, so the presenter has a view to call showSummary
        // on.
        presenter.setView(this);
        presenter.loadSummary();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_summary_assigned, container, false);
    }
}
