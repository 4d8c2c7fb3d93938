/*
 * Mutable record of one contact's name and number with two boolean flags, plus public string
 * constants usable as keys.
 */
package com.torterio.pro.simcontacts.model;

public class ContactItem {

	public String name;
	public String number;
	public boolean selected;
	public boolean showOperation;
	
	public static final String NUMBER = "number";
	public static final String NAME = "name";
	public static final String TAG = "tag";
	public static final String NEW_NUMBER = "newNumber";
	public static final String NEW_TAG = "newTag";

}
