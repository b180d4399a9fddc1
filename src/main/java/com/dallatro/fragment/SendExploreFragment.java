/*
 * Shows the explore entry screen: onCreateView marks the explore tab in MainActivity and sets this
 * fragment as the button's listener, and onClick then pushes a new SendImageTextFragment.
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
import com.dallatro.databinding.FragmentSendExploreBinding;

/**
 * The explore tab: the way into sending an explore message (SendImageTextFragment).
 */
public class SendExploreFragment extends Fragment implements View.OnClickListener {

    FragmentSendExploreBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).fragmentSelection(MainActivity.FRAGMENT_EXPLORE);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_send_explore, container, false);
        binding.btnsendexplore.setOnClickListener(this);
        return binding.getRoot();
    }

    /**
     * The id is not checked because only btnsendexplore uses this listener.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) getActivity()).pushFragment(new SendImageTextFragment());
    }
}
