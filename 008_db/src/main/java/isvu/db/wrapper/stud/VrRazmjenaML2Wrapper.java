package isvu.db.wrapper.stud;

import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.VrRazmjenaMLWrapper;
import isvu.db.wrapper.basic.VrRazmjenaWrapper;

import java.sql.SQLException;

/**
 * Multi-language wrapper for Exchange type.
 * 
 * @see isvu.db.wrapper.basic.VrRazmjenaWrapper
 */
public class VrRazmjenaML2Wrapper extends VrRazmjenaWrapper {
	
	/**
     * Reads existing fields and manipulates their properties. 
     * Calls the private method {@link #setMLFields()} which assembles all 
     * multi-lingual fields or adds new, language dependent, fields to the 
     * wrapper, freeing the programmer from having to manage separate wrapper 
     * fields for every language.
     */
	public void setReferences() {
		// managing translatable fields
		setMLFields();
        
        // default references
        super.setReferences();
	}
	
	/**
	 * This method assembles all fields to its language variants. These 
     * inherited fields will be initialized in the wrapper. 
     */
	private void setMLFields() {
		// Guards against adding duplicate language fields when setReferences() runs more than
		// once.
		if(mlFieldsAreSet) return;
		
		// building multilanguage fields collection
		prefixList.add("nazML");

		// setting default translatable fields
		setDefaultLanguageFields(
				new WrapperField[] {
						nazVrRazmjena
						});
		
		// setting a language wrapper
		setLanguageWrapper(new VrRazmjenaMLWrapper(getLanguageWrapperExpandConstraint()));
		
		// read list of languages
		hr.fer.zpm.db.wrapper.DbCursor languagesCursor = new hr.fer.zpm.db.wrapper.DbCursor();
		hr.fer.zpm.db.wrapper.WrapperField oznJezik = new hr.fer.zpm.db.wrapper.CharField();
		hr.fer.zpm.db.wrapper.WrapperField nazJezik = new hr.fer.zpm.db.wrapper.CharField();
		int languageRow = 0;
		try {
			// In default-only mode, only rows with defJezik = 'D' are read; otherwise all
			// languages are read, ordered by defJezik then rbr.
			if(isOnlyDefaultLanguageFields()){
				languagesCursor.openAndRelease(
					"SELECT oznJezik, nazJezik " +
					" FROM jezik " +
					" WHERE defJezik = 'D'",
					new hr.fer.zpm.db.wrapper.WrapperField[] {oznJezik, nazJezik});
			} else {
				languagesCursor.openAndRelease(
						"SELECT oznJezik, nazJezik, rbr, defJezik " +
						" FROM jezik " +
						" ORDER BY defJezik, rbr",
						new hr.fer.zpm.db.wrapper.WrapperField[] {oznJezik, nazJezik});
			}
			// add wrapper field for each row
			while(languagesCursor.fetchNext()) {
                keysML.add(oznJezik.getString());
                // Field names are prefix plus row index, e.g. nazML_0, nazML_1; only the first,
                // index 0, gets false for this flag, the rest get true.
                hr.fer.zpm.db.wrapper.CharField cf = new hr.fer.zpm.db.wrapper.CharField(this, (String)prefixList.get(0)+"_"+languageRow, "", "", 255, 0, (languageRow == 0) ? false : true, true);
            	// The language code is inserted directly into the SQL text as a literal.
            	cf.setSqlExpressionSubquery("(SELECT nazVrRazmjena FROM vrRazmjenaML WHERE vrRazmjenaML.sifVrRazmjena = --table--.sifVrRazmjena AND vrRazmjenaML.oznJezik = '"+oznJezik.getFormatted()+"')");
            	addWrapperField(cf);
                wfieldsML.add(cf);
                cf.setLongName(nazJezik.getString());
                languageRow++;
			}
		} catch (SQLException e) {
			// On a failed query the error is only printed; fields added before the failure remain,
			// and numberOfLanguages counts just those.
			e.printStackTrace();
		}
		
		// set the number of languages
		numberOfLanguages = languageRow;

		// Set even after an SQLException, so a failed read is not retried on a later call.
		mlFieldsAreSet = true;
	}

    public VrRazmjenaML2Wrapper(String name)
    {
		super(name);
		// Passes the inherited toolkit and connection back in after the superclass constructor has
		// run.
		setDatabaseToolkitAndConnection(toolkit, connection);
	}

    public VrRazmjenaML2Wrapper(RowWrapperExpandConstraint expandConstraint)
    {
		super(expandConstraint);
	}

    public VrRazmjenaML2Wrapper()
    {
	}
}
