/*
 * Shows a static community screen by inflating its layout, ignoring the given inflater and
 * container.
 */
package com.ixvato.ixvato.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvato.ixvato.R;

public class CommunityFragment extends Fragment{
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing a null parent means layout parameters from the container's root are not applied
        // to the inflated view.
        View view = View.inflate(getContext(), R.layout.fragment_community,null);
        return view;

    }
}
