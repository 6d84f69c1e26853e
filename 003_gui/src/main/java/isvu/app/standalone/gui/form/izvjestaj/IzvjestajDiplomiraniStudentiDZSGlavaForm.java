package isvu.app.standalone.gui.form.izvjestaj;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.izvjestaj.IzvjestajDiplomiraniStudentiDZSGlavaWrapper;

import java.sql.SQLException;

/**
 * Header form of the graduated-students (DZS) report: the user fixes the institution and one
 * calendar year, and after the query a database procedure fills the temporary table that the list
 * form shows.
 */
public class IzvjestajDiplomiraniStudentiDZSGlavaForm extends FreeForm {
	
	/** Wrapper objekt. */
	protected IzvjestajDiplomiraniStudentiDZSGlavaWrapper izvjestajDiplomiraniStudentiDZSGlava;
	
	/** 
	 *  <p>Javni konstruktor forme za glavu izvjestaja o diplomiranim studentima (DZS).</p> 
	 */	  
	public IzvjestajDiplomiraniStudentiDZSGlavaForm(FormFrame frame) {
		super(frame);
	    setDefaultWrapper();
	    setDefaultFormFields();
	    addToForm();	    
	}    	
	
	/** 
	 *  <p>Postava default wrapper objekt koji ce se koristiti u ovoj formi.
	 *  Ova metoda poziva se u konstruktoru i ne treba se posebno pozivati.</p>
	 */
	public void setDefaultWrapper() { 
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The attach pattern makes the wrapper also load orgJed and its nadOrgJed, which the two
		// name fields bind to; without it those nested fields stay empty.
		rwec.setAttachPattern("/izvjestajDiplomiraniStudentiDZSGlava/orgJed/nadOrgJed");
	
		setWrapper(izvjestajDiplomiraniStudentiDZSGlava = new IzvjestajDiplomiraniStudentiDZSGlavaWrapper(rwec));
	
	}
	
	/** 
	 *  <p>Postava default form fields. Metoda koja se poziva iz konstruktora, 
	 *  gdje se postavljaju default form fields pridruzeni wrapperu. Ovdje je 
	 *  nuzno eksplicitno postaviti koja komponenta forme je vezana s kojim 
	 *  elementom wrappera.<p> 
	 */	 
	public void setDefaultFormFields() {
		    // Field names such as "F.sifVU" are looked up by string in beforeQuery and
		    // afterQueryCheck, so renaming one here requires the same change there.
		    FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 7, this);    
		    addFormField(sifVUFF, izvjestajDiplomiraniStudentiDZSGlava.sifVU);
		    sifVUFF.setDefaultToolTip("Šifra");
		    
		    
		    FormField nazVUFF = new TextFormField("F.nazOrgJed", "", "", 39, this); 
		    addFormField(nazVUFF, izvjestajDiplomiraniStudentiDZSGlava.orgJed.nazOrgJed);
		    nazVUFF.setDefaultToolTip("Naziv");
		    nazVUFF.setUserDefinedReportLongName("Naziv visokog učilišta");
		    
		    
		    // Bound two levels deep through orgJed.nadOrgJed, so it depends on the attach pattern
		    // set in setDefaultWrapper.
		    FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 16, this); 
		    addFormField(orgJedNazGenOrgJedFF, izvjestajDiplomiraniStudentiDZSGlava.orgJed.nadOrgJed.nazOrgJed);
		    orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");			   
		    orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");			   

		    simpleLayoutAddNewline();
		
		    
		    FormField godinaFF = new TextFormField("F.godina", "Kalendarska godina", "", 4, this);
		    addFormField(godinaFF, izvjestajDiplomiraniStudentiDZSGlava.godina);
			// Only the year is explicitly enabled for query; the institution fields are prefilled
			// in beforeQuery.
			godinaFF.setQueryEnabled(true);
	}
	
	@Override
	public void beforeQuery() {
		// Prefills the institution from Globals.temUstanova, so the report always starts for the
		// current institution rather than a blank query.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.nadOrgJed.nazOrgJed);
	
		//Auto-generate year value
		int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue());
        setValue(getFormField("F.godina"), godina);
 
		// Pushes the prefilled wrapper values into the visible form fields.
		wrapperToForm();
	}

	/**
	 * <p>Provjera prije dohvata podataka: mora biti upisana tocno jedna godina
	 * i sifra ustanove.</p>
	 */
	@Override
	public boolean afterQueryCheck() {
		// A length of exactly 4 allows one year such as 2023 and rejects ranges or lists, since
		// afterQuery passes a single integer year to the procedure.
		if (getFormField("F.godina").getWrapperField().getQbeString().length() != 4) {
		    setMessage("Molimo upišite samo jednu godinu (npr. " + IsvuFunctions.getAktAkGodina(getFormField("F.sifVU").getWrapperField().getIntValue()) + ").", Message.ALERT);
		    moveFocus("F.godina");
		    return false;
		}
		
		// An empty institution code would leave the first procedure parameter without a value.
		if (getFormField("F.sifVU").getWrapperField().getQbeString().length() == 0) {
		    setMessage("Molimo upišite šifru svoje ustanove.");
		    moveFocus("F.sifVU");
		    return false;			    	
		}
		return true;
	}		
	
	
	/**
	 * <p>Nakon dohvata poziva proceduru koja puni privremenu tablicu izvjestaja
	 * za zadano visoko uciliste i godinu. U stanju forme NO_DATA procedura se ne poziva.</p>
	 */
	protected void afterQuery() {
	
		try {
			String parametri = "";
			  	  
			// In NO_DATA nothing is generated, so the temporary table keeps whatever it held
			// before.
			if (fsa.getState() == FSA.NO_DATA) {
				return;
			}
	
			// Both values are read as ints and concatenated into the call text, e.g. institution
			// 36 and year 2023 give "36, 2023".
			parametri = getFormField("F.sifVU").getWrapperField().getIntValue() + 
							", " + 
						getFormField("F.godina").getWrapperField().getIntValue(); 
			
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE napuniIzvjestajDiplomiraniStudentiDZSTemp(" + parametri + ")");
		
		} catch (SQLException e) {
			
			// A failed procedure is reported in a dialog and not rethrown, so the form stays open
			// and the list may show stale or empty data.
			MessageDialog.error("Pogreška pri izradi izvještaja: " + e.getMessage());	
	
		}
	}
	
	@Override
	protected boolean isActionPermittedRoot(String action) {
		// Only querying is left to the superclass; the header has no rows of its own to insert,
		// change or delete.
		if (action.equals("Unesi (F8)") || action.equals("Obriši (F3)")
			|| action.equals("Izmijeni (F9)")) {
			return false;
		}
		else
			return super.isActionPermittedRoot(action);
	}

}
