/*
 * Maps one person's AAI virtual identity onto the row-wrapper framework, so a form can edit
 * directory attributes through the same field objects used for database rows. The constructor sets
 * up the wrapper and builds an AAI manager from the configured user and a cached service locator.
 * update then finds the person in AAI by the first present key (uid, OIB, JMBG, JMBAG, then name).
 * It copies the editable field values onto the matching virtual ID and the person's affiliation,
 * and sends the change through that manager. Validation and locking hooks report success without
 * checks, and a separate helper counts matching rows in the local osoba and stud tables.
 */
package isvu.util.aai.wrapper;

import hr.fer.zpm.app.standalone.db.AppConnectionController;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.MultiValueField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.util.aai.model.AAIOrganizacijskaJedinica;
import isvu.util.aai.model.Osoba;
import isvu.util.aai.model.StavkaKataloga;
import isvu.util.aai.model.VirtualID;
import isvu.util.aai.service.AAIException;
import isvu.util.aai.service.AAIManager;
import isvu.util.aai.service.AAIManagerFactory;
import isvu.util.aai.service.AAIManagerFactoryImpl;
import isvu.util.aai.service.AAIUser;
import isvu.util.aai.service.AosiWsProxyLocatorCache;
import isvu.util.aai.service.AosiWsProxyLocatorImpl;
import isvu.util.aai.service.DohvatOdgovor;
import isvu.util.aai.service.ServiceStatus;
import isvu.util.aai.service.ZahtjevZaVirtualIdStatus;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Holds one virtual ID row; the inherited RowWrapper machinery works with the public fields below,
 * while update writes through the AAI manager rather than the table.
 */
public class VirtualIDWrapper extends RowWrapper{
	
		/**
		 * Assigned at the end of the constructor's try block, so it stays null when AAI
		 * initialization throws; update and pronadjiOsobu call it directly.
		 */
		public AAIManager aaiManager;

	    /**
	     * CharField fields carry one value each, MultiValueField fields a set of values. In update
	     * each multi-valued field is written to the AAI attribute named by a string literal equal
	     * to the field name, so renaming a field means changing that literal too.
	     */
	    public CharField dc;
	    public CharField uid; 
	    public CharField ime;
	    public CharField prezime;
	    public CharField JMBG;
	    public CharField JMBAG;
	    public MultiValueField cn;
	    public CharField userPassword; 
	    public CharField MBZ;
	    public CharField passportNo;
	    public CharField localNo;
	    public CharField hrEduPersonOIB;
	    public CharField hrEduPersonUniqueID;
	    public MultiValueField ou; 
	    public MultiValueField o; 
	    public CharField hrEduPersonHomeOrg;
	    public CharField postalAddress;
	    public CharField postalCode;
	    public CharField l;
	    public CharField street; 
	    public MultiValueField roomNumber;
	    public MultiValueField telephoneNumber;
	    public MultiValueField hrEduPersonExtensionNumber;
	    public MultiValueField facsimileTelephoneNumber;
	    public MultiValueField mobile; 
	    public MultiValueField mail;
	    public CharField hrEduPersonGender;
	    public CharField hrEduPersonDateOfBirth;
	    public CharField hrEduPersonProfessionalStatus;
	    public CharField hrEduPersonAcademicStatus;
	    public CharField hrEduPersonScienceArea;
	    public CharField hrEduPersonTitle;
	    public MultiValueField hrEduPersonAffiliation; 
	    public CharField hrEduPersonPrimaryAffiliation;
	    public CharField hrEduPersonStudentCategory;
	    public CharField hrEduPersonExpireDate; 
	    public MultiValueField hrEduPersonStaffCategory;
	    public MultiValueField hrEduPersonRole; 
	    public MultiValueField homePostalAddress;
	    public MultiValueField homeTelephoneNumber;
	    public MultiValueField labeledURI;
	    public MultiValueField jpegPhoto;
	    public MultiValueField hrEduPersonGroupMember;
	    public MultiValueField userCertificate;
	    public MultiValueField hrEduPersonCommURI;
	    public MultiValueField hrEduPersonPrivacy;
	    
	    public Properties locatorAddressProperties;
	    
	    private static Logger logger = 
	        Logger.getLogger(VirtualIDWrapper.class);

	    /**
	     * Reports the rest of the row as loaded without fetching anything.
	     */
	    public boolean fetchRest() throws SQLException {
	        
	        return true;
	    }
	    /**
	     * Wires the wrapper to its toolkit, connection, child, VirtualIDTable and query-by-example
	     * manager, then builds the AAI manager. An AAIException is shown in an error dialog and
	     * not rethrown, so the object is still constructed, just without a manager.
	     */
	    public VirtualIDWrapper(String alias, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection conn, RowWrapperExpandConstraint constraint) {
	        super(alias);
	        this.setDatabaseToolkitAndConnection(toolkit,conn);
	        this.setChildWrapper(childWrapper);
	        this.setTable(new VirtualIDTable());
	        this.setQBEManager(new QBEManager(this));
	        this.setReferences();
	        this.setDefaultOrderBy();
	        try{
				AppConnectionController.getOriginalConnectionProperties("default");
				
				// The shared locator instance is wrapped in a cache before it is handed to the
				// manager factory.
				AosiWsProxyLocatorCache locator = 
					new AosiWsProxyLocatorCache(AosiWsProxyLocatorImpl.getInstance());
				// Credentials come from AAIConnectionProperties, and the manager is created in
				// user mode with them.
				AAIUser aaiUser = new AAIUser(
							AAIConnectionProperties.getUser(),
							AAIConnectionProperties.getPwd()
						);
						AAIManagerFactory aaiManagerFactory = 
							new AAIManagerFactoryImpl();
						aaiManager = aaiManagerFactory.createAAIManagerUKorisnickomModu(aaiUser, locator);
	        }catch (AAIException e) {
				MessageDialog.error("Inicijalizacija VirtualIdWrappera nije uspjela zbog inicijalizacije AAI Managera" + e.getMessage());
			}
			
	    }
	    /**
	     * The convenience constructors all delegate to the main one; without an alias the alias is
	     * "virtualId", and a missing toolkit, connection, child or constraint is passed as null.
	     */
	    public VirtualIDWrapper(String alias) { this(alias, null, null, null,null); }

	    public VirtualIDWrapper(RowWrapperExpandConstraint constraint) {
	        this("virtualId", null, null, null, constraint);
	    }
	    public VirtualIDWrapper() { this("virtualId", null, null, null,null); }
	    public VirtualIDWrapper(DatabaseToolkit toolkit, Connection conn) {
	        this("virtualId", null, toolkit, conn,null); }
	    public VirtualIDWrapper(DatabaseToolkit toolkit, Connection conn, RowWrapperExpandConstraint constraint) {
	        this("virtualId", null, toolkit, conn, constraint); }

	    /**
	     * Writes the edited values to AAI and returns 1. It returns 0 after showing a dialog when
	     * the person cannot be found, and turns service errors or a failed virtual ID request into
	     * SQLException.
	     */
	    public int update() throws SQLException {
	  
	    	Osoba osobaZaUpdate = null;
	    	 try {
					osobaZaUpdate = pronadjiOsobu();
				} catch (AAIException e) {
					MessageDialog.error(e.getMessage());
					return 0;
				}
	    	 // Resets change tracking on the fetched person before any of the edits below are made
	    	 // to it.
	    	 osobaZaUpdate.resetDirtyChecking();
	    	 Set set = osobaZaUpdate.getVirtualIDs();
	    	 Iterator iterator = set.iterator();
	    	 VirtualID vid = null;
	    	 // Only the virtual ID whose uid equals this row's uid is edited, and the loop stops
	    	 // there. If none matches, no virtual ID changes and vid keeps the last one iterated,
	    	 // which the status check below then uses.
	    	 while(iterator.hasNext()){
	    		vid = (VirtualID)iterator.next(); 
	    		if (vid.getUid().equals(this.uid.getFormatted())){
	    			 // Each multi-valued attribute is replaced, not merged: existing values are
	    			 // deleted first, then the field's current array is added. An attribute that
	    			 // was never set is only added.
	    			 if (vid.isAttributeSet("ou") ) vid.brisiMultiAtribut("ou");
					 vid.dodajMultiAtribut("ou",this.ou.getValueArray()); 
					 if (vid.isAttributeSet("roomNumber") ) vid.brisiMultiAtribut("roomNumber");
					 vid.dodajMultiAtribut("roomNumber",this.roomNumber.getValueArray());
					 if (vid.isAttributeSet("telephoneNumber") ) vid.brisiMultiAtribut("telephoneNumber");
					 vid.dodajMultiAtribut("telephoneNumber",this.telephoneNumber.getValueArray());
					 if (vid.isAttributeSet("hrEduPersonExtensionNumber") ) vid.brisiMultiAtribut("hrEduPersonExtensionNumber");
					 vid.dodajMultiAtribut("hrEduPersonExtensionNumber",this.hrEduPersonExtensionNumber.getValueArray());
					 if (vid.isAttributeSet("facsimileTelephoneNumber") ) vid.brisiMultiAtribut("facsimileTelephoneNumber");
					 vid.dodajMultiAtribut("facsimileTelephoneNumber",this.facsimileTelephoneNumber.getValueArray());
					 if (vid.isAttributeSet("mobile") ) vid.brisiMultiAtribut("mobile");
					 vid.dodajMultiAtribut("mobile",this.mobile.getValueArray());
					 if (vid.isAttributeSet("mail") ) vid.brisiMultiAtribut("mail");
					 vid.dodajMultiAtribut("mail",this.mail.getValueArray());
					 if (vid.isAttributeSet("homePostalAddress") ) vid.brisiMultiAtribut("homePostalAddress");
					 vid.dodajMultiAtribut("homePostalAddress",this.homePostalAddress.getValueArray());
					 if (vid.isAttributeSet("homeTelephoneNumber") ) vid.brisiMultiAtribut("homeTelephoneNumber");
					 vid.dodajMultiAtribut("homeTelephoneNumber",this.homeTelephoneNumber.getValueArray());
					 if (vid.isAttributeSet("labeledURI") ) vid.brisiMultiAtribut("labeledURI");
					 vid.dodajMultiAtribut("labeledURI",this.labeledURI.getValueArray());
					 if (vid.isAttributeSet("hrEduPersonGroupMember") ) vid.brisiMultiAtribut("hrEduPersonGroupMember");
					 vid.dodajMultiAtribut("hrEduPersonGroupMember",this.hrEduPersonGroupMember.getValueArray());
					 if (vid.isAttributeSet("hrEduPersonCommURI") ) vid.brisiMultiAtribut("hrEduPersonCommURI");
					 vid.dodajMultiAtribut("hrEduPersonCommURI",this.hrEduPersonCommURI.getValueArray());
					 if (vid.isAttributeSet("hrEduPersonPrivacy") ) vid.brisiMultiAtribut("hrEduPersonPrivacy");
					 vid.dodajMultiAtribut("hrEduPersonPrivacy",this.hrEduPersonPrivacy.getValueArray());
					 // Student category is single-valued: it is removed if set and added back only
					 // when the field is non-empty, so clearing the field deletes the attribute.
					 if (vid.isAttributeSet("hrEduPersonStudentCategory") ) vid.brisiAtribut("hrEduPersonStudentCategory");
					 if (!this.hrEduPersonStudentCategory.getFormatted().equals("")) vid.dodajAtribut("hrEduPersonStudentCategory", this.hrEduPersonStudentCategory.getFormatted());
					 
					 // An empty MBZ or passport number is stored as null; otherwise the string
					 // goes in as a char array.
					 if (this.MBZ.getString().equals("")) vid.setMBZ(null);
					 else vid.setMBZ(this.MBZ.getString().toCharArray());
					 if (this.passportNo.getString().equals("")) vid.setPassportNo(null);
					 else vid.setPassportNo(this.passportNo.getString().toCharArray());
					 
					 break;
	    			 
	    		}
	    	 }
			 // Empty science area and title become null; otherwise they are looked up as catalogue
			 // items by the entered string.
			 if (this.hrEduPersonScienceArea.getString().equals("")) 
				 osobaZaUpdate.setZnanstvenoPodrucje(null);
			 else
				 osobaZaUpdate.setZnanstvenoPodrucje(
				       StavkaKataloga.getInstance(this.hrEduPersonScienceArea.getString())
				  );
			 if (this.hrEduPersonTitle.getString().equals(""))
				 osobaZaUpdate.getPripadnost().setPolozaj(null);
			 else
				 osobaZaUpdate.getPripadnost().setPolozaj(
				  StavkaKataloga.getInstance(this.hrEduPersonTitle.getString())
				 );
			 // An empty role set becomes a new empty HashSet, while an empty staff category set
			 // becomes null; non-empty sets are passed as the field's value set.
			 if (this.hrEduPersonRole.getValueSet().size()==0) 
				 osobaZaUpdate.getPripadnost().setUloge(new HashSet());
			 else
				 osobaZaUpdate.getPripadnost().setUloge(
						 this.hrEduPersonRole.getValueSet()
				);
			 if (this.hrEduPersonStaffCategory.getValueSet().size()==0) 
				 osobaZaUpdate.getPripadnost().setVrstePosla(null);
			 else
				 osobaZaUpdate.getPripadnost().setVrstePosla(
						 this.hrEduPersonStaffCategory.getValueSet()
				);
	    	 ServiceStatus ss;
	    	 try {
				// Sends the one edited person. The returned status is checked for the virtual ID
				// request keyed by this row's uid and vid's organisational unit, and a failed
				// request's error text becomes an SQLException. vid is null only when the person
				// has no virtual IDs, and then no check runs.
				ss = aaiManager.izmjeni(new Osoba[]{osobaZaUpdate});
				if (vid!=null && !ss.isZahtjevZaVirtualIdProsaoOK(this.uid.getFormatted(), vid.getAAIOrganizacijskaJedinica())){
					ZahtjevZaVirtualIdStatus zahtjev = ss.getZahtjevZaVirtualIdStatus(this.uid.getFormatted(), vid.getAAIOrganizacijskaJedinica());
					throw new SQLException(zahtjev.getOpisGreske());
				}
	    	} catch (AAIException e) {
				throw new SQLException(e.getMessage());
			}
	        return 1;
	    }
	  
	    
	    /**
	     * These integrity, primary-key and lock hooks all return true without checking anything,
	     * so none of them rejects or locks this row.
	     */
	    public boolean checkEntInt(WrapperField wf) throws SQLException {
	    		return true;
	    }
	    
	    public boolean checkPrimKeys() {
	    	return true;
	    }
	    
	    public boolean checkRefInt(WrapperField wf) throws SQLException {
	    	return true;
	    }
	    
	    public boolean lock()
	    throws SQLException {
	    	return true;
	    }
	    
	    /**
	     * Looks up the wrapper field registered under the given name and sets its value.
	     */
	    public void setWFValue(String wrapperFieldName, Object value) {
	        getWrapperField(wrapperFieldName).setValue(value);
	    }
	    
	    /**
	     * Finds the person in AAI by trying keys in the order uid, OIB, JMBG, JMBAG, then first
	     * and last name. The first key that is non-null decides the result, because a null or
	     * empty answer for it throws instead of falling through to the next key. Example: with uid
	     * set and no match, an exception follows and OIB is never tried.
	     */
	    private Osoba pronadjiOsobu() throws AAIException{
	    	Osoba qbeOsoba = null;
	    	qbeOsoba = Osoba.getInstanceQbeOsoba();
	    	Osoba[] dohvaceneOsobe = null;
	    	DohvatOdgovor dohvatOdgovor = null;
	    	Osoba retOsoba = null;
	    	
	    	String uid= this.uid.getFormatted();
	    	String oib = this.hrEduPersonOIB.getFormatted();
	    	String jmbg = this.JMBG.getFormatted();
	    	String jmbag = this.JMBAG.getFormatted();
	    	String imeS = this.ime.getFormatted();
	    	String prezimeS = this.prezime.getFormatted();
	    	// The uid, OIB and JMBG lookups share one example person carrying a virtual ID in the
	    	// organisational unit with this row's dc, so each of them is also limited to that dc.
	    	VirtualID qbeVID = VirtualID.getInstanceQbeVirtualID();
	    	AAIOrganizacijskaJedinica qbeAAIOrgJed = AAIOrganizacijskaJedinica.getInstanceQbeAaiOrganizacijskaJedinica();
	    	qbeAAIOrgJed.setDc(this.dc.getFormatted());
	    	qbeVID.setAAIOrganizacijskaJedinica(qbeAAIOrgJed);
	    	qbeOsoba.dodajVirtualID(qbeVID);
	    	
	    	// the lookups below by OIB, JMBG, JMBAG and name only run while nasao is false
	    	boolean nasao=false;
	    	
	    	if (uid!=null){
	    		qbeVID.setUid(uid);
		    	dohvatOdgovor = aaiManager.dohvati(qbeOsoba);
				dohvaceneOsobe = dohvatOdgovor.getOsobe();
		    	if (dohvaceneOsobe == null) throw new AAIException("Ne postoji osoba koja ispunjava zadane uvjete: uid");
		    	else if (dohvaceneOsobe.length==0) throw new AAIException("Ne postoji osoba koja ispunjava zadane uvjete: uid");
		    	else if (dohvaceneOsobe.length >1) {nasao=true; retOsoba = dohvaceneOsobe[0];}
		    	else {nasao=true; retOsoba = dohvaceneOsobe[0];}
	    	}
	    	if (nasao==false){
	    		if (oib!=null){
			    	qbeOsoba.setOIB(oib.toCharArray());
			    	dohvatOdgovor = aaiManager.dohvati(qbeOsoba);
					dohvaceneOsobe = dohvatOdgovor.getOsobe();
			    	if (dohvaceneOsobe == null) throw new AAIException("Ne postoji osoba koja ispunjava zadane uvjete: OIB");
			    	else if (dohvaceneOsobe.length==0) throw new AAIException("Ne postoji osoba koja ispunjava zadane uvjete: OIB");
			    	else if (dohvaceneOsobe.length >1) {nasao=true; retOsoba = dohvaceneOsobe[0];}
			    	else {nasao=true; retOsoba = dohvaceneOsobe[0];}
	    		}
	    	}
	    	if (nasao==false){
	    		if (jmbg!=null){
			    	qbeOsoba.setJMBG(jmbg.toCharArray());
			    	dohvatOdgovor = aaiManager.dohvati(qbeOsoba);
					dohvaceneOsobe = dohvatOdgovor.getOsobe();
			    	if (dohvaceneOsobe == null) throw new AAIException("Ne postoji osoba koja ispunjava zadane uvjete: JMBG");
			    	else if (dohvaceneOsobe.length==0) throw new AAIException("Ne postoji osoba koja ispunjava zadane uvjete: JMBG");
			    	else if (dohvaceneOsobe.length >1) {nasao=true; retOsoba = dohvaceneOsobe[0];}
			    	else {nasao=true; retOsoba = dohvaceneOsobe[0];}
	    		}
	    	}
	    	if (nasao==false){
	    		if (jmbag!=null){
	    			// JMBAG and name lookups start from a fresh example person, which drops the dc
	    			// restriction, and unlike the earlier keys they throw when more than one
	    			// person matches. Example: two persons with the given JMBAG give an
	    			// AAIException, while two with a given OIB return the first.
	    			qbeOsoba = Osoba.getInstanceQbeOsoba();
	    			qbeOsoba.setJMBAG(jmbag.toCharArray());
			    	dohvatOdgovor = aaiManager.dohvati(qbeOsoba);
					dohvaceneOsobe = dohvatOdgovor.getOsobe();
			    	if (dohvaceneOsobe == null) throw new AAIException("Ne postoji osoba koja ispunjava zadane uvjete: JMBAG");
			    	else if (dohvaceneOsobe.length==0) throw new AAIException("Ne postoji osoba koja ispunjava zadane uvjete: JMBAG");
			    	else if (dohvaceneOsobe.length >1) throw new AAIException("Postoji više osoba koje ispunjavaju zadane uvjete: JMBAG");
			    	else {nasao=true; retOsoba = dohvaceneOsobe[0];}
	    		}
	    	}
	    	if (nasao==false){
	    		if (ime!=null && prezime!=null){
	    			qbeOsoba = Osoba.getInstanceQbeOsoba();
	    			qbeOsoba.setIme(imeS);
	    			qbeOsoba.setPrezime(prezimeS);
			    	dohvatOdgovor = aaiManager.dohvati(qbeOsoba);
					dohvaceneOsobe = dohvatOdgovor.getOsobe();
			    	if (dohvaceneOsobe == null) throw new AAIException("Ne postoji osoba koja ispunjava zadane uvjete: ime i prezime");
			    	else if (dohvaceneOsobe.length==0) throw new AAIException("Ne postoji osoba koja ispunjava zadane uvjete: ime i prezime");
			    	else if (dohvaceneOsobe.length >1) throw new AAIException("Postoji više osoba koje ispunjavaju zadane uvjete: ime i prezime");
			    	else {nasao=true; retOsoba = dohvaceneOsobe[0];}
		    		
	    		}
	    	}
	    	// Reached without a match only when no key branch ran, for instance uid, OIB, JMBG and
	    	// JMBAG all null and the name branch not taken.
	    	if (nasao==false){
	    		throw new AAIException("Ne postoji osoba koja ispunjava zadane uvjete");
	    	}else{
	    		return retOsoba;
	    	}
	    	
	    }
	    
	    /**
	     * Finds the AAI organisational unit by this row's dc and requires exactly one: none or
	     * several throw AAIException.
	     */
	    private AAIOrganizacijskaJedinica pronadjiAAIOrgJed() throws AAIException{
	    	
	    	AAIOrganizacijskaJedinica qbeAaiOrgJed = null;
	    	qbeAaiOrgJed = AAIOrganizacijskaJedinica.getInstanceQbeAaiOrganizacijskaJedinica();
	    	qbeAaiOrgJed.setDc(this.dc.getFormatted()); 
	    	AAIOrganizacijskaJedinica[] polje = aaiManager.dohvatiAAIOrgJed(qbeAaiOrgJed);
	    	
	    	if (polje == null) throw new AAIException("Ne postoji AAI organizacijska jedinica za zadane uvjete: dc");
	    	else if (polje.length==0) throw new AAIException("Ne postoji AAI organizacijska jedinica za zadane uvjete: dc");
	    	else if (polje.length >1) throw new AAIException("Postoji više AAI organizacijskih jedinica za zadane uvjete: dc");
	    	return polje[0];
	    }
	    
	
	    
	    /**
	     * Checks the local database for the person. OIB and JMBG are looked up in both osoba and
	     * stud, and JMBAG only in stud, each key only when its formatted value is non-null. A
	     * count of exactly one returns true, while zero or more than one moves on to the next
	     * query. An SQL error shows a dialog and returns false.
	     */
	    private boolean postojiOsoba(){
	    	if (hrEduPersonOIB.getFormatted()!=null){
		    	try {
		    		SmallintField broj = new SmallintField();
					// The same SmallintField receives each COUNT(*) result, overwriting the
					// previous one; the key value is embedded, quoted, in the SQL text.
					DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) FROM osoba WHERE oib = "+this.hrEduPersonOIB.getQuotedFormatted(),new WrapperField[]{broj});
					if (broj.getIntValue()==1) return true;
					DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) FROM stud WHERE oib = "+this.hrEduPersonOIB.getQuotedFormatted(),new WrapperField[]{broj});
					if (broj.getIntValue()==1) return true;
					
		    	} catch (SQLException e) {
		    		MessageDialog.error(e.getMessage());
		    		return false;
		    	}
	    	}
	    	if (JMBG.getFormatted()!=null){
		    	try {
		    		SmallintField broj = new SmallintField();
					DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) FROM osoba WHERE jmbg = "+this.JMBG.getQuotedFormatted(),new WrapperField[]{broj});
					if (broj.getIntValue()==1) return true;
					DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) FROM stud WHERE jmbg = "+this.JMBG.getQuotedFormatted(),new WrapperField[]{broj});
					if (broj.getIntValue()==1) return true;
		    	} catch (SQLException e) {
		    		MessageDialog.error(e.getMessage());
		    		return false;
		    	}
	    	}
	    	if (JMBAG.getFormatted()!=null){
	    		SmallintField broj = new SmallintField();
		    	try {
					DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) FROM stud WHERE jmbag = "+this.JMBAG.getQuotedFormatted(),new WrapperField[]{broj});
					if (broj.getIntValue()==1) return true;
					return false;
		    	} catch (SQLException e) {
		    		MessageDialog.error(e.getMessage());
		    		return false;
		    	}
	    	}
	    	return false;
	    }
	    
}
