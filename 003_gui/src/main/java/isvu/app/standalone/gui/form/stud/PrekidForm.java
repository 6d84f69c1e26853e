/*
 * Edits PrekidWrapper records in a free-layout form, with related student, organisational-unit and
 * razlogPrekid data attached. Field placement follows the order of the addFormField and
 * simpleLayout calls. beforeQuery prefills the record, either from user properties (SIF_VU, JMBAG,
 * AK_GODINA, PARALELNI_STUDIJ) or from Globals.temUstanova. beforeInsert reuses beforeQuery and
 * then asks a stored procedure for genBrojRjesenje. afterFieldInput keeps sifVU and akGodina2 in
 * step and may fetch a suggested paralelniStudij. currentSifVU and izUpisaGodine carry state
 * between these hooks.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.PrekidWrapper;

import java.awt.Color;
import java.sql.SQLException;

import javax.swing.JLabel;

public class PrekidForm extends FreeForm {

    protected PrekidWrapper prekid;
    /**
     * Set by beforeQuery: true when the SIF_VU user property is non-empty, which also makes
     * afterFieldInput skip the ponudiParalelniStudij call.
     */
    private boolean izUpisaGodine;
    /**
     * Holds the working VU code between hooks; it reaches the record only through
     * prikaziCurrentVU.
     */
    private IntegerField currentSifVU = new IntegerField();
    
    /**
     * Creates a new PrekidForm.
     */
    public PrekidForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/prekid/studStudijVU/studVU/stud|/prekid/studStudijVU/studVU/orgJed/genOrgJed|/prekid/razlogPrekid");
        setWrapper(prekid = new PrekidWrapper(rwec));
    	// Sort columns and directions pair by index, so both arrays must stay the same length.
    	// Rows are grouped by org-unit name ascending, then the latest akGodina and datumPoc come
    	// first, then surname and first name ascending.
    	prekid.setOrderBy(new WrapperField[] {
    			prekid.studStudijVU.studVU.orgJed.nazOrgJed,
    			prekid.akGodina,
    			prekid.datumPoc,
    			prekid.studStudijVU.studVU.stud.prezStud,
    			prekid.studStudijVU.studVU.stud.imeStud
    	},
    	new String[] {"ASC", "DESC", "DESC", "ASC", "ASC"});
    }

    
    public void setDefaultFormFields() {
    	// Position on screen follows call order: each addFormField takes the next slot, and
    	// simpleLayoutAddNewline starts a new row.
    	FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 8, this);
        addFormField(sifVUFF, prekid.sifVU);
        sifVUFF.setDefaultToolTip("Šifra");
        
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 44, this);
        addFormField(orgJedNazOrgJedFF, prekid.studStudijVU.studVU.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
        orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv VU");
        
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 26, this);
        addFormField(orgJedNazGenOrgJedFF, prekid.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
                
        simpleLayoutAddNewline();
        
        FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 8, this);
        addFormField(JMBAGFF, prekid.JMBAG);
        JMBAGFF.setDefaultToolTip("JMBAG");

		 FormField studImeStudFF = new TextFormField("F.studImeStud", "", "", 27, this);
		 addFormField(studImeStudFF, prekid.studStudijVU.studVU.stud.imeStud);
       studImeStudFF.setDefaultToolTip("Ime");
		 
		 FormField studPrezStudFF = new TextFormField("F.studPrezStud", "", "", 27, this);
		 addFormField(studPrezStudFF, prekid.studStudijVU.studVU.stud.prezStud);
       studPrezStudFF.setDefaultToolTip("Prezime");
		 
		 FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "", "", 15, this);
       addFormField(mbrStudStariFF, prekid.studStudijVU.studVU.mbrStudStari);
       mbrStudStariFF.setDefaultToolTip("Lokalni mbr.");

       simpleLayoutAddNewline();

       FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 6, this);
       addFormField(akGodinaFF, prekid.akGodina);
       
       // Filled by afterFieldInput as akGodina + 1, so entering N shows N+1; clearing akGodina
       // nulls it.
       FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 6, this);
       addFormField(akGodina2FF, prekid.akGodina2);
       akGodina2FF.setUserDefinedReportLongName("Akademska godina+1");
      
       
       simpleLayoutAddSpaces(1);
       
		simpleLayoutAddSpaces(6);

		// Values and display texts pair by index; the default "N" may be overwritten by
		// ponudiParalelniStudij in afterFieldInput.
		String values[] = { "N", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
		String displayValues[] = { "Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi",
				"Deveti" };

	 	FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij", "", 4, values, displayValues, "N", false, this);
		addFormField(paralelniStudijFF, prekid.paralelniStudij);
       
		simpleLayoutAddSpaces(20);
       
		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 6, this);
		addFormField(genBrojRjesenjeFF, prekid.genBrojRjesenje);
		// Not editable on input or update; its value comes only from genBrojRjesenje() during
		// beforeInsert.
		genBrojRjesenjeFF.setInputEnabled(false);
		genBrojRjesenjeFF.setUpdateEnabled(false);
       
       simpleLayoutAddNewline();
       
       FormField datumPocFF = new TextFormField("F.datumPoc", "Prekid studija: od", "", 7, this);
       addFormField(datumPocFF, prekid.datumPoc);
       simpleLayoutAddSpaces(-1);
       FormField datumKrajFF = new TextFormField("F.datumKraj", "do", "", 7, this);
       addFormField(datumKrajFF, prekid.datumKraj);

       simpleLayoutAddSpaces(1);

	   String values2[] = { "1", "2" };
	   String displayValues2[] = { "S mogućnosti polaganja ispita", "Bez mogućnosti polaganja ispita" };

	   // Stored "1" or "2", default "1"; display texts pair by index.
	   FormField oznMirujeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznMiruje", "Mirovanje", "", 12, values2, displayValues2, "1", false, this);
	   addFormField(oznMirujeFF, prekid.oznMiruje);

	   FormField sifRazlogPrekidFF = new TextFormField("F.sifRazlogPrekid", "Razlog prekida studija", "", 3,
				this);
		addFormField(sifRazlogPrekidFF, prekid.sifRazlogPrekid);
		
       FormField razlogPrekidOpisRazlogPrekidFF =new TextFormField("F.razlogPrekidOpisRazlogPrekid", "", "", 22, this);
       // Shows the description from the razlogPrekid row attached by the third attach path.
       addFormField(razlogPrekidOpisRazlogPrekidFF, prekid.razlogPrekid.opisRazlogPrekid);
       
       simpleLayoutAddNewline();
       
       FormField datRjesenjeFF = new TextFormField("F.datRjesenje", "Datum rješenja", "", 7, this);
       addFormField(datRjesenjeFF, prekid.datRjesenje);
       simpleLayoutAddSpaces(3);
       FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 12, this);
       addFormField(brojRjesenjeFF, prekid.brojRjesenje);


       FormField komentarFF = new TextFormField("F.komentar", "Komentar", "",  42, this);
       addFormField(komentarFF, prekid.komentar);

       simpleLayoutAddNewline(2);
       JLabel labelaZadnjiUpis = new FormLabel("Zadnji upisni list prije prekida:");
       // Heading label and separator line for the last block, which shows data about the last
       // enrolment before the record.
       addFormLabel(labelaZadnjiUpis, 6, 5, 35, 1);       
       labelaZadnjiUpis.setForeground(Color.blue.darker().darker());
       addGraphicLine(6, 2, 2);
       
       FormField nazSmjerFF = new TextFormField("F.nazSmjer", "El. strukture studija", "", 46, this);
       addFormField(nazSmjerFF, prekid.nazSmjer);
       nazSmjerFF.setUserDefinedReportLongName("El. strukture studija upisa prije prekida");
       nazSmjerFF.setDefaultToolTip("El. strukture studija na zadnjem upisnom listu u ak. godini manjoj ili jednakoj ak. godini prekida");
       
       simpleLayoutAddSpaces(2);
       FormField zadnjaAkGodinaFF = new TextFormField("F.zadnjaAkGodina", "Akademska godina", "", 5, this);
       addFormField(zadnjaAkGodinaFF, prekid.zadnjaAkGodina);
       zadnjaAkGodinaFF.setUserDefinedReportLongName("Ak. godina upisa prije prekida");
       zadnjaAkGodinaFF.setDefaultToolTip("Zadnja upisana ak. godina manja ili jednaka ak. godini prekida");
       
       simpleLayoutAddSpaces(2);
       // This field is registered as "F.prekid", not after its column, so any getFormField or
       // isFocusedField lookup must use that name.
       FormField zadnjaNastGodinaFF = new TextFormField("F.prekid", "Nastavna godina", "", 2, this);
       addFormField(zadnjaNastGodinaFF, prekid.zadnjaNastGodina);
       zadnjaNastGodinaFF.setUserDefinedReportLongName("Nastavna godina upisa prije prekida");
       zadnjaNastGodinaFF.setDefaultToolTip("Zadnja nastavna godina na upisnom listu u ak. godini manjoj ili jednakoj ak. godini prekida");
    }
    
	/**
	 * Postavlja trenutni VU (currentSifVU) na temeljnu ustanovu.
	 */
	private final void postaviDefaultCurrentVU() {
		// Changes only currentSifVU; the record is untouched until prikaziCurrentVU runs.
		currentSifVU.setValue(Globals.temUstanova.sifOrgJed.getValue());
	}
	
	/**
	 * Prikazuje trenutni VU u zapisu prekida.
	 */
  private final void prikaziCurrentVU() {
		// Writes into the wrapper only; the screen updates after a later wrapperToForm.
		prekid.sifVU.setValue(currentSifVU.getValue());
	} 
  
	/**
	 * The procedure argument is the form's sifVU, or temUstanova's code when that is null, so a
	 * number is always requested for some VU. Only a positive result replaces genBrojRjesenje;
	 * zero or less leaves it as it was. An SQL error becomes a message and does not stop the
	 * caller.
	 */
	private void genBrojRjesenje() {
		try {
			IntegerField wf_genBrojRjesenje =new IntegerField();
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE genBrojRjesenjePrekid("+ 
					(getFormField("F.sifVU").getWrapperField().isNull()? Globals.temUstanova.sifOrgJed.getQuotedFormatted(): getFormField("F.sifVU").getWrapperField().getQuotedFormatted())+") ", 
					new WrapperField[] {wf_genBrojRjesenje});
			if (wf_genBrojRjesenje.getIntValue() > 0)
				prekid.genBrojRjesenje.setValue(wf_genBrojRjesenje.getIntValue());
		} catch(SQLException e) {
			setMessage(e);
		}
	}
  
	protected void beforeFieldInput() {
		// When the user enters an empty sifVU, it is prefilled with the base institution so they
		// see a proposed value.
		if (isFocusedField("F.sifVU") && prekid.sifVU.isNull()) {
			postaviDefaultCurrentVU();
			prikaziCurrentVU();
		} 
	}

    @Override
    protected void beforeQuery() {
        // An empty SIF_VU property means normal mode: defaults come from temUstanova and focus
        // goes to JMBAG. Otherwise the key values are read from properties and locked. AK_GODINA
        // is parsed with Short.valueOf and SIF_VU with Integer.valueOf, so non-numeric text there
        // throws.
        String str = UserPropertyManager.getUserProperty(getPropertyName("SIF_VU"));
        // Reset on each call so the mode from an earlier query does not carry over.
        izUpisaGodine = false;
        if ("".equals(str)) {
			postaviDefaultCurrentVU();
			prikaziCurrentVU();
			setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
			setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
			// Copies the wrapper values set above onto the screen before focus moves.
			wrapperToForm();
            moveFocus(getFormField("F.JMBAG"));
        } else {
        	izUpisaGodine = true;
            setValue(getFormField("F.sifVU"), Integer.valueOf(str));
            str = UserPropertyManager.getUserProperty(getPropertyName("JMBAG"));
            setValue(getFormField("F.JMBAG"), str);
            str = UserPropertyManager.getUserProperty(getPropertyName("AK_GODINA"));
            setValue(getFormField("F.akGodina"), Short.valueOf(str));
            str = UserPropertyManager.getUserProperty(getPropertyName("PARALELNI_STUDIJ"));
            setValue(getFormField("F.paralelniStudij"), str);
            // The prefilled key fields lose focus, so editing starts at datumPoc.
            setFocusEnabled("F.JMBAG", false);
            setFocusEnabled("F.studImeStud", false);
            setFocusEnabled("F.studPrezStud", false);
            setFocusEnabled("F.sifVU", false);
            setFocusEnabled("F.orgJedNazOrgJed", false);
            setFocusEnabled("F.akGodina", false);
            setFocusEnabled("F.paralelniStudij", false);
            wrapperToForm();
            moveFocus(getFormField("F.datumPoc"));
        }
    }

    
    @Override
    protected void beforeInsert() {
		// Checking of the orgJed subtree is suspended while its names are written directly and
		// beforeQuery runs, then restored on the last line.
		disableCheckAreaNode("/prekid/studStudijVU/studVU/orgJed");
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
    	// Runs beforeQuery for the prefill first, so genBrojRjesenje sees the sifVU it chose.
    	beforeQuery();
		genBrojRjesenje();
		wrapperToForm();
		enableCheckAreaNode("/prekid/studStudijVU/studVU/orgJed");
    }
    
    
    
    public void afterFieldInput() {
    	if (isFocusedField("F.sifVU")) {
    		// A typed sifVU becomes the working VU. After JMBAG input, prikaziCurrentVU rewrites
    		// sifVU from currentSifVU, so a sifVU changed elsewhere reverts to the last entered or
    		// default one.
    		currentSifVU.setValue(prekid.sifVU.getValue());
 			prikaziCurrentVU();
    	}  

    	if (isFocusedField("F.akGodina")) {
    		if (!prekid.akGodina.isNull())
    			setValue(getFormField("F.akGodina2"), prekid.akGodina.getIntValue() + 1);
    		else
    			prekid.akGodina2.setNull();
    	} else if (isFocusedField("F.JMBAG")) {
    		prikaziCurrentVU();
    	}
    	// Runs only after JMBAG or sifVU input, only in normal mode, and only when both values are
    	// present; the procedure writes its suggestion straight into prekid.paralelniStudij.
    	if ((isFocusedField("F.JMBAG") || isFocusedField("F.sifVU")) && !izUpisaGodine && !(prekid.JMBAG.isNull() || prekid.sifVU.isNull())) {
			try {
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE ponudiParalelniStudij ("+
						prekid.sifVU.getQuotedFormatted()+", "+ 
						prekid.JMBAG.getQuotedFormatted()+")",
						new WrapperField[] {prekid.paralelniStudij});
			} catch (SQLException e) {
				setMessage(e);
			}
		}
    	// Runs after every field input so akGodina2, sifVU and paralelniStudij changes reach the
    	// screen.
    	wrapperToForm();
    }


    @Override
    protected boolean beforeDeleteCheck() {
        try {
            	CharField wf_postojiPrekidUSemestru = new CharField();
			// The check passes JMBAG, sifVU, paralelniStudij, akGodina and a literal 1. A "D"
			// result only shows a warning and still returns true. An SQL error shows the message
			// and returns false.
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE chkPostojiPrekidUSemestru("+
					prekid.JMBAG.getQuotedFormatted()+", "+ 
					prekid.sifVU.getQuotedFormatted()+", "+
					prekid.paralelniStudij.getQuotedFormatted()+", "+
					prekid.akGodina.getQuotedFormatted()+", 1)",
							new WrapperField[] {wf_postojiPrekidUSemestru});
			if(wf_postojiPrekidUSemestru.getString().equals("D")){
				setMessage("Brisanjem zapisa o prekidu, statusi predmeta\n" +
						  "će ostati u statusu kakav su imali za vrijeme prekida.\n" +
						  "Npr. ako je za neke predmete postavljena zabrana (ukinuto pravo na potpis),\n" +
						  " brisanjem zapisa o prekidu studija za sve predmete će ostati status\n" + 
						  "kojim student nema pravo na potpis.\n" +
						  "Naknadne izmjene tih statusa moguće su samo kroz aplikaciju Ispitna evidencija!", Message.WARNING);
			}
        } catch(SQLException e) {
            setMessage(e);
            return false;
        }
       return true;
    }

    

    
}
