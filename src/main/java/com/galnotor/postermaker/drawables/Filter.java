/*
 * Filter part of a saved NameArt; it declares no fields.
 */
package com.galnotor.postermaker.drawables;

public class Filter {

}
