/*
 * Reads and writes bean properties by name through reflection, converting values to and from the
 * text form used for AAI attributes. getFieldValue and setAaiFormattedFieldValue both index the
 * object's public methods by name, derive a get or set method name from the property name, and
 * invoke that method. getAaiFormattedFieldValue uses getFieldValue and then formats the result. A
 * missing method, or an exception thrown by the invoked method, is rethrown as
 * IllegalArgumentException, and an access failure as SecurityException.
 */
package isvu.util.aai.helpers;

import isvu.util.aai.model.StavkaKataloga;

import java.beans.Introspector;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class ClassUtils {

	public static final String GETTER_PREFIX="get";
	public static final String SETTER_PREFIX="set";
	
    private static Logger logger = Logger.getLogger(ClassUtils.class);
    
	/**
	 * The result is picked in this order. A null datumIstekaTemPov gives "NONE" and any other null
	 * stays null. A char array becomes a String, and a Date becomes eight digits as yyyyMMdd. For
	 * spol, "M" gives "1", "Ž" gives "2" and any other value gives null. Everything else uses
	 * toString.
	 */
	public static String getAaiFormattedFieldValue(String fieldName, Object obj)
		throws IllegalArgumentException, SecurityException {
		
		String vrijednost = null;		
		Object returnValue = getFieldValue(fieldName, obj);	
				
		// This check must come before the general null test, or a null datumIstekaTemPov would
		// return null instead of "NONE".
		if("datumIstekaTemPov".equals(fieldName) && returnValue == null) vrijednost	= "NONE";
		else if (returnValue == null) vrijednost = null;
		else if(returnValue.getClass().isInstance(new char[0])) vrijednost = new String((char[]) returnValue);
		else if(returnValue instanceof Date) vrijednost = new SimpleDateFormat("yyyyMMdd").format((Date)returnValue);
		else if(fieldName.equals("spol")) {
			// The comparison uses equals against a String, so a Character 'M' would not match and
			// spol would come back null.
			if(returnValue.equals("M")) vrijednost = "1";
			else if (returnValue.equals("Ž")) vrijednost = "2";
		} else vrijednost = returnValue.toString();

		return vrijednost;
	}	
		
		/**
		 * Dohvati property po imenu pomoću reflection-a.
		 * @param fieldName naziv property-a
		 * @return property
		 */
		public static Object getFieldValue(String fieldName, Object obj)
			throws IllegalArgumentException, SecurityException {
			

		    // The map is keyed by name alone, so overloaded methods overwrite each other and
		    // whichever getMethods lists last is kept.
		    Method[] methods = obj.getClass().getMethods();
		    Map methodMap = new HashMap();
		    for (int j = 0; j < methods.length; j++){
		      Method method = methods[j];
		      methodMap.put(method.getName(), method);
		    }
		            
		    // pretvaramo ime property-a u java-konvencionalni naziv (user.manifestedFirstName -> User.getManifestedFirstName())
		     String lowerFieldName = Introspector.decapitalize(fieldName);
		     // Example: "DatumRodjenja" decapitalizes to "datumRodjenja", then its first letter is
		     // raised again, giving getDatumRodjenja. decapitalize leaves names that start with
		     // two capitals unchanged. An empty name makes charAt(0) throw
		     // StringIndexOutOfBoundsException.
		     String javaFieldName = new String (new char[] {lowerFieldName.charAt(0)}).toUpperCase() + lowerFieldName.substring(1);
		     
		     String javaGetterName = GETTER_PREFIX + javaFieldName;
		     
		     if (logger.isDebugEnabled())
		    	 logger.debug("Ime java gettera koji ce biti pozvan: " + javaGetterName);
		    	 
		     Object returnValue= null;
		    // ako postoji get metoda za property, invokati je i vratiti rezultat
		    if (methodMap.containsKey(javaGetterName)) {
		          Method m = (Method) methodMap.get(javaGetterName);
		          try {
		            // A null argument array suits a no-argument getter. A same-named method that
		            // needs parameters makes invoke throw IllegalArgumentException.
		            returnValue = m.invoke(obj, (Object[]) null);
			        return returnValue;
		          } catch (IllegalAccessException e) {
			          if(logger.isDebugEnabled()) logger.debug("Invokacija get metode nije uspjela.", e);
			          throw new SecurityException(e.getMessage());
		          } catch (InvocationTargetException e) {
			          if(logger.isDebugEnabled()) logger.debug("Invokacija get metode nije uspjela.", e);
			          // The cause is the exception the getter itself threw, and only its message
			          // is kept.
			          throw new IllegalArgumentException(e.getCause().getMessage());
		          }
		    } else {
			     if (logger.isDebugEnabled())
			    	 logger.debug("Ne postoji get metoda za property " + fieldName + "!");
			     throw new IllegalArgumentException("Ne postoji get metoda za property " + fieldName + "!");
		    }
		}
			
	/**
	 * The setter's single parameter type decides how fieldValue is converted. Any other parameter
	 * count is rejected.
	 */
	public static void setAaiFormattedFieldValue(String fieldName, Object fieldValue, Object obj)
	throws IllegalArgumentException, SecurityException {
		
	    Method[] methods = obj.getClass().getMethods();
	    Map methodMap = new HashMap();
	    for (int j = 0; j < methods.length; j++){
	      Method method = methods[j];
	      methodMap.put(method.getName(), method);
	    }
	            
	    // pretvaramo ime property-a u java-konvencionalni naziv (user.manifestedFirstName -> User.setManifestedFirstName())
	     String lowerFieldName = Introspector.decapitalize(fieldName);
	     String javaFieldName = new String (new char[] {lowerFieldName.charAt(0)}).toUpperCase() + lowerFieldName.substring(1);
	     String javaSetterName = SETTER_PREFIX + javaFieldName;
	     
	    // ako postoji set metoda za property, vrijednost se pretvara u tip parametra i invoka se set metoda
	    if (methodMap.containsKey(javaSetterName)) {
	          Method m = (Method) methodMap.get(javaSetterName);
	          try {
	        	  Class[] classes = m.getParameterTypes();
	        	  // ne podrzavamo veci broj parametara od jednog u set metodama
	        	  if(classes.length != 1) {
	        		  throw new IllegalArgumentException("set metoda može primiti točno jedan parametar!"); 
	        	  }
	        	  Class paramClass = classes[0];
	        	  
		        // isInstance(new Date()) is also true for a supertype such as Object, so an Object
		        // parameter takes the date-parsing path. The string must be yyyyMMdd.
		        // SimpleDateFormat is lenient by default, so month 13 rolls into the next year
		        // instead of failing.
		        if(paramClass.isInstance(new Date())) {
	        		Date vrijednost = new SimpleDateFormat("yyyyMMdd").parse(fieldValue.toString());
		        	m.invoke(obj, vrijednost); 
		        }
		        else if(paramClass.isInstance(new char[0])) m.invoke(obj, (char[])fieldValue);
		        else if(paramClass.isInstance(StavkaKataloga.getInstance("",0))) {
		        	StavkaKataloga sk = StavkaKataloga.getInstance(fieldValue.toString(),0);
		        	m.invoke(obj, sk);
		        }		        	
	        	else m.invoke(obj, (String)fieldValue);
		        return;
	          } catch (IllegalAccessException e) {
		        if(logger.isDebugEnabled()) logger.debug("Invokacija set metode nije uspjela.", e);
		        throw new SecurityException(e.getMessage());	          	
	          } catch (InvocationTargetException e) {
		        if(logger.isDebugEnabled()) logger.debug("Invokacija set metode nije uspjela.", e);
		        throw new IllegalArgumentException(e.getCause().getMessage());
	          } catch (ParseException e) {
			      if(logger.isDebugEnabled()) logger.debug("Invokacija set metode nije uspjela.", e);
			      throw new IllegalArgumentException(e.getMessage());
	          }
	    } else {
		     if (logger.isDebugEnabled())
		    	 logger.debug("Ne postoji set metoda za property " + fieldName + "!");
		     throw new IllegalArgumentException("Ne postoji set metoda za property " + fieldName + "!");
	    }

	}
		

}
