/*
 * Shows one of ten static demo layouts, chosen by a screen number. newInstance stores the number
 * in the argument bundle, and onCreateView reads it back and inflates the matching layout, so the
 * fragment can be rebuilt from its arguments alone.
 */
package com.BrireLia.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.BrireLia.R;

/**
 * A fragment used to display different screens simulating how the final app looks
 * like.
 */
public final class DemoFragment extends Fragment {

	/**
	 * The number goes into the arguments because the framework restores arguments when it
	 * recreates a fragment through its no-argument constructor, while plain fields would be lost.
	 */
	public static DemoFragment newInstance(int screenToShow) {
		
        final Bundle args = new Bundle();
        
        args.putInt("DEMO_SCREEN_NUMBER", screenToShow);
        
        final DemoFragment f = new DemoFragment();
        f.setArguments(args);
        
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        

        View result = null;
    	Bundle args = getArguments();
        // Falls back to the first screen when there are no arguments or the key is absent.
        int screenToDisplay = 1;
        
        if(args != null && args.containsKey("DEMO_SCREEN_NUMBER")){
        	screenToDisplay = args.getInt("DEMO_SCREEN_NUMBER");
        }
        
        // At most one of these independent checks matches. A number outside 1 to 10, such as 0 or
        // 11, matches none, so result stays null and the fragment has no view.
        if(screenToDisplay == 1){
            result = inflater.inflate(R.layout.fragment_demo_1, container, false);
        }
        
        if(screenToDisplay == 2){
        	result = inflater.inflate(R.layout.fragment_demo_2, container, false);
        }
        
        if(screenToDisplay == 3){
        	result = inflater.inflate(R.layout.fragment_demo_3, container, false);
        }
        
        if(screenToDisplay == 4){
        	result = inflater.inflate(R.layout.fragment_demo_4, container, false);
        }
        
        if(screenToDisplay == 5){
        	result = inflater.inflate(R.layout.fragment_demo_5, container, false);
        }
        
        if(screenToDisplay == 6){
        	result = inflater.inflate(R.layout.fragment_demo_6, container, false);
        }
        
        if(screenToDisplay == 7){
        	result = inflater.inflate(R.layout.fragment_demo_7, container, false);
        }
        
        if(screenToDisplay == 8){
        	result = inflater.inflate(R.layout.fragment_demo_8, container, false);
        }
        
        if(screenToDisplay == 9){
            result = inflater.inflate(R.layout.fragment_demo_9, container, false);
        }
        
        if(screenToDisplay == 10){
            result = inflater.inflate(R.layout.fragment_demo_10, container, false);
        }
    	
        return result;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
