/*
 * Defines a table layout by registering named fields in a fixed order and declaring dc and uid as
 * the composite primary key. Everything happens in the constructor, so each new instance carries
 * the full field list; no rows are read or written here.
 */
package isvu.util.aai.wrapper;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;


public class VirtualIDTable extends DbTable {
	
	public VirtualIDTable() {

		setName("unbound");
		
		
		// Fields are registered in the order they are added, and the field name is the second
		// constructor argument. The third argument is false only for dc, uid, ime, prezime, JMBG,
		// hrEduPersonOIB and hrEduPersonUniqueID; every other field passes true.
		addDbField(new DbField(1,"dc", false, 50, 0, true) );
		addDbField(new DbField(1,"uid", false, 50, 0, true) ); 
		addDbField(new DbField(1,"ime", false, 40, 0, true) ); 
		addDbField(new DbField(1,"prezime", false, 40, 0, true) ); 
		addDbField(new DbField(1,"userPassword", true, 30, 0, true) );
		addDbField(new DbField(1, "JMBG", false, 13, 0, true));	
		addDbField(new DbField(1, "JMBAG", true, 10, 0, true) );
		addDbField(new DbField(1, "MBZ", true, 30, 0, true) );
		addDbField(new DbField(1, "passportNo", true, 20, 0, true) );
		addDbField(new DbField(1, "localNo", true, 20, 0, true) );
		addDbField(new DbField(1, "hrEduPersonOIB", false, 11, 0, true) );
		addDbField(new DbField(1, "hrEduPersonUniqueID", false, 100, 0, true) );
		
		// Fields o and ou, and every later field built the same way, use the twelve-argument
		// constructor with a first argument of 1111 and a null last argument. All other fields use
		// the six-argument form with a first argument of 1.
		addDbField( new DbField(1111, "o", true, 250, 0, 0, false, 0, 0, 0, false, null) );
		addDbField( new DbField(1111, "ou", true, 120, 0, 0, false, 0, 0, 0, false, null) );
		
		addDbField(new DbField(1, "postalAddress", true, 100, 0, true));
		addDbField(new DbField(1, "postalCode", true, 30, 0, true));
		addDbField(new DbField(1, "l", true, 30, 0, true) ); 
		addDbField(new DbField(1, "street", true, 40, 0, true));
		addDbField(new DbField(1111, "roomNumber", true, 20, 0, 0, false, 0, 0, 0, false, null) ); 
		addDbField(new DbField(1111, "telephoneNumber", true, 20, 0, 0, false, 0, 0, 0, false, null) );
		addDbField(new DbField(1111, "hrEduPersonExtensionNumber", true, 20, 0, 0, false, 0, 0, 0, false, null)); 
		addDbField(new DbField(1111, "facsimileTelephoneNumber", true, 20, 0, 0, false, 0, 0, 0, false, null)) ; 
		addDbField(new DbField(1111, "mobile", true, 20, 0, 0, false, 0, 0, 0, false, null) ); 
		addDbField(new DbField(1111, "mail", true, 100, 0, 0, false, 0, 0, 0, false, null) );
		addDbField(new DbField(1111, "homePostalAddress", true, 100, 0, 0, false, 0, 0, 0, false, null) ); 
		addDbField(new DbField(1111, "homeTelephoneNumber", true, 20, 0, 0, false, 0, 0, 0, false, null) ); 
		addDbField(new DbField(1111, "labeledURI", true, 100, 0, 0, false, 0, 0, 0, false, null) );
		
		addDbField(new DbField(1, "hrEduPersonGender", true, 20, 0, true)); 
		addDbField(new DbField(1, "hrEduPersonDateOfBirth", true, 20, 0, true));
		addDbField(new DbField(1, "hrEduPersonProfessionalStatus", true, 90, 0, true));
		addDbField(new DbField(1, "hrEduPersonAcademicStatus", true, 100, 0, true));
		addDbField(new DbField(1, "hrEduPersonScienceArea", true, 30, 0, true));
		addDbField(new DbField(1, "hrEduPersonTitle", true, 50, 0, true));
		addDbField( new DbField(1111, "hrEduPersonAffiliation", true, 30, 0, 0, false, 0, 0, 0, false, null) );
		addDbField( new DbField(1, "hrEduPersonPrimaryAffiliation", true, 30, 0, true) );
		addDbField( new DbField(1, "hrEduPersonExpireDate", true, 30, 0, true) );
		addDbField( new DbField(1111, "hrEduPersonStaffCategory", true, 30, 0, 0, false, 0, 0, 0, false, null) );
		addDbField( new DbField(1111, "hrEduPersonRole", true, 50, 0, 0, false, 0, 0, 0, false, null) );
		addDbField( new DbField(1111, "hrEduPersonGroupMember", true, 50, 0, 0, false, 0, 0, 0, false, null) );
		addDbField( new DbField(1111, "hrEduPersonCommURI", true, 100, 0, 0, false, 0, 0, 0, false, null) );
		
		addDbField( new DbField(1111, "hrEduPersonPrivacy", true, 50, 0, 0, false, 0, 0, 0, false, null) );
		addDbField( new DbField(1111, "cn", true, 80, 0, 0, false, 0, 0, 0, false, null) );
		
		addDbField(new DbField(1, "hrEduPersonStudentCategory", true, 80, 0, true));
		addDbField(new DbField(1, "hrEduPersonHomeOrg", true, 40, 0, true));
		
		// The key names match fields added above; with both dc and uid as key parts, rows are told
		// apart by the pair, so the same uid may appear under different dc values.
		addPrimKey("dc");
		addPrimKey("uid");
	}

}
