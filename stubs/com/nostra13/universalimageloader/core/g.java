// Stands in for the obfuscated name the app calls for universal-image-loader's
// ImageLoaderConfiguration.Builder, with its short method names; hands each call on to the real
// UIL 1.9.5 builder.
package com.nostra13.universalimageloader.core;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class g {

	private final ImageLoaderConfiguration.Builder builder;

	public g(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	// threadPoolSize
	public g a(int threadPoolSize) {
		builder.threadPoolSize(threadPoolSize);
		return this;
	}

	// threadPriority
	public g b(int threadPriority) {
		builder.threadPriority(threadPriority);
		return this;
	}

	// denyCacheImageMultipleSizesInMemory
	public g a() {
		builder.denyCacheImageMultipleSizesInMemory();
		return this;
	}

	// diskCache
	public g a(DiskCache diskCache) {
		builder.diskCache(diskCache);
		return this;
	}

	// memoryCache
	public g a(MemoryCache memoryCache) {
		builder.memoryCache(memoryCache);
		return this;
	}

	// diskCacheFileNameGenerator
	public g a(FileNameGenerator fileNameGenerator) {
		builder.diskCacheFileNameGenerator(fileNameGenerator);
		return this;
	}

	// tasksProcessingOrder
	public g a(QueueProcessingType type) {
		builder.tasksProcessingOrder(type);
		return this;
	}

	// build
	public f b() {
		return new f(builder.build());
	}
}
