/*
 * Callbacks for a share flow: orientation, chosen target with post details, and completion.
 */
package com.BrireLia.listeners;

import android.content.pm.ResolveInfo;

public interface ShareListener {

	void applyOrientation();

	void onTargetChosen(ResolveInfo resolveInfo, String photoUrl,
			String webSite, String postUid);

	void onShareFinished();

}
