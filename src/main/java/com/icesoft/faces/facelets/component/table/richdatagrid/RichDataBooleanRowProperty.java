package com.icesoft.faces.facelets.component.table.richdatagrid;

import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * A RichDataBooleanRowProperty class instance holds a class as well 
 * as the legitimate name of a boolean property of that 
 * class (ie. the class provides an is or get method 
 * for the property). If the boolean property is not 
 * legitimate, an <code>IllegalArgumentException</code> is thrown.
 */
public class RichDataBooleanRowProperty {

	protected Class clazz;
	private String property;
	private static String IS_GETTER_PREFIX = "is";
	private static String GET_GETTER_PREFIX = "get";
	private Method getter;
	
	
	public RichDataBooleanRowProperty(Class clazz, String property) {
		this.clazz = clazz;
		
		// confirmEditableRowProperty throws instead of returning false, so past this test the
		// property is known to exist on clazz.
		if (property != null && confirmEditableRowProperty(property)) {

			// The "is" form wins when both exist: for "active", isActive is tried before
			// getActive.
			if (confirmIsGetter(property) || confirmGetGetter(property)) {
				this.property = property;
			}
		}
	}

	protected Boolean callBooleanRowPropertyGetter(Object row) {
		try {
			// The result is cast to Boolean, so the getter must return boolean or Boolean.
			// Reflection failures are rethrown as IllegalArgumentException.
			return (Boolean)getter.invoke(row);
		}
		catch (IllegalAccessException iae) {
			throw new IllegalArgumentException(this.getClass().getSimpleName() +
					" IllegalAccessException thrown calling editableRowProperty getter");
		}
		catch (InvocationTargetException ite) {
			throw new IllegalArgumentException(this.getClass().getSimpleName() +
			" InvocationTargetException thrown calling editableRowProperty getter");
		}
	}

	private boolean confirmEditableRowProperty(String property) {
		boolean isConfirmed = false;
		PropertyDescriptor[] propertyDescs = PropertyUtils.getPropertyDescriptors(clazz);
		for (int i = 0; i < propertyDescs.length; i++) {
			if (propertyDescs[i].getName().equals(property)) {
				isConfirmed = true;
				break;
			}	
		}

		if (!isConfirmed) {
			throw new IllegalArgumentException(this.getClass().getSimpleName()
					+ " must be initialized with a valid property String");
		}

		return isConfirmed;
	}

	private boolean confirmIsGetter(String property) {
		String propertyCapitalized = Character.toUpperCase(property.charAt(0))
				+ property.substring(1);

		Class[] types = new Class[0];
		String propertyMethodName = IS_GETTER_PREFIX + propertyCapitalized;
		try {
			
			// getMethod finds only public methods, inherited ones included, that take no
			// arguments.
			getter = clazz.getMethod(propertyMethodName, types);
			return true;
		} catch (NoSuchMethodException nsme) {
			// no exception here, so that the get prefix can be tried next
			return false;
		}
	}

	private boolean confirmGetGetter(String property) {
		String propertyCapitalized = Character.toUpperCase(property.charAt(0))
		+ property.substring(1);

		Class[] types = new Class[0];
		String propertyMethodName = GET_GETTER_PREFIX + propertyCapitalized;
		try {
			getter = clazz.getMethod(propertyMethodName, types);
			return true;
		} catch (NoSuchMethodException nsme) {
			// This is reached only after the "is" form failed, so no getter of either form exists.
			throw new IllegalArgumentException(this.getClass().
					getSimpleName() + " property getter not found");
		}
	}

	
}
