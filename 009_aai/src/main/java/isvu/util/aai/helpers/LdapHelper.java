package isvu.util.aai.helpers;

import hr.fer.zpm.common.DoubleHashMap;

import java.util.Iterator;
import java.util.Map;

/**
 * Pomocni objekt koji služi za prijevod između imena atributa u aplikaciji i LDAP atributa.
 * Za svako ime property-a postoji LDAP ime i informacija (<code>Boolean</code>)
 * koja označava da li se property postavlja jedino pri stvaranju.
 */
public class LdapHelper {

	private DoubleHashMap ldapNames;

	public void init(DoubleHashMap ldapMap) {
		this.ldapNames = ldapMap;
	}
	
	
	public String getLdapName(String fieldName) throws IllegalArgumentException{
	    if(!ldapNames.containsKey(fieldName)) throw new IllegalArgumentException("Ne postoji property "+fieldName); 
		return ldapNames.getFirst(fieldName).toString();
	}
	
	public boolean containsAttribute(String attName) {
		return ldapNames.getFirstMap().containsValue(attName);
	}
	
	
	/**
	 * Reverse lookup from an LDAP name to a property. If several properties share one LDAP name,
	 * the last one iterated wins, and the HashMap order decides which that is.
	 */
	public String getFieldName(String ldapName) throws IllegalArgumentException{
		Map ldapMap = ldapNames.getFirstMap();
		String fieldName = null;
		
		if(ldapMap.containsValue(ldapName)) {
   		    // za hrEduPersonUniqueNumber se ne vraca ime property-a
			if("hrEduPersonUniqueNumber".equals(ldapName)) return null;
		    Iterator it = ldapMap.entrySet().iterator();
		    while(it.hasNext()) {
			  Map.Entry entry = (Map.Entry)it.next();
			  if(entry.getValue().equals(ldapName)) fieldName = entry.getKey().toString();
		    }
		    return fieldName;
		}
				
		else throw new IllegalArgumentException("Ne postoji property čije je LDAP ime = "+ldapName);
	}
	
	public boolean isInitial(String fieldName) {
		boolean initial = false;
		// Unknown properties are treated as not initial-only.
		if(ldapNames.containsKey(fieldName)) return ((Boolean)ldapNames.getSecond(fieldName)).booleanValue();
		return initial;
	}
	
}
