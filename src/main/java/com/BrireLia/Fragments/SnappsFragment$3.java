package com.BrireLia.Fragments;

/**
 * Clears loadingDone one second after a load shows the list.
 */
class SnappsFragment$3 implements Runnable{
	final SnappsFragment fragment;
	SnappsFragment$3(SnappsFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.loadingDone =false;
		
	}
	
}
