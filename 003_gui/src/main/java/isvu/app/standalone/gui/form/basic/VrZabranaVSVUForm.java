/*
 * Edits one VrZabranaVSVUWrapper record, pairing a sifVU value with a sifVrZabranaVs value and
 * showing their names through the expanded orgJed, orgJed.genOrgJed and vrZabranaVS sub-wrappers.
 * Insert and query are prefilled from Globals.temUstanova, after which focus moves to the ban-type
 * code. Insert and delete each ask the user to confirm. A delete calls the procedure
 * setPotvrdjenoBrisanjeVrZabranaVsVU with 1 during the delete check and with 0 after commit.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.VrZabranaVSVUWrapper;

import java.sql.SQLException;

public class VrZabranaVSVUForm extends FreeForm {
	
	protected VrZabranaVSVUWrapper vrZabranaVSVU;
	
	public VrZabranaVSVUForm(FormFrame frame) {
		
		super (frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		
		// definiranje ekspanzije wrappera
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Each of the three pipe-separated paths corresponds to a nested wrapper whose column is
		// bound in setDefaultFormFields: orgJed.nazOrgJed, orgJed.genOrgJed.nazOrgJed and
		// vrZabranaVS.nazVrZabranaVs.
		rwec.setAttachPattern("/vrZabranaVsVU/orgJed|/vrZabranaVsVU/orgJed/genOrgJed" +
				"|/vrZabranaVsVU/vrZabranaVs");
		
		// instanciranje wrappera
		setWrapper(vrZabranaVSVU = new VrZabranaVSVUWrapper(rwec));
		vrZabranaVSVU.setDefaultOrderBy();	
	}
	
	public void setDefaultFormFields() {
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, vrZabranaVSVU.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		
		// Keys such as F.orgJedNazOrgJed are the names beforeQuery passes to getFormField, so
		// renaming one here requires the same change there.
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 20, this);
		addFormField(orgJedNazOrgJedFF, vrZabranaVSVU.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 15, this);
		addFormField(orgJedNazGenOrgJedFF, vrZabranaVSVU.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		
		simpleLayoutAddNewline();
		
		FormField sifVrZabranaVsFF = new TextFormField("F.sifVrZabranaVs", "Vrsta zabrane", "", 4, this);
		addFormField(sifVrZabranaVsFF, vrZabranaVSVU.sifVrZabranaVs);
		sifVrZabranaVsFF.setDefaultToolTip("Šifra");
		
		FormField vrZabranaVsNazVrZabranaVsFF = new TextFormField("F.vrZabranaVsNazVrZabranaVs", "", 
				"", 30, this);
		addFormField(vrZabranaVsNazVrZabranaVsFF, vrZabranaVSVU.vrZabranaVS.nazVrZabranaVs);
		vrZabranaVsNazVrZabranaVsFF.setDefaultToolTip("Naziv");
		
		simpleLayoutAddNewline();
	}
	
	
	/**
	  * Za unos novog zapisa:
	  * - u postojeći zapis wrappera upisuju se podatci o sveučilištu aplikacije
	  */
	@Override
	public void beforeInsert() {
		
		// beforeQuery is reused for the prefill, and the orgJed check node is disabled only around
		// that call. There is no finally block, so an exception from beforeQuery leaves the node
		// disabled.
		disableCheckAreaNode("/vrZabranaVsVU/orgJed");
		beforeQuery();
		enableCheckAreaNode("/vrZabranaVsVU/orgJed");
	}
	
	
	/**
	  * Prije korisničkog upita
	  * - vrsi se unos podataka o sveučilištu aplikacije
	  * - pozicionda se kursor na polje za unos šifre vrste zabrane 
	  */
	@Override
	public void beforeQuery() {
		
		 // All three values are read from Globals.temUstanova, so it and its genOrgJed must be
		 // non-null here, or a NullPointerException is thrown.
		 setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		 setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		 setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		 wrapperToForm();
		 moveFocus(getFormField("F.sifVrZabranaVs"));
	}
	
	
	/**
	  * Prije brisanja zapisa zahtjev za potvrdu korisnika
	  */
	 @Override
	 protected boolean beforeDeleteCheck() {
			
			String msg = " Brisanjem ovog zapisa obrisat ćete i sve zabrane te vrste za studente \n" +
				"na vašem visokom učilištu! Postupak bi mogao potrajatri nekoliko minuta. \n" +                      
				"                       Želite li nastaviti?";	
			String upit = "EXECUTE PROCEDURE setPotvrdjenoBrisanjeVrZabranaVsVU(1)";
			
			// zahtjev za potvrdu korisnika
			if(MessageDialog.askConfirm(this, msg, "Želite li nastaviti?") == false) {
				
				return false;
	        }
			
			// An SQLException is only reported through setMessage. The method still falls through
			// to the superclass check, so a failed procedure call does not by itself stop the
			// delete.
			try {DbStatement.executeUpdateAndRelease(upit);}
			catch(SQLException e) {setMessage(e);}
			
			return super.beforeDeleteCheck();
	 }
	 
	 
	 /**
	  * Prije najave spremanja zapisa u bazu.
	  */
	 @Override
	 protected boolean afterInsertCheck() {
		 
		 String msg = "Upozorenje: evidentiranje nove vrste zabrane moglo bi potrajati " +
		 	"\n           nekoliko minuta! Želite li nastaviti?"; 
		 
		 // zahtjev za potvrdu korisnika
		if(MessageDialog.askConfirm(this, msg, "Želite li nastaviti?") == false) {
			
			return false;
	    }
		
		// After the user confirms, this returns the base class's afterInsertCheck result.
		return super.afterInsertCheck();

	 }
	
	 /**
	  * Runs the procedure with 0 once the delete has committed. This is the only place in the form
	  * that passes 0, pairing with the 1 sent in beforeDeleteCheck.
	  */
	 @Override
	 protected void afterDeletePostCommit() {
		 
		 String upit = "EXECUTE PROCEDURE setPotvrdjenoBrisanjeVrZabranaVsVU(0)";
			
			try {DbStatement.executeUpdateAndRelease(upit);}
			catch(SQLException e) {setMessage(e);}
	 }
	
}
