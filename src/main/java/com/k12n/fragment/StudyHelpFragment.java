/*
 * Shows the study-help tab as a static layout that is inflated once and cached in view, so later
 * onCreateView calls return the same view object.
 */
package com.k12n.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.k12n.R;

public class StudyHelpFragment extends Fragment {

	/**
	 * Cached across onCreateView calls; inflation happens only while this is null.
	 */
	private View view;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (view == null) {
			// Inflated with attachToRoot false, so the container only supplies layout parameters
			// and the view is not added to it here.
			view = inflater.inflate(R.layout.fragment_tab_studyhelp, container, false);
			int currentapiVersion = android.os.Build.VERSION.SDK_INT;
			// On KitKat (API 19) and newer the v19 layout replaces the first inflation.
			if (currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT) {
				view = inflater.inflate(R.layout.fragment_tab_studyhelp_v19, container, false);
			}
		}
		// Runs on each onCreateView call, including when the cached view is returned.
		ButterKnife.inject(this,view);
		return view;
	}
}
