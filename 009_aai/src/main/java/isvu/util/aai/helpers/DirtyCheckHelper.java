package isvu.util.aai.helpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Helper for implementing <code>DirtyAware</code>.
 * @see DirtyAware
 */
public class DirtyCheckHelper  implements DirtyAware {
	/**
	 * Tracks the dirty status of each field in dirtyFields. Fields that were set as added or
	 * changed before the last reset are kept in initialSetFields.
	 */
	private static Logger logger = Logger.getLogger(DirtyCheckHelper.class);
	private Map dirtyFields = new HashMap();
	// svi property koji su bili na kraju postavljeni su stavljeni u ovu listu
	private List initialSetFields = new ArrayList();
	private Collection allFields = null;
	
	public DirtyCheckHelper(Collection fields) {
		this.allFields = fields;
	}

	public String[] getAllFields() {
		// Throws if the helper was built with a null collection.
		return (String[])allFields.toArray(new String[] {});
	}

	/**
	 * Resets dirty checking state for this attribute bean. From now on, state will be represented as state 
	 * with dirty checking state.
	 */
	public void resetDirtyChecking() {
		// sve postojece dirty polje staviti u prethodno postavljene property-je
		// i izbrisati sve iz mape dirty polja
	  Iterator iter = dirtyFields.entrySet().iterator();
	  while (iter.hasNext()) {
	    Map.Entry entry = (Map.Entry)iter.next();
	    // Only DODAN and MIJENJAN fields count as previously set. Later nulling of such a field is
	    // then recorded as BRISAN rather than ISTI.
	    if(((Integer)entry.getValue()).intValue() == DirtyAware.DODAN || ((Integer)entry.getValue()).intValue() == DirtyAware.MIJENJAN) initialSetFields.add(entry.getKey());
	    else while (initialSetFields.remove(entry.getKey()));
	  }
	  // Replacing the map makes isDirty return false until the next change.
	  dirtyFields = new HashMap(); 
	}

	/**
	 * This method returns <code>true</code> if field value(s) were somewhere changed since attribute set
	 * creation or last invocation of resetDirtyChecking().
	 * @return <code>true</code> if attribute set is dirty
	 */
	public boolean isDirty() {
		Iterator iter = dirtyFields.entrySet().iterator();
		while(iter.hasNext()) {
			Map.Entry entry = (Map.Entry)iter.next();
			// A field explicitly set to null that was never set before is stored as ISTI and does
			// not make the set dirty.
			if(((Integer)entry.getValue()).intValue() != DirtyAware.ISTI) return true;
		}
		return false;
	}


	
	
	/**
	 * A non-null value always gives MIJENJAN. A null value gives BRISAN, unless the field was
	 * never set before, in which case it is ISTI. During initial loading a null value is always
	 * BRISAN.
	 */
	public void setFieldDirty(String fieldName, Object fieldValue, boolean initial) {		
		if(!initial) {
		// ako se postavlja vrijednost razlicita od null, polje se oznacava kao MIJENJAN
			if(fieldValue != null) {
				if(dirtyFields.containsKey(fieldName) || initialSetFields.contains(fieldName))		
					dirtyFields.put(fieldName, new Integer(MIJENJAN));
				else dirtyFields.put(fieldName, new Integer(MIJENJAN));
			// ako postavljam na null, onda je BRISAN, osim ako polje prije nije bilo postavljeno, tada je ISTI
			} else {
				if(!dirtyFields.containsKey(fieldName) && !initialSetFields.contains(fieldName)) 
					dirtyFields.put(fieldName, new Integer(DirtyAware.ISTI));
				else dirtyFields.put(fieldName, new Integer(DirtyAware.BRISAN));
			}			
		} else {
			// ako se property postavlja za inicijalno punjenje i attr je razlicit od null,
			// onda stavi da je MIJENJAN
			if(fieldValue != null) {
				dirtyFields.put(fieldName, new Integer(MIJENJAN));
			// ako se property setta kako BRISAN
			} else {
				dirtyFields.put(fieldName, new Integer(BRISAN));
			}
		}
		
	}

	/**
	 * This method returns names of all fields that have dirty values.
	 * @return list of names of all fields that have dirty values
	 */
	public String[] getDirtyFieldNames() {
		// Returns null only when the map is empty. If every entry is ISTI, the result is an empty
		// array.
		if(dirtyFields.size() > 0) {
			List names = new ArrayList();
			int i = 0;
			Iterator iter = dirtyFields.entrySet().iterator();
			while(iter.hasNext()) {
				Map.Entry element = (Map.Entry)iter.next();
				//dodati samo one koji nisu bih netaknuti
				if(((Integer)element.getValue()).intValue() != DirtyAware.ISTI) 
				names.add((String)element.getKey());
			}
			return (String[])names.toArray(new String[names.size()]);
		}
		return null;	
	}
	
	public int getFieldStatus(String fieldName) {
	  if(dirtyFields.containsKey(fieldName)) return ((Integer)dirtyFields.get(fieldName)).intValue();	
	  else return DirtyAware.NEPOZNAT;
	}
}
