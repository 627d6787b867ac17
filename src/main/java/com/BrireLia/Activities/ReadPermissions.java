/*
 * A list prefilled with the single Facebook read permission, email.
 */
package com.BrireLia.Activities;

import java.util.ArrayList;

class ReadPermissions extends ArrayList<String> {
    ReadPermissions() {
        add("email");
    }
}
