/*
 * Subtype of UserBase that declares no members of its own.
 */
package com.BrireLia.BusinessLogic;

public class ConnectedUserObject extends UserBase {
}
