package com.dallatro.fragment;

import android.Manifest;
import android.app.Fragment;

public class SendImageTextFragment extends Fragment {
    public static String[] permissionsRequired = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
}
