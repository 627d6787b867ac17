package com.BrireLia.Fragments;

/**
 * Clears loadingDone on its fragment when run.
 */
class SnappsFragment$4 implements Runnable{
    SnappsFragment fragment;

    @Override
    public void run() {
        fragment.loadingDone =false;

    }

}
