/*
 * Shows one summary page whose content comes entirely from its arguments bundle. newInstance packs
 * an icon, a label, four text lines, the problem-button text and a tag. onCreate copies these into
 * fields, and onCreateView pushes them into the SummaryDetail view and registers this fragment as
 * that view's button callback. A problem-button tap forwards the stored tag to
 * summaryDetailCallBack, which the creating fragment assigns.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.view.SummaryDetail;

public class SummaryDetailFragment extends Fragment implements SummaryDetail.ButtonProblemCallback {

    @BindView(R.id.summary)
    public SummaryDetail summary;
    private String label;
    private String routText1;
    private String routText2;
    private String routText3;
    private String routText4;
    private String buttonText;
    /**
     * Replaced in onCreate by the "tag" argument. It becomes "" when there are no arguments.
     */
    private String tag= "summaryEmptyFragment";
    /**
     * Assigned by the owner after construction. onClick calls it without a null check, so it must
     * be set before the problem button can be tapped.
     */
    public SummaryDetailCallBack summaryDetailCallBack;
    private String subtitle1;
    private String subtitle2;
    private int icon;

    public static SummaryDetailFragment newInstance(String tag, int icon,
                                                    String label, String routText1, String routText2, String routText3, String routText4,
                                                    String buttonText) {
        SummaryDetailFragment fragment = new SummaryDetailFragment();
        Bundle args = new Bundle();
        args.putInt("icon", icon);
        args.putString("label", label);
        args.putString("routText1", routText1);
        args.putString("routText2", routText2);
        args.putString("routText3", routText3);
        args.putString("routText4", routText4);
        args.putString("buttonText", buttonText);
        args.putString("tag", tag);
        fragment.setArguments(args);
        // The instance is kept across configuration changes, so the fields set in onCreate survive
        // a rotation.
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Sends this page's tag, such as "2" or "3", so the owner can tell which page's button was
        // pressed.
        this.summaryDetailCallBack.onSummaryProblemClicked(this.tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the page falls back to the sleepy-driver icon and empty strings. With
        // arguments, Bundle.getString gives null for an absent key. The hand-built driver page,
        // for example, ends up with null routText1 through routText4 and null buttonText.
        this.icon = getArguments() != null ? getArguments().getInt("icon") : R.drawable.icn_sleepy_driver;
        this.label = getArguments() != null ? getArguments().getString("label") : "";
        this.subtitle1 = getArguments() != null ? getArguments().getString("subtitle1") : "";
        this.subtitle2 = getArguments() != null ? getArguments().getString("subtitle2") : "";
        this.routText1 = getArguments() != null ? getArguments().getString("routText1") : "";
        this.routText2 = getArguments() != null ? getArguments().getString("routText2") : "";
        this.routText3 = getArguments() != null ? getArguments().getString("routText3") : "";
        this.routText4 = getArguments() != null ? getArguments().getString("routText4") : "";
        this.buttonText = getArguments() != null ? getArguments().getString("buttonText") : "";

        this.tag = getArguments() != null ? getArguments().getString("tag") : "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_summary_detail, container, false);
        ButterKnife.bind(this, view);
        summary.setImageResource(this.icon);
        summary.setLabelText(this.label);
        summary.setSubtitle1Text(this.subtitle1);
        summary.setSubtitle2Text(this.subtitle2);
        summary.setRoutText1(this.routText1);
        summary.setRoutText2(this.routText2);
        summary.setRoutText3(this.routText3);
        summary.setRoutText4(this.routText4);
        summary.setButtonRoutProblemText(this.buttonText);
        summary.setButtonProblemCallback(this);
        // The detail layout shows only when routText1 was supplied. Pages from newInstance
        // therefore show it, and the driver page, which has no routText keys, hides it.
        summary.setLayoutVisivility(this.routText1 != null);
        return view;
    }

    public interface SummaryDetailCallBack {
        public void onSummaryProblemClicked(String tag);
    }
}
