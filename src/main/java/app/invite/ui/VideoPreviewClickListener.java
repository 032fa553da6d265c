/*
 * Handles a tap on an entry in the My Creations list. A creation with a non-empty output path
 * opens the video viewer screen for a result, a draft shows a payment warning, and anything else
 * shows a not-ready warning. The owner must be a CreationListAdapter whose fragment holds the
 * creations list.
 */
package app.invite.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.ecard.CancelDialogSweetClickListener;
import app.ecard.CancelSweetClickListener;
import app.ecard.CreationsFragment.CreationListAdapter;
import app.ecard.DismissNothingSweetClickListener;
import app.ecard.IgnoreSweetClickListener;
import app.garvotec.AppState;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.FenroVel.EViteMaker.Hamsavahini_ActivityManager_HH.Hamsavahini_TiktokViewActivity_HH;

import java.util.Objects;

public class VideoPreviewClickListener implements View.OnClickListener {

	public final MyCreationAdapter owner;

	public final int position;

	public VideoPreviewClickListener(MyCreationAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// The cast and the null check run outside the try, so a wrong owner type or a null owner
		// throws instead of showing the error dialog.
		CreationListAdapter owner = (CreationListAdapter) this.owner;
		Objects.requireNonNull(owner);
		try {
			// The output-path check comes first, so a creation with output opens even when its
			// status says draft. A null path or status throws inside the try and leads to the
			// error dialog.
			if (!owner.fragment.creations.get(position).getOutputPath().equals("")) {

				Intent intent = new Intent(owner.fragment.getContext(), Hamsavahini_TiktokViewActivity_HH.class);
				intent.putExtra("isfrom", "3");
				intent.putExtra("catId", "-1");
				intent.putExtra("selected", "" + position);
				// The whole list is shared through AppState.myCreations, and "selected" carries
				// the tapped index as a string.
				AppState.myCreations = owner.fragment.creations;
				intent.putExtra("subcatId", "-1");
				intent.putExtra("title", "My Creation");
				// Request code 101 comes back to the fragment's onActivityResult.
				owner.fragment.startActivityForResult(intent, 101);

			} else if (owner.fragment.creations.get(position).getCurrentStatus().toLowerCase().contains("draft")) {
				new SweetAlertDialog(owner.fragment.getContext(), SweetAlertDialog.WARNING_TYPE)
					.setTitleText("Video in Draft Please Pay 19 For Preview")
					.setConfirmText("Ok")
					.showCancelButton(false)
					.setConfirmClickListener(new CancelDialogSweetClickListener(owner))
					.setCancelClickListener(new DismissNothingSweetClickListener(owner))
					.show();
			} else {
				new SweetAlertDialog(owner.fragment.getContext(), SweetAlertDialog.WARNING_TYPE)
					.setTitleText("Video Not Ready Yet Please wait for Sometime 'Good Things Take Time'")
					.setConfirmText("Ok")
					.showCancelButton(false)
					.setConfirmClickListener(new CancelSweetClickListener(owner))
					.setCancelClickListener(new IgnoreSweetClickListener(owner))
					.show();
			}
		} catch (Exception e) {
			Log.e("VideoPreviewClickListener", "Unable to open creation preview", e);
			// The error dialog is skipped when the fragment no longer has a context.
			if (owner.fragment.getContext() != null) {
				new SweetAlertDialog(owner.fragment.getContext(), SweetAlertDialog.ERROR_TYPE)
					.setTitleText("Unable to open this video")
					.setConfirmText("Ok")
					.showCancelButton(false)
					.show();
			}
		}

	}
}
