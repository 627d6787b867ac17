/*
 * Static Facebook login settings: read and publish permission lists and the login button's
 * resource id.
 */
package com.BrireLia.Activities;

import com.BrireLia.R;

import java.util.List;

public class LoginPermissions {
    public static List<String> readPermissions = new ReadPermissions();
    public static List<String> publishPermissions = new PublishPermissions();
    public static int buttonId = R.id.facebook_login_button;
}
