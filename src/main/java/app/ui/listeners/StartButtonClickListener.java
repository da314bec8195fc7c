/*
 * Click handler for a button in the start activity's update dialog, working on that activity's
 * static dialog and update flags and its preferences.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.StartActivity;

public final class StartButtonClickListener implements View.OnClickListener {
	/**
	 * Closes the "what's new" dialog, remembers that the update was offered and opens the store page.
	 */
	@Override
	public final void onClick (View view) {
		// An exception in any step skips the remaining steps without notice.
		try {
			button.startAnimation(activity.buttonClick);
			StartActivity.whatsNewDialog.dismiss();
			SharedPreferences.Editor updateEditor = activity.updatePreferences.edit();
			updateEditor.putBoolean("update", true);
			// commit writes the "update" flag synchronously, before the store page is opened.
			updateEditor.commit();
			activity.openPlayStore();
			StartActivity.isUpdating = false;
			// The runnable is posted 500 ms later on a handler bound to the current thread's
			// looper.
			new Handler().postDelayed(new StartFinishTaskRunnable(activity), 500);
		} catch (Exception e) { }
	}

	public final StartActivity activity ;
	public final Button button ;
	
	public StartButtonClickListener (StartActivity activity, Button button) {
		this.activity = activity ;
		this.button = button ;
	}
}
