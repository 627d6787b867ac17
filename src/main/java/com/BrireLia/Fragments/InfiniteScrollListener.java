/*
 * Scroll listener for a SnappsFragment list that keeps the image loader's pause-on-scroll
 * behaviour and asks the fragment for more posts once the end of the list is reached.
 */
package com.BrireLia.Fragments;

import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

class InfiniteScrollListener extends PauseOnScrollListener {
        	
    final SnappsFragment fragment;
    
    public InfiniteScrollListener(SnappsFragment frag, ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
		super(imageLoader, pauseOnScroll, pauseOnFling);
		fragment = frag;
	}
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    		super.onScrollStateChanged(view, scrollState);
    }
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        // Fetches only while the fragment reports more items and loadingDone is false.
        if(fragment.hasMoreItems && !fragment.loadingDone){
            // Triggers when the last item is visible and the list holds more than 30 items. For
            // example, 40 items with first visible 32 and 8 visible gives 40 <= 40, so the next
            // page is fetched. Lists of 30 or fewer never trigger a fetch.
            if(totalItemCount <= (firstVisibleItem + visibleItemCount) && totalItemCount != 0 && totalItemCount > 30){
                fragment.fetchPosts(false);
            }
        }
    }

}
