package com.dallatro.fragment;

import android.app.Fragment;

public class ProfileFragment extends Fragment {
}
