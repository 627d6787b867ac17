/*
 * An empty class with no fields or methods, holding no data.
 */
package com.BrireLia.BusinessLogic;

public class PlaceholderData {
}
