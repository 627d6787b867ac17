// Stands in for the obfuscated name the app calls for support-v4's cursor adapter (the type
// SnappsFragment keeps its list adapter in); the real support-v4 19.1.0 ResourceCursorAdapter does
// the work.
package android.support.v4.widget;

import android.content.Context;
import android.database.Cursor;

public abstract class u extends ResourceCursorAdapter {

	public u(Context context, int layout, Cursor c, int flags) {
		super(context, layout, c, flags);
	}
}
