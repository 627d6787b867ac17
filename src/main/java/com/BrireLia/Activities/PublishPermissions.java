/*
 * A list prefilled with two Facebook publish permission names.
 */
package com.BrireLia.Activities;

import java.util.ArrayList;

class PublishPermissions extends ArrayList<String> {
    PublishPermissions() {
        add("publish_actions");
        add("publish_stream");
    }
}
