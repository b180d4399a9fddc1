/*
 * Lets the user choose between a text and an image explore message. The back button goes through
 * the activity's back handling, and text opens SendTextActivity. Image shows a two-item dialog
 * whose choice becomes request code 100 or 101. openCamera picks the permissions for that code,
 * has MarshallowPermission check them, and starts CameraFragmentMainActivity only when check
 * returns true.
 */
package com.dallatro.fragment;

import android.Manifest;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatro.R;
import com.dallatro.activity.CameraFragmentMainActivity;
import com.dallatro.activity.MainActivity;
import com.dallatro.activity.SendTextActivity;
import com.dallatro.databinding.FragmentSendImageTextBinding;
import com.dallatro.utils.MarshallowPermission;

/**
 * Chooses between a text and an image explore message. The permissions are asked for on behalf of
 * MainActivity, whose onRequestPermissionsResult opens the camera screen (100 gallery, 101 camera).
 */
public class SendImageTextFragment extends Fragment implements View.OnClickListener {
    /**
     * The order matters: openCamera takes indexes 1 and 2 as the storage pair for the gallery, and
     * index 0, CAMERA, only for the camera.
     */
    public static String[] permissionsRequired = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    FragmentSendImageTextBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).fragmentSelection(MainActivity.FRAGMENT_EXPLORE);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_send_image_text, container, false);
        binding.sendbtnback.setOnClickListener(this);
        binding.sendimage.setOnClickListener(this);
        binding.sendtext.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendbtnback:
                getActivity().onBackPressed();
                break;
            case R.id.sendtext:
                startActivity(new Intent(getActivity(), SendTextActivity.class));
                break;
            case R.id.sendimage:
                new AlertDialog.Builder(getActivity())
                        .setItems(new CharSequence[]{getString(R.string.main_gallery), getString(R.string.main_camera)}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the tapped item's index. 0 is main_gallery, which maps
                                // to 100; 1, main_camera, maps to 101.
                                openCamera(which == 0 ? 100 : 101);
                            }
                        })
                        .show();
                break;
        }
    }

    private void openCamera(int requestCode) {
        // Code 100 asks for the two storage permissions only; code 101 asks for all three, adding
        // CAMERA.
        String[] permissions = requestCode == 100 ? new String[]{permissionsRequired[1], permissionsRequired[2]} : permissionsRequired;
        // When check returns false, nothing is started here, and the same request code reaches
        // MainActivity's permission result.
        if (!MarshallowPermission.check(getActivity(), requestCode, permissions)) return;
        Intent intent = new Intent(getActivity(), CameraFragmentMainActivity.class);
        // The extra is taken from the same code: 100 gives "gallery" and any other code gives
        // "camera".
        intent.putExtra("target", requestCode == 100 ? "gallery" : "camera");
        startActivity(intent);
    }
}
