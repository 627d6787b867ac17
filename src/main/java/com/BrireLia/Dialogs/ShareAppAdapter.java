/*
 * List adapter over the share-capable apps found by LoadShareAppsTask. It draws each entry as an
 * R.layout.row showing the app's label and icon, both loaded through the PackageManager. getView
 * and getDropDownView both route to createView, so list rows and drop-down rows look the same.
 */
package com.BrireLia.Dialogs;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.BrireLia.R;

import java.util.List;

class ShareAppAdapter extends ArrayAdapter<ResolveInfo> { 
	/**
	 * Kept for the label and icon lookups in createView.
	 */
	private PackageManager packageManager = null;
	final ShareDialog dialog;
    ShareAppAdapter(ShareDialog dialog, PackageManager packageManager, List<ResolveInfo> apps) {
        super(dialog.getSherlockActivity(), R.layout.row, apps);
        this.dialog = dialog;
        this.packageManager = packageManager;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	return createView(position, convertView, parent);
    }    

    public View createView(int position, View convertView, ViewGroup parent) {
        // Inflated with attachToRoot false because the ListView adds the returned row itself.
        View v = dialog.getSherlockActivity().getLayoutInflater().inflate(R.layout.row, parent, false);
        TextView appName = (TextView) v.findViewById(R.id.row_title);
        ImageView icon = (ImageView) v.findViewById(R.id.row_icon);
        
        // loadLabel and loadIcon query the PackageManager each time a row is drawn.
        appName.setText(getItem(position).loadLabel(packageManager));
        icon.setImageDrawable(getItem(position).loadIcon(packageManager));
        return v;
    }
}
