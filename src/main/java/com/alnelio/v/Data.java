/*
 * Holds one contact's name and number, filled by DataSource.getAllData and shown by
 * DataArryAdpter.
 */
package com.alnelio.v;

public class Data {
	public String name;
	public String number;
}
