/*
 * Shows a feed of posts in a list backed by a cursor loader, and fetches new posts by starting
 * ContentService and waiting for its broadcast reply. fetchPosts tags each request with a random
 * UUID, registers GetItemsReceiver and starts the service. handleResponse accepts only the
 * matching reply, stores the paging values it carries, sets the refreshed flag and restarts the
 * loader. The loader's result reaches onCursorLoaded, which swaps the cursor in and shows the
 * list. A separate RefreshCursorReceiver restarts the loader on REFRESH_CURSOR_RESPONSE
 * broadcasts. setupFragment uses the inflated view, so loadContent or restoreState must run after
 * onCreateView; onDestroy unregisters both receivers.
 */
package com.BrireLia.Fragments;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.widget.ResourceCursorAdapter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.BrireLia.R;
import com.BrireLia.Activities.SnappApplication;
import com.BrireLia.Adapters.PostsListAdapter;
import com.BrireLia.BusinessLogic.ExploreCategory;
import com.BrireLia.BusinessLogic.FeedType;
import com.BrireLia.Services.ContentService;
import com.BrireLia.loaders.UserCursorLoader;
import com.BrireLia.util.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.UUID;

/**
 * List fragment whose behaviour branches on fragType: USER and SEARCH map to service codes, LIKES
 * and NEAR_BY_COUNTRY fetch the first time they become visible, SEARCH waits for a query, and
 * SINGLE_POST lists get no empty view. It is both the callback for loader id 0 and the
 * editor-action listener for a search box.
 */
public class SnappsFragment extends LoadingFragment implements LoaderManager.LoaderCallbacks<Cursor>, TextView.OnEditorActionListener{
    protected LinearLayout footerView;
    // Local vars
    public FeedType fragType = FeedType.NaType;
    /**
     * userUid is given to the adapter only for USER feeds but is sent to the service on every
     * fetch; domainUid is sent as DOMAIN_UID.
     */
    protected String userUid, domainUid, postUid;
    private View emptyView;
    private Button actionButton;
    private String postHeader, photoUrl, postDate, webSite;
    private int imageHeight, imageWidth;
    private String[] hashtags;
    /**
     * Restored from POST_UID and sent to the service under the same key on each fetch.
     */
    private String selectedPostUid;
    private boolean domainView;
    private String domainHeader;

    private View loadingView;

    /**
     * True while getItemsReceiver is not registered. It is read and written only under
     * receiverLock, so the register, response and destroy paths agree on whether an unregister
     * call is needed.
     */
    private boolean receiverUnregistered = true;
    private final Object receiverLock = new Object();
    /**
     * Set by reloadWhenVisible when the fragment is not attached; loadContent consumes it by
     * restarting the loader once.
     */
    private boolean pendingReload = false;

    private IntentFilter getPostsFilter;
    private IntentFilter refreshFilter;
    private String domainTag;

    /**
     * One-shot switch read by RefreshCursorReceiver: when false, the next refresh broadcast is
     * skipped and the flag goes back to true.
     */
    boolean refreshable = true;
    private InfiniteScrollListener scrollListener;
    
    /**
     * Sent as SEARCH_STRING only for SEARCH feeds; setSearchString sets it before performSearch
     * runs.
     */
    private String searchString = "";
    
    protected int startPostOrdinal;
    protected boolean isLoading = false;

    /**
     * Paging values sent to the service as LASTEST_ORDINAL and LASTEST_LIKE_COUNT. Each reply
     * overwrites them, and resetListState sets both to -1 before a full reload.
     */
    protected int latestOrdinal = 0;
    protected int latestLikeCount = 0;
    ArrayList<String> pendingItems = new ArrayList<String>();
    /**
     * Item count of the last reply. Under 30 marks the last page, which drops the load-more footer
     * and clears hasMoreItems.
     */
    protected int newItemCount;
    protected boolean hasMoreItems = true;
    protected ProgressDialog waitDialog;

    /**
     * Tag of the request in flight: a UUID set by fetchPosts and cleared in onCursorLoaded after a
     * refreshed load. While it is null, GetItemsReceiver accepts any reply.
     */
    private Object requestUid;
    private AdView adView;
    /**
     * Sent to the service under the key CATAGORY, spelled as in the saved state.
     */
    private String category;

    protected ImageLoader imageLoader = ImageLoader.getInstance();

    // Broadcast receivers
    /**
	 * Get items intent received to broadcast
	 */
    protected GetItemsReceiver getItemsReceiver;
    protected RefreshCursorReceiver refreshCursorReceiver;

    protected SnappApplication app;

    // UI componants
    
    protected ListView listView;

    /**
     * Saved as IS_LIST_VIEW. setListVisible keeps it in step with the list's visibility, and
     * onCursorLoaded uses it to decide whether to show the list.
     */
    private boolean listViewMode;
    
    protected ResourceCursorAdapter adapter;
    /**
     * Set by onCreateLoader and null until the loader is first created; restartLoader and
     * RefreshCursorReceiver both check for null.
     */
    protected UserCursorLoader cursorLoader;

    /**
     * Bundle the loader is built from: the saved state, the bundle passed to loadContent, or the
     * fragment arguments.
     */
    private Bundle fragmentArgs;

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Every loader result goes through onCursorLoaded, which ignores it unless a service reply
        // has set the refreshed flag.
        onCursorLoaded(loader, cursor);

    }

    @Override
    public Loader<Cursor> onCreateLoader(int arg0, Bundle arg1) {
    	// The loader takes its query parameters from fragmentArgs, so those must be assigned
    	// before initLoader is called.
    	cursorLoader = new UserCursorLoader(getSherlockActivity(),fragmentArgs);
        return cursorLoader;

    }

    @Override
    public void onLoaderReset(Loader<Cursor> arg0) {
        // Drops the adapter's reference to a cursor the loader is about to close.
        adapter.changeCursor(null);
    }

    @SuppressWarnings("unchecked")
    public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
        // Swap the new cursor in.  (The framework will take care of closing the
        // old cursor once we return.)
        if(refreshed){
            // Clearing the tag lets GetItemsReceiver accept the next reply, whatever its
            // REQUEST_UID.
            setRequestUid(null);
            loadingView.setVisibility(View.GONE);
            // Example: a reply with NUMBER_OF_NEW_ITEMS 12 removes the load-more footer, while one
            // with 30 keeps it. A missing count becomes -1 and also removes it.
            if(newItemCount < 30){
            	if(listView.getFooterViewsCount()>0)
          listView.removeFooterView(footerView);
            }
            adapter.changeCursor(cursor);

            setListVisible(listViewMode);
            if(listViewMode){
            Handler handler = new Handler();
            // loadingDone stays true for one second after the list is shown, then LoadingDoneReset
            // clears it.
            handler.postDelayed(new LoadingDoneReset(this), 1000);}
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_snapps, container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // restoreState hands this bundle to setupFragment, which reads back only the keys it
        // checks with containsKey; IS_LIST_VIEW is read in restoreState itself.
        outState.putBoolean("IS_LIST_VIEW", listViewMode);
        outState.putString("USER_ID", userUid);
        outState.putString("POST_UID", postUid);
        outState.putString("POST_HEADER", postHeader);
        outState.putString("PHOTO_URL", photoUrl);
        outState.putString("DATE", postDate);
        outState.putString("WEB_SITE", webSite);
        outState.putInt("IMAGE_HEIGHT", imageHeight);
        outState.putInt("IMAGE_WIDTH", imageWidth);
        outState.putStringArray("HASHTAGS", hashtags);
        outState.putString("DOMAIN_UID", domainUid);
        outState.putString("POST_UID", selectedPostUid);
        outState.putString("DOMAIN_TAG", getDomainTag());
        outState.putString("DOMAIN_HEADER", domainHeader);
        outState.putInt("LATEST_ORDINAL", latestOrdinal);
        outState.putInt("LATEST_LIKE_COUNT", latestLikeCount);
        outState.putSerializable("FRAG_TYPE", fragType);
        outState.putBoolean("SERVICE_STARTED", serviceStarted);
        outState.putBoolean("IS_DOMAIN_VIEW", domainView);
        outState.putString("CATAGORY", category);

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        // The saved bundle also becomes the loader arguments, so the loader is rebuilt with the
        // saved user, type and domain values.
        fragmentArgs = savedInstanceState;
        setupFragment(savedInstanceState);
        // When SERVICE_STARTED was saved as true, the receiver is registered again so that
        // service's reply can still be handled.
        if (serviceStarted)
            registerGetItemsReceiver(false);
        listViewMode = savedInstanceState.getBoolean("IS_LIST_VIEW");
        // The list starts hidden behind the loading view until onCursorLoaded shows it.
        listView.setVisibility(View.INVISIBLE);
        // SINGLE_POST lists have no empty view (initViews leaves it null) and DOMAIN lists keep
        // theirs visible, so only the other types hide it.
        if(fragType != FeedType.SINGLE_POST && fragType != FeedType.DOMAIN)
            emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @SuppressWarnings("unchecked")
	@Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Make sure that we are currently visible
        if (isVisibleToUser) {
        	
            // firstTimeLoading makes these two feeds fetch only the first time they become
            // visible; later visibility changes do nothing.
            if (firstTimeLoading
                    && fragType == FeedType.LIKES){
                firstTimeLoading = false;
                
                	reload();

            }
            
            if (firstTimeLoading
                    && fragType == FeedType.NEAR_BY_COUNTRY){
                firstTimeLoading = false;
                reload();

            }
        }
    }

    @Override
    public void loadContent(Bundle bundle) {
        // A null bundle means a fresh start, so the fragment arguments are used.
        if(bundle == null)
            fragmentArgs = getArguments();
        else
            fragmentArgs = bundle;
        setupFragment(fragmentArgs);

        // REGISTER_RECIEVER is optional and defaults to false. When true, the fragment listens for
        // a reply to a request it did not start itself.
        if(fragmentArgs != null && fragmentArgs.containsKey("REGISTER_RECIEVER") ? fragmentArgs.getBoolean("REGISTER_RECIEVER") : false)
            registerGetItemsReceiver(false);
        listView.setVisibility(View.INVISIBLE);
        if(fragType != FeedType.SINGLE_POST && fragType != FeedType.DOMAIN)
            emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        if(pendingReload){
            restartLoader();
            pendingReload = false;
        }
        // Search feeds fetch nothing until a query is entered, so the spinner is hidden at once.
        if(fragType == FeedType.SEARCH)
            loadingView.setVisibility(View.GONE);

        
    }

    private void setupFragment(Bundle savedInstanceState) {
        // Each call builds a new progress dialog, receivers, adapter and views, so anything from
        // an earlier call is replaced, not merged.
        app = (SnappApplication) getSherlockActivity().getApplication();
        setHasOptionsMenu(true);
        setRetainInstance(false);
        
        waitDialog = new ProgressDialog(getSherlockActivity());
		waitDialog.setMessage(getResources().getString(R.string.snapp_please_wait_label));
		waitDialog.setIndeterminate(false);
		waitDialog.setCancelable(false);

        // Each key is applied only if present, so a partial bundle leaves the other fields at
        // their current values.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("USER_ID"))
                userUid = savedInstanceState
                        .getString("USER_ID");
            if (savedInstanceState.containsKey("START_POST_ORDINAL"))
                startPostOrdinal = savedInstanceState.getInt("START_POST_ORDINAL");
            if (savedInstanceState.containsKey("FRAG_TYPE"))
                fragType = (FeedType) savedInstanceState
                        .getSerializable("FRAG_TYPE");
            if (savedInstanceState.containsKey("DOMAIN_TAG"))
                setDomainTag(savedInstanceState
                        .getString("DOMAIN_TAG"));
            if (savedInstanceState.containsKey("IMAGE_HEIGHT"))
                imageHeight = savedInstanceState.getInt("IMAGE_HEIGHT", 0);
            if (savedInstanceState.containsKey("IMAGE_WIDTH"))
                imageWidth = savedInstanceState.getInt("IMAGE_WIDTH", 0);
            if (savedInstanceState.containsKey("POST_UID"))
                selectedPostUid = savedInstanceState.getString("POST_UID");
            if (savedInstanceState.containsKey("LATEST_ORDINAL"))
                latestOrdinal = savedInstanceState.getInt("LATEST_ORDINAL");
            if (savedInstanceState.containsKey("LATEST_LIKE_COUNT"))
                latestLikeCount = savedInstanceState.getInt("LATEST_LIKE_COUNT");
            if (savedInstanceState.containsKey("SERVICE_STARTED"))
                serviceStarted = savedInstanceState.getBoolean("SERVICE_STARTED");
            if (savedInstanceState.containsKey("DOMAIN_UID"))
                domainUid = savedInstanceState.getString("DOMAIN_UID");
            if (savedInstanceState.containsKey("IS_DOMAIN_VIEW"))
                domainView = savedInstanceState.getBoolean("IS_DOMAIN_VIEW");
            if (savedInstanceState.containsKey("CATAGORY"))
                category = savedInstanceState.getString("CATAGORY");
        }

        // Build the intent filter
        getPostsFilter = new IntentFilter("GET_POSTS_RESPONSE");
        getPostsFilter.addCategory(Intent.CATEGORY_DEFAULT);
        // getItemsReceiver is only created here; registerGetItemsReceiver registers it once per
        // request.
        getItemsReceiver = new GetItemsReceiver(this);

        refreshFilter = new IntentFilter("REFRESH_CURSOR_RESPONSE");
        refreshFilter.addCategory(Intent.CATEGORY_DEFAULT);
        refreshCursorReceiver = new RefreshCursorReceiver(this);

        // Stays registered until onDestroy, so refresh broadcasts reach the loader for as long as
        // the fragment lives.
        getSherlockActivity().registerReceiver(refreshCursorReceiver,refreshFilter);

            // Only USER feeds give the adapter the user id; every other type passes an empty
            // string.
            if(fragType == FeedType.USER)
            	adapter = new PostsListAdapter(getSherlockActivity(),
                            R.layout.list_row_snapps_list,
                            null,
                            fragType,
                            userUid,
                            this);
                    else{
            	adapter = new PostsListAdapter(getSherlockActivity(),
                            R.layout.list_row_snapps_list,
                            null,
                            fragType,
                            "",
                            this);}

        // initViews must run before initLoader, because onCursorLoaded works on the list, loading
        // view and footer that it sets up.
        initViews();
        
        // Loader id 0 is shared with restartLoader and onDestroy. If a loader with that id already
        // exists, initLoader reuses it instead of creating a new one.
        getLoaderManager().initLoader(0, fragmentArgs, this);
    }

    private void initViews() {

        // Inflated without a parent so it can be added to and removed from the list as a footer.
        footerView =(LinearLayout) getSherlockActivity().getLayoutInflater().inflate(R.layout.load_more_button, null);
        loadingView = getView().findViewById(R.id.list_view_progress_layout);

        listView = (ListView) getView().findViewById(R.id.items_list);
        listViewMode = true;
        scrollListener = new InfiniteScrollListener(this,ImageLoader.getInstance(),false,true);
        listView.setOnScrollListener(scrollListener);
        
        // Footer and header are added before setAdapter so the list wraps the adapter together
        // with them.
        listView.addFooterView(footerView);
        addAdsHeader(getView().findViewById(R.id.user_view_ad_layout));
        listView.setAdapter(adapter);
        // Example: a USER feed gets the retry text and the capture button, a SEARCH feed gets the
        // other empty layout, and a SINGLE_POST feed gets neither, so its emptyView stays null.
        if(fragType != FeedType.SINGLE_POST && fragType != FeedType.SEARCH){
            emptyView = getView().findViewById(R.id.list_view_empty_list_layout);
            actionButton = (Button) getView().findViewById(R.id.list_view_empty_list_button);
            actionButton.setOnClickListener(new CaptureDialogOpener(this));

            TextView retryTextView = (TextView) getView().findViewById(R.id.list_view_empty_list_text_1);
            retryTextView.setOnClickListener(new RetryClickListener(this));
            String retryText = getResources().getString(R.string.retry_loading);
            Spannable  wordtoSpan = new SpannableString(retryText );

            // The underlined blue range of the retry text comes from integer resources. It must
            // lie within the string's length, or setSpan throws.
            int retryUnderlineStart = getResources().getInteger(R.integer.retry_underline_start);
            int retryUnderlineEnd = getResources().getInteger(R.integer.retry_underline_end);

            wordtoSpan.setSpan(new UnderlineSpan(), retryUnderlineStart, retryUnderlineEnd, 0);
            wordtoSpan.setSpan(new ForegroundColorSpan(Color.BLUE), retryUnderlineStart, retryUnderlineEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            retryTextView.setText( wordtoSpan);


            listView.setEmptyView(emptyView);
        }
        if(fragType == FeedType.SEARCH){
            emptyView = getView().findViewById(R.id.list_view_empty_list_layout_1);
            listView.setEmptyView(emptyView);

        }
        adView = (AdView)getView().findViewById(R.id.user_view_ad);

        // Ads are hidden entirely when the user's setting is off; otherwise one ad request is made
        // now.
        if(!app.getUserManager().isAdsOn()) {

            adView.setVisibility(View.GONE);
        }
        else{
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        // listViewMode was set true above, so the list is shown here; restoreState and loadContent
        // hide it again right after.
        setListVisible(listViewMode);

    }

    /**
     * Moves the ad block from the layout into the list as its first row, so it scrolls with the
     * posts. Like the footer, it must be added before setAdapter. The list still finds the ad view
     * by id in its header.
     */
    private void addAdsHeader(View adsContainer) {
        ((ViewGroup) adsContainer.getParent()).removeView(adsContainer);
        listView.addHeaderView(adsContainer);
    }

    /**
     * Maps fragType to the code ContentService receives as SERVICE_TYPE_CODE. USER gives 6; SEARCH
     * gives 8 and also puts the search text and explore type on the intent; any other type gives
     * -1.
     */
    private int resolveServiceTypeCode(Intent servIntent,boolean clearTableFirst) {
        int servTypeCode = -1;
        if (fragType == FeedType.USER) {
            servTypeCode = 6;

        } else if(fragType == FeedType.SEARCH){
        	servIntent.putExtra("SEARCH_STRING", searchString);
        	servIntent.putExtra("com.Snapp.Services.ExploreType", ExploreCategory.SNAPPS);
            servTypeCode = 8;

            
        }
        return servTypeCode;
    }

    public void fetchPosts(boolean clearTableFirst) {
        // loadingDone stays true until a result is shown, and LoadingDoneReset clears it one
        // second after that.
        loadingDone = true;
        // A fresh UUID on each call means replies to earlier calls no longer match and
        // GetItemsReceiver ignores them.
        setRequestUid(UUID.randomUUID());
        // Create a new intent for receiving response and service for performing
        // the request.
        Intent servIntent = new Intent(getSherlockActivity(), ContentService.class);

        servIntent.putExtra("REQUEST_UID",getRequestUid().toString());
        int servType = resolveServiceTypeCode(servIntent,clearTableFirst);

        // Width given to the service: the screen width minus the grid spacing on both sides. For
        // example, a 720 px screen with 8 px spacing gives 704.0.
        float width = (float) (getSherlockActivity().getWindowManager()
				.getDefaultDisplay().getWidth() - (2 * getResources().getDimension(
				R.dimen.posts_grid_images_space)));

        servIntent.putExtra("SERVICE_TYPE_CODE", servType);
        servIntent.putExtra("GRID_IMAGE_WIDTH", width);


        // The LASTEST spelling matches the keys handleResponse reads from the reply.
        servIntent.putExtra("LASTEST_ORDINAL", latestOrdinal);
        servIntent.putExtra("LASTEST_LIKE_COUNT", latestLikeCount);
        servIntent.putExtra("CLEAR_TABLE_FIRST", clearTableFirst);
        servIntent.putExtra("USER_UID", userUid);
        servIntent.putExtra("CATAGORY", category);
        servIntent.putExtra("DOMAIN_UID", domainUid);
        servIntent.putExtra("POST_UID", selectedPostUid);
        servIntent.putExtra("IS_DOMAIN_VIEW", domainView);

        // The receiver is registered before startService so a fast reply is not missed.
        registerGetItemsReceiver(false);

        getSherlockActivity().startService(servIntent);

    }

    @Override
    public void onDestroy() {
        if(adView != null) adView.destroy();
    	// unregisterReceiver throws IllegalArgumentException for a receiver that is not
    	// registered. Catching it here lets the remaining cleanup be skipped without stopping
    	// super.onDestroy from running.
    	try{
        // Ignore a receiver that is not registered.
        synchronized (receiverLock) {
            if (!receiverUnregistered) {
                getSherlockActivity().unregisterReceiver(getItemsReceiver);
                receiverUnregistered = true;
            }
        }
        getSherlockActivity().unregisterReceiver(refreshCursorReceiver);
    	adapter.changeCursor(null);

        getLoaderManager().destroyLoader(0);

    	} catch(IllegalArgumentException e){
    		
    	}

        super.onDestroy();
    }


    /**
     * Returns false even for the search action, so the editor still does its default handling
     * afterwards.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Identifier of the action. This will be either the identifier you supplied,
        // or EditorInfo.IME_NULL if being called due to the enter key being pressed.

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            performSearch();
            return false;
        }

        // Return true if you have consumed the action, else false.
        return false;
    }
    protected void performSearch(){

        reload();
    }

    /**
     * Full reload: clears the list state, then fetches with CLEAR_TABLE_FIRST set to true.
     */
    public void reload() {
        resetListState();
        fetchPosts(true);


    }

    private void resetListState() {
    	// Before initViews there is no list, so nothing is reset.
    	if(listView != null){
        // Puts back the load-more footer that a short page may have removed.
        if (listView.getFooterViewsCount() == 0)
        	listView.addFooterView(footerView);

        adapter.changeCursor(null);
        
        listView.setVisibility(View.INVISIBLE);
        if(fragType != FeedType.SINGLE_POST && fragType != FeedType.DOMAIN)
            emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        // -1 is also the value handleResponse falls back to when a reply lacks these extras.
        latestOrdinal = -1;
        latestLikeCount = -1;
        loadingDone = true;
        hasMoreItems = true;
    	}

    }

    /**
     * clearState only switches the screen to the loading view. The receiver is registered either
     * way, and receiverUnregistered is set false so that handleResponse and onDestroy know to
     * unregister it.
     */
    public void registerGetItemsReceiver(boolean clearState) {

        if(clearState){
            listView.setVisibility(View.INVISIBLE);
            if(fragType != FeedType.SINGLE_POST && fragType != FeedType.DOMAIN)
                emptyView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);


        }
        synchronized (receiverLock) {
            getSherlockActivity().registerReceiver(getItemsReceiver,
                    getPostsFilter);
            receiverUnregistered = false;
        }
    }

    /**
     * Creates the loader on first use. Otherwise onContentChanged marks the existing loader's data
     * as changed, so it loads again and its result comes back through onLoadFinished.
     */
    public void restartLoader() {
        if(cursorLoader == null)
            getLoaderManager().initLoader(0, fragmentArgs, this);
        else
            cursorLoader.onContentChanged();
    }

    /**
     * Called from GetItemsReceiver, which runs on the main thread since it is registered without a
     * handler.
     */
    public void handleResponse(Intent intent) {
        try {
            serviceStarted = false;

            String reqUid = intent.getStringExtra("REQUEST_UID");

            String message = intent.getStringExtra("RETURNED_MESSAGE");
            // Missing extras become -1, and a missing count then counts as a short page.
            latestOrdinal = intent.getIntExtra("LASTEST_ORDINAL", -1);
            latestLikeCount = intent.getIntExtra("LASTEST_LIKE_COUNT", -1);
            newItemCount = intent.getIntExtra("NUMBER_OF_NEW_ITEMS", -1);
            if(newItemCount < 30)
                hasMoreItems = false;
            // refreshed must be set before the loader restarts so that onCursorLoaded treats the
            // next result as this reply's data.
            refreshed = true;
            		restartLoader();
            

            // The receiver is per request: it is unregistered after the first accepted reply and
            // registered again by the next fetch.
            synchronized (receiverLock) {
                if (!receiverUnregistered) {
                    getSherlockActivity()
                            .unregisterReceiver(getItemsReceiver);
                    receiverUnregistered = true;
                }
            }


        } catch (Exception e) {
            // Any failure while handling a reply is sent as a crash report instead of being thrown
            // out of the receiver.
            AppUtils.sendCrashReport(app, e, null);
        }

    }


    /**
     * GONE rather than INVISIBLE, so the hidden list takes up no space.
     */
    public void setListVisible(boolean visible) {
        listViewMode = visible;
        if (visible) {
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }

    }

    /**
     * Unlike reload, this starts no service; the list waits for a GET_POSTS_RESPONSE from a
     * request started elsewhere.
     */
    public void resetAndReload() {
        resetListState();

        registerGetItemsReceiver(false);
    }

    /**
     * When the fragment is not attached, the reload is deferred to loadContent through
     * pendingReload.
     */
    public void reloadWhenVisible() {
        if(!isAdded()) pendingReload = true;
        else restartLoader();
    }

    public void setNewItemCount(int newItemCount) {
        this.newItemCount = newItemCount;

    }

    public void setLatestOrdinal(int latestOrdinal) {
        this.latestOrdinal = latestOrdinal;

    }
    public void setServiceStarted(boolean running){
        this.serviceStarted = running;
    }

    public String getDomainTag() {
        return domainTag;
    }

    public void setDomainTag(String domainTag) {
        this.domainTag = domainTag;
    }
    public void setSearchString(String search){
        searchString = search;
    }
    /**
     * Typed Object. It holds the UUID from fetchPosts, which GetItemsReceiver compares as a string
     * with a reply's REQUEST_UID.
     */
    public Object getRequestUid() {
        return requestUid;
    }

    public void setRequestUid(Object requestUid) {
        this.requestUid = requestUid;
    }
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // waitDialog is created in setupFragment, so this expects setupFragment to have run; a
        // dialog still showing is cancelled on every pause.
        if(waitDialog.isShowing()){
        	waitDialog.cancel();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Posted with a one-second delay from onCursorLoaded. It keeps a reference to the fragment and
     * clears loadingDone when it runs.
     */
    static class LoadingDoneReset implements Runnable{
        final SnappsFragment fragment;
        LoadingDoneReset(SnappsFragment fragment){
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.loadingDone =false;

        }

    }

    /**
     * Registered per request by registerGetItemsReceiver. Example: with request tag abc, a reply
     * tagged abc is handled and one tagged xyz is dropped; with no tag set, both are handled.
     */
    public static class GetItemsReceiver extends BroadcastReceiver {

        final SnappsFragment fragment;
        public GetItemsReceiver(SnappsFragment fragment){
            this.fragment = fragment;
        }
        @Override
        public void onReceive(Context arg0, Intent intent) {
            String reqUid = intent.getStringExtra("REQUEST_UID");
            if(fragment.getRequestUid() == null)
                fragment. handleResponse(intent);
            else if(fragment.getRequestUid().toString().equals(reqUid))
                fragment.handleResponse(intent);

        }

    }

    /**
     * Stays registered for the fragment's lifetime. A broadcast restarts the loader only when the
     * loader exists and refreshable is true, and refreshable is then set true, so setting it false
     * skips exactly one broadcast.
     */
    public static class RefreshCursorReceiver extends
            BroadcastReceiver {
        final SnappsFragment fragment;


        public RefreshCursorReceiver(SnappsFragment fragment) {
            this.fragment = fragment;

        }

        @Override
        public void onReceive(Context arg0, Intent intent) {

            try {
                if (fragment.refreshable) {
                    if(fragment.cursorLoader != null)
                        fragment.restartLoader();
                }
                fragment.refreshable = true;
            } catch (Exception e) {
                AppUtils.sendCrashReport(fragment.app, e, null);
            }
        }

    }
}
