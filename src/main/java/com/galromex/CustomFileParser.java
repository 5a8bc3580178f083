/*
 * Holds only a log tag constant; the class declares no other members.
 */
package com.galromex;

public class CustomFileParser {

    private static final String TAG = "CSV Parser";

}
