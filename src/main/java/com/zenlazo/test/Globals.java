/*
 * Exposes one flag, isOvld, which always returns false.
 */
package com.zenlazo.test;

public class Globals {
    
	public boolean isOvld() {
       return false;
  	}
}
