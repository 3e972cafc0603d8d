/*
 * Picks the summary screen's content from the result of a route load started in onCreate. A route
 * with a driver shows the assigned summary, while a route without one, a null result or a failure
 * shows the empty summary. All fragments share one container: the assigned and empty views replace
 * each other, and the error view is added over whatever is showing and removed separately.
 */
package com.dalnetia.janis.logistic.mvp.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.datamodel.Route;
import com.dalnetia.janis.logistic.mvp.fragment.SummaryAssignedFragment;
import com.dalnetia.janis.logistic.mvp.fragment.SummaryEmptyFragment;
import com.dalnetia.janis.logistic.mvp.fragment.SummaryErrorFragment;
import com.dalnetia.janis.logistic.mvp.model.RouteModel;
import com.dalnetia.janis.logistic.mvp.presenter.SummaryPresenter;

import app.directions.DirectionsCache;
import app.backend.sync.LogisticPresenter;

import androidx.fragment.app.FragmentTransaction;

public class SummaryActivity extends BaseActivity implements PresenterProvider {
    private SummaryPresenter presenter;
    private SummaryAssignedFragment summaryAssignedFragment;
    private SummaryEmptyFragment summaryEmptyFragment;
    private SummaryErrorFragment summaryErrorFragment;
    public static final int DEFAULT_INDEX = 0;
    /** The route result handler (SummaryActivity$1); the empty summary's reload uses it too. */
    public LogisticPresenter.Callback routeCallback;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sumary);
        ButterKnife.bind(this, getWindow().getDecorView());

        RouteModel model = new RouteModel();
        presenter = new SummaryPresenter(model);
        // The shared DirectionsCache is marked not cancelled before the load starts.
        DirectionsCache.getInstance().cancelled = false;
        // The callback is assigned inline, so routeCallback is set before loadRoutes runs and
        // before any result can arrive.
        model.loadRoutes(false, routeCallback = new LogisticPresenter.Callback() {
            @Override
            public void onSuccess(Object result) {
                Route route = (Route) result;
                if (route != null && route.driver != null)
                    showAssignedFragment();
                else {
                    // Dropping the old empty fragment first makes every empty result build a new
                    // SummaryEmptyFragment instead of reusing the previous one.
                    summaryEmptyFragment = null; showEmptyFragment();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                summaryEmptyFragment = null;
                showEmptyFragment();
            }
        });

    }

    public void showErrorFragment(){
        if (summaryErrorFragment == null)
            summaryErrorFragment = new SummaryErrorFragment();

        FragmentTransaction transaction = newFragmentTransaction();
        // Using add rather than replace leaves the current summary fragment underneath the error
        // view.
        transaction.add(R.id.fragment_container, summaryErrorFragment, null);
        commitWhenResumed(transaction);
    }


    public void showAssignedFragment(){

        if(summaryAssignedFragment == null){
            summaryAssignedFragment = new SummaryAssignedFragment();
        }
        replaceFragment(summaryAssignedFragment, R.id.fragment_container);

    }

    public void showEmptyFragment(){
        if(summaryEmptyFragment == null){
            summaryEmptyFragment = new SummaryEmptyFragment();
        }

        replaceFragment(summaryEmptyFragment, R.id.fragment_container);
    }

    public void removeErrorFragment(){
        // When no error fragment exists yet, a new one is created, so remove always gets a
        // non-null argument.
        if(summaryErrorFragment == null){
            summaryErrorFragment = new SummaryErrorFragment();
        }

        FragmentTransaction transaction = newFragmentTransaction();
        transaction.remove(summaryErrorFragment);
        commitWhenResumed(transaction);
    }


    @Override
    public Object getPresenter() {
        return presenter;
    }
}
