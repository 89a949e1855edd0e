/*
 * Reads a property from any object by reflection, matching a method named either "get"+name or
 * name itself, ignoring case.
 */
package com.android.app.lib.utils;

import java.lang.reflect.Method;

/**
 * Util for decorate the javabean. <br>
 */

public class BeanUtil {
	@SuppressWarnings({ "unchecked", "rawtypes","deprecation" })
	  public static Object getValue(Object object, String method) {  
	    Class  cls = object.getClass();  
	    // Classes with no class loader use declared methods instead of public ones; the first
	    // match in array order is invoked with no arguments, and invocation errors are rethrown as
	    // RuntimeException.
	    Method methods[] = (cls.getClassLoader()!=null) ? cls.getMethods() : cls.getDeclaredMethods();
	    for(int i=0; i<methods.length; i++) {  
	      Method m = methods[i];  
	      String name = m.getName();  
	      if (("get"+method).equalsIgnoreCase(name) || method.equalsIgnoreCase(name)){  
	        try{  
	          return m.invoke(object,new Object[]{});  
	        }  
	        catch(Exception e){  
	          throw  new RuntimeException(e);  
	        }  
	      }  
	    }  
	    return null;  
	  }


}
