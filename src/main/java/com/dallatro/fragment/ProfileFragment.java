/*
 * Builds the profile tab. onCreateView marks the profile tab as selected in MainActivity, inflates
 * the binding and fills in the name and picture from the session's stored user details. Picasso
 * loads the picture from NetworkService.BASE_URL plus the stored path and shows a placeholder
 * until it arrives. The credits text is filled in onResume, so it is refreshed each time the
 * fragment comes back to the front. One listener, this fragment, handles both buttons and tells
 * them apart by view id.
 */
package com.dallatro.fragment;

import android.app.Fragment;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatro.R;
import com.dallatro.activity.MainActivity;
import com.dallatro.databinding.FragmentProfileBinding;
import com.dallatro.services.NetworkService;
import com.dallatro.session.SessionManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

/**
 * First tab: the signed-in user's name, picture and credits, with the way to the settings and to
 * MainActivity's credits panel.
 */
public class ProfileFragment extends Fragment implements View.OnClickListener {

    FragmentProfileBinding binding;
    SessionManager session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).fragmentSelection(MainActivity.FRAGMENT_PROFILE);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        // Kept in a field because onResume reads the credits from it; onCreateView runs before
        // onResume, so the field is set by then.
        session = new SessionManager(getActivity());
        HashMap<String, Object> user = session.getUserDetails();
        // A missing key prints as "null", since string concatenation turns null into that text.
        binding.profilename.setText(user.get("first_name") + " " + user.get("last_name"));
        Picasso.with(getActivity()).load(NetworkService.BASE_URL + user.get("profile_pic"))
                .placeholder(R.drawable.profileimage)
                .into(binding.profileImage);
        binding.btnsettings.setOnClickListener(this);
        binding.btnbuycredits.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The credit count fills the main_credit_count format string.
        binding.profilecredits.setText(getString(R.string.main_credit_count, session.getUserCreditsNew()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnsettings:
                ((MainActivity) getActivity()).pushFragment(new SettingsFragment());
                break;
            case R.id.btnbuycredits:
                ((MainActivity) getActivity()).mLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                break;
        }
    }
}
