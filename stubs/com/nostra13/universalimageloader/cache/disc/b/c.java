// Stands in for the obfuscated name the app calls for universal-image-loader's
// Md5FileNameGenerator; the real UIL 1.9.5 class does the work.
package com.nostra13.universalimageloader.cache.disc.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c extends Md5FileNameGenerator {
}
