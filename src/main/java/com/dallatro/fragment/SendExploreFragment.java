package com.dallatro.fragment;

import android.app.Fragment;

public class SendExploreFragment extends Fragment {
}
