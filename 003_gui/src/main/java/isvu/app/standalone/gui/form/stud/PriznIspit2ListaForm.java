/*
 * Lets a user record recognition data for a student's course rows not yet recorded: recognition
 * date, exam date, grade and the person who recognised the exam. The PriznatiIspit2Wrapper joins
 * only the nodes in its attach pattern. Rows are ordered by sifStatUpPred descending, then by
 * course name. While the recognition-date field has focus and is empty, a date is offered by the
 * procedure ponudiDatumPriznat. When the user property is set, beforeUpdateRow fills in the single
 * person who recognises exams today. afterUpdateRowCheck checks permission against a table that
 * depends on the database model, runs chkPriznatiIspit, and demands either all four values or
 * none. izStudOdslPredTempP runs before commit, and all frame forms are fetched again after it.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.stud.PriznIspitMDFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.NaknEvid2Wrapper;
import isvu.db.wrapper.stud.PriznatiIspit2Wrapper;

import java.sql.SQLException;

/**
 * Forma tipa lista za evidenciju priznatih ispita za studente
 * samo iz jednog visoko uèilište (aktivnog)
 */
public class PriznIspit2ListaForm extends NaknEvid2ListaForm {
	/**
	 * Key of the user property that beforeUpdateRow reads and parses as a boolean.
	 */
	public static final String NUDIDJELAT = "priznavanjeIspita.nudiDjelatnika";

	public PriznIspit2ListaForm(FormFrame frame) {
		// A null title is passed on to the two-argument constructor.
		this(frame, null);
	}
	public PriznIspit2ListaForm(FormFrame frame, String title) {
		super(frame, title);
	}

	/**
	 * Postavlja vrijednost atributa <code>wrapper</code>
	 * te inicijalizira raèunalnu reprezentaciju entiteta, red po predmetu 
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Only the listed node paths under /naknEvid2 are named in the attach pattern, joined with
		// '|'.
		rwec.setAttachPattern(
			  "/naknEvid2/pred"
			+ "|/naknEvid2/statUpPred"
			+ "|/naknEvid2/ocjena"
			+ "|/naknEvid2/pred/orgJedIzv"
			+ "|/naknEvid2/naknEvidGlava"
			+ "|/naknEvid2/allOsobaUstPub/allOsobaPub"
			+ "|/naknEvid2/allOsobaUstPub/zvanje"
			+ "|/naknEvid2/allOsobaUstPub/allOsobaPub/akStup");
		setWrapper(naknEvid2 = new PriznatiIspit2Wrapper(rwec));
		// The field and direction arrays are matched by position: sifStatUpPred DESC first, then
		// pred.nazPred ASC.
		naknEvid2.setOrderBy(new WrapperField[] {
			naknEvid2.sifStatUpPred, 
			naknEvid2.pred.nazPred }, new String[] { "DESC", "ASC" });
		
		//potrebno je dopunjavati listu
		setFetchFields(new Object[] 
		          { naknEvid2, 
		        	naknEvid2.pred.nazPred,    
					naknEvid2.pred.kratPred, 
					naknEvid2.pred.sifOrgJedIzv,
					naknEvid2.pred.orgJedIzv.nazOrgJed,
					naknEvid2.statUpPred, 
					naknEvid2.ocjena, 
					naknEvid2.allOsobaUstPub.allOsobaPub,
					naknEvid2.allOsobaUstPub.zvanje,
		            naknEvid2.allOsobaUstPub.allOsobaPub.akStup  
		          });
		naknEvid2.setLongName("Neevidentirani ispiti");
	}

	/**
	 * Stvaranje polja forme, definiranje njihovih svojstava te spajanje s odgovarajuæim spojem
	 */
	public void setDefaultFormFields() {
		// Inherited fields come first; afterUpdateRowCheck reads F.sifOcjenaUsmeni, which this
		// method does not create.
		super.setDefaultFormFields();
        FormField datumIspitFF =
            new TextFormField("F.datumIspit", "Datum ispita", "", 4, this);
        addFormField(datumIspitFF, naknEvid2.datumIspit, true, true);
        // Query is turned off for every field this method adds.
        datumIspitFF.setQueryEnabled(false);

        FormField datumPriznatFF =
            new TextFormField("F.datumPriznat", "Datum priznavanja", "", 4, this);
        // The cast relies on setDefaultWrapper having stored a PriznatiIspit2Wrapper in naknEvid2.
        addFormField(datumPriznatFF, ((PriznatiIspit2Wrapper)naknEvid2).datumPriznat, true, true);
        datumPriznatFF.setQueryEnabled(false);
        datumPriznatFF.setUpdateEnabled(true);
        
		FormField oznDjelUsmeniFF = new TextFormField("F.oznDjelUsmeni"
				, "Priznao ispit", "", 6, this);
		addFormField(oznDjelUsmeniFF, naknEvid2.oznDjelUsmeni, true, true);
		oznDjelUsmeniFF.setQueryEnabled(false);

		FormField imeDjelUsmeniFF = new TextFormField("F.imeDjelUsmeni"
				, "Ime", "", 10, this);
		// The name, degree and title fields read the joined allOsobaUstPub branch and are display
		// only.
		addFormField(imeDjelUsmeniFF, naknEvid2.allOsobaUstPub.allOsobaPub.imeOsoba);
		imeDjelUsmeniFF.setQueryEnabled(false);

		FormField prezDjelUsmeniFF = new TextFormField("F.prezDjelUsmeni"
				, "Prezime", "", 10, this);
		addFormField(prezDjelUsmeniFF, naknEvid2.allOsobaUstPub.allOsobaPub.prezOsoba);
		prezDjelUsmeniFF.setQueryEnabled(false);

        FormField osobaKratAkStupFF = new TextFormField("F.osobaKratAkStup"
                , "Akademski stupanj", "", 2, this);
        addFormField(osobaKratAkStupFF, naknEvid2.allOsobaUstPub.allOsobaPub.akStup.kratAkStup);
        osobaKratAkStupFF.setQueryEnabled(false);

        FormField osobaNazZvanjeFF = new TextFormField("F.osobaNazZvanje"
                , "Zvanje", "", 2, this);
        addFormField(osobaNazZvanjeFF, naknEvid2.allOsobaUstPub.zvanje.nazZvanje);
        osobaNazZvanjeFF.setQueryEnabled(false);

        FormField komentarFF = 
            new TextFormField("F.komentar", "Napomena", "", 20, this);
        addFormField(komentarFF, ((PriznatiIspit2Wrapper)naknEvid2).komentar);
        komentarFF.setQueryEnabled(false);
        komentarFF.setUpdateEnabled(true);

	}
    
    /**
     *  Prije unosa polja ponudi datum priznavanja ako je fokusirano polje
     *  datuma priznavanja i ono je prazno.
     */
    public void beforeFieldInsert() {
    	// A date is offered only when focus is on F.datumPriznat and its wrapper value is null, so
    	// a date already entered is never replaced.
    	if (isFocusedField("F.datumPriznat") 
    	  && ((PriznatiIspit2Wrapper)naknEvid2).datumPriznat.isNull()) {
    		try {
				ponudiDatumPriznat();
			} catch (SQLException e) {
				// A failure to offer a date is only shown; the superclass insert handling still
				// runs.
				setMessage(e);
			}
        }
    	super.beforeFieldInsert();
    }

    /**
     *  Prije izmjene polja ponudi datum priznavanja ako je fokusirano polje
     *  datuma priznavanja i ono je prazno.
     */
    public void beforeFieldUpdate() {
    	// Same rule as for insert: a date is offered only into an empty recognition-date field
    	// that has focus.
    	if (isFocusedField("F.datumPriznat") 
      	  && ((PriznatiIspit2Wrapper)naknEvid2).datumPriznat.isNull()) {
      		try {
  				ponudiDatumPriznat();
  			} catch (SQLException e) {
  				setMessage(e);
  			}
          }
      	// Runs whether or not a date was offered or the offer failed.
      	super.beforeFieldUpdate();
    }
    public void ponudiDatumPriznat() throws SQLException {
    	// The focus and null test is repeated, so a direct call does nothing unless the same
    	// conditions hold.
    	if (isFocusedField("F.datumPriznat") && ((PriznatiIspit2Wrapper)naknEvid2).datumPriznat.isNull()){
    		// The procedure takes sifVU, JMBAG and sifPred in that order, and its one result is
    		// selected straight into datumPriznat.
    		DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE ponudiDatumPriznat( " 
    		+ naknEvid2.sifVU.getQuotedFormatted() + ", " 
    		+ naknEvid2.JMBAG.getQuotedFormatted() + ", " 
        	+ naknEvid2.sifPred.getQuotedFormatted() + ");", 
    		new WrapperField[] { 
    			((PriznatiIspit2Wrapper)naknEvid2).datumPriznat });
    	// Copies the offered date into the visible field; an SQLException above skips this step.
    	wrapperToForm();
    	}
    }

    /**
     * Prije potvrde ažuriranja poziva proceduru izStudOdslPredTempP.
     * @return <code>true</code> ako je procedura uspješno izvršena,
     * <code>false</code> u protivnom.
     */
    protected boolean afterUpdatePreCommit() {
    	// The procedure takes no arguments and works only on the current database session.
    	String upit = 
    		"EXECUTE PROCEDURE izStudOdslPredTempP()";
    		try {
    			DbStatement.executeUpdateAndRelease(upit);
    			return true;
    		} catch(SQLException e) {
    			// Returning false on error stops the commit from going ahead.
    			setMessage(e, true);
    			return false;
    		}
    }

	/**
	 * Osvježavanje svih forma unutar prozora <code>MDFrame</code>
	 * nakon ažuriranja
	 */
	protected void afterUpdatePostCommit() {
		((PriznIspitMDFrame)frame).refetchAllForms();
	}
    
	/**
	 * Provjera koja se poziva poslije ažuriranja da li je sve upisano što treba
	 * @return <code>true</code> ako je provjera uspjela, <code>false</code> u protivnom.
	 */
	protected boolean afterUpdateRowCheck() {

		// The superclass check runs first, and its failure ends the check at once.
		if(!super.afterUpdateRowCheck()) return false;

		//is JMBAG, sifVU && sifPred allowed?
		SmallintField count = new SmallintField();
		String upit1;
		// The default table is used for CP staff and for any model string not matched below; the
		// leading spaces keep the names apart from FROM in the query.
		String updateTabName = " _studOdslPred";
		//tablica ovisi o modelu baze, osim za djelatnike CP-a
		if (!Globals.isDjelatnikCP) {
			// Example: for model "pds" and a user who is not CP staff, the permission count reads
			// uStudOdslPredZaPDS, aliased uStudOdslPred.
			if (NaknEvid2Wrapper.getDbModel().equals("studentska"))
				updateTabName = " uStudOdslPredZaSiS";
			else if (NaknEvid2Wrapper.getDbModel().equals("pds"))
				updateTabName = " uStudOdslPredZaPDS";
			else if (NaknEvid2Wrapper.getDbModel().equals("zavodska"))
				updateTabName = " uStudOdslPredZaZav";
		}
		//provjera dozvole za izmjenu
	    upit1 =
	    	"SELECT COUNT(*) FROM " + updateTabName + " uStudOdslPred "
	      + " WHERE JMBAG = " + naknEvid2.JMBAG.getQuotedFormatted()
	      + "   AND sifVU = " + naknEvid2.sifVU.getQuotedFormatted()
	      + "   AND sifPred = " + naknEvid2.sifPred.getQuotedFormatted();
		// Permission is checked only when a grade, an examiner or an exam date is present; a
		// recognition date alone does not start the check.
		if (!naknEvid2.kratOcjenaUsmeni.isNull() 
			|| !naknEvid2.oznDjelUsmeni.isNull() 
			|| !naknEvid2.datumIspit.isNull() 
	    ) {
		    try {
	    		DbStatement.executeSelectIntoAndRelease(upit1, new WrapperField[] {count});
			    // No matching row means no permission: the entered values and examiner display
			    // fields are cleared and shown again, and the row is rejected.
			    if (count.getIntValue() == 0) {
			    	MessageDialog.warning("Nemate dozvolu za izmjenu ovog podatka!");
			    	//poništi unesene vrijednosti
			    	naknEvid2.datumIspit.setNull();
			    	naknEvid2.oznDjelUsmeni.setNull();
			    	naknEvid2.kratOcjenaUsmeni.setNull();
			    	naknEvid2.allOsobaUstPub.allOsobaPub.imeOsoba.setNull();
			    	naknEvid2.allOsobaUstPub.allOsobaPub.prezOsoba.setNull();
			    	naknEvid2.allOsobaUstPub.allOsobaPub.akStup.kratAkStup.setNull();
			    	naknEvid2.allOsobaUstPub.zvanje.nazZvanje.setNull();
			    	wrapperToForm();
			        return false;
			    }
		    } catch(SQLException e) {
		    	// A failed permission query also rejects the row.
		    	setMessage(e);
			    return false;
		    }
		}

	    //prebroji unesena polja
	    int upisano = 0;
	    // Counts how many of the four required values are filled: grade, exam date, examiner and
	    // recognition date.
	    if (!getFormField("F.sifOcjenaUsmeni").getWrapperField().isNull())
	    	upisano++;
	    if (!getFormField("F.datumIspit").getWrapperField().isNull())
	    	upisano++;
	    if (!getFormField("F.oznDjelUsmeni").getWrapperField().isNull())
	    	upisano++;
	    if (!getFormField("F.datumPriznat").getWrapperField().isNull())
	    	upisano++;

	    //ako je nešto uneseno, a sifStatUpPred je 0, provjeri priznati ispit procedurom
	    if (upisano > 0 && naknEvid2.sifStatUpPred.getIntValue() == 0) {
	    	// Runs only when at least one value is entered and sifStatUpPred is 0; a rejection
	    	// from the procedure arrives as an SQLException.
	    	upit1 =
	    		"EXECUTE PROCEDURE chkPriznatiIspit ("
	    		+ naknEvid2.JMBAG.getQuotedFormatted()
	    		+ ", " + naknEvid2.sifVU.getQuotedFormatted()
	    		+ ", " + naknEvid2.sifPred.getQuotedFormatted()
	    		+ ")"; 
	        try {
	        	DbStatement.executeUpdateAndRelease(upit1);
	        } catch(SQLException e) {
	            // The procedure's error message is shown and the row is rejected.
	            setMessage(e);
	            return false;
	        }
	    }

	    //kontrola da li je sve uneseno
	    if (upisano > 0 && upisano < 4) {
	    	// A partial entry is rejected. Example: grade and exam date only gives upisano 2, so
	    	// the warning appears and false is returned. A count of 0 or 4 passes.
	    	MessageDialog.warning("Potrebno je evidentirati: \n ocjenu," 
	    		+ " datum ispita," + " datum priznavanja" 
	    		+ " i osobu koja je priznala ispit!!");
	    	return false;
	    }
	    return true;
	}

	/**
	 * Ako je korisnièko svojstvo nudiDjelatnika postavljeno na true, preuzima osobu
	 * visokog uèilišta koja danas priznaje ispite, ako je takva osoba jedinstvena.
	 */
	protected void beforeUpdateRow() {
		// Prefilling happens only when this user property is set.
		String jcbString = 
			UserPropertyManager.getUserProperty(NUDIDJELAT);
		// An empty property value turns prefilling off.
		if (jcbString.equals("")) return;
    	// Boolean.valueOf yields true only for "true", ignoring case, so any other value also
    	// turns prefilling off.
    	if (!Boolean.valueOf(jcbString).booleanValue()) return;

		// Counts persons at the active institution with priznavanjeIspita 'D' whose datumOd to
		// datumDo period includes today.
		String upit1 =
			"SELECT COUNT(*) "
		  + " FROM obavljaDuznost"
		  + " WHERE sifVU = " + Globals.temUstanova.sifOrgJed.getQuotedFormatted()
		  + "   AND priznavanjeIspita = 'D'"
		  + "   AND TODAY >= datumOd"
		  + "   AND TODAY <= datumDo";
		// Same conditions as the count, joined to person, institution membership, title and
		// degree, to read code, first name, last name, degree and title.
		String upit2 =
			"SELECT allOsobaPub.oznOsoba, allOsobaPub.imeOsoba, allOsobaPub.prezOsoba,"
	      + " akStup.kratAkStup, zvanje.nazZvanje "
		  + " FROM obavljaDuznost, allOsobaPub, allOsobaUstPub, vZvanje zvanje, akStup"
		  + " WHERE sifVU = " + Globals.temUstanova.sifOrgJed.getQuotedFormatted()
		  + "   AND allOsobaPub.oznOsoba = obavljaDuznost.oznOsoba"
		  + "   AND allOsobaPub.oznOsoba = allOsobaUstPub.oznOsoba"
		  + "   AND allOsobaUstPub.sifUstanova = " + Globals.temUstanova.sifOrgJed.getQuotedFormatted()
		  + "   AND allOsobaUstPub.sifZvanje = zvanje.sifZvanje"
		  + "   AND allOsobaPub.sifAkStup = akStup.sifAkStup"
		  + "   AND priznavanjeIspita = 'D'"
		  + "   AND TODAY >= datumOd"
		  + "   AND TODAY <= datumDo";
		// This prefix is completed below with the quoted code of the selected person.
		String upit3 =
    	  "UPDATE studOdslPredTemp "
		+ "  SET oznDjelUsmeni = ";
		
		try {
			WrapperField wf  = new IntegerField();
			DbStatement.executeSelectIntoAndRelease(upit1, new WrapperField[] { wf });
			int num = wf.getIntValue();
			// Example: num 0 returns silently and num 2 shows the warning; only num 1 goes on to
			// read the person.
			if (num < 1) return;
			if (num > 1) {
				setMessage("Na odabranom visokom u\u010dili\u0161tu postoji vi\u0161e od jedne osobe koja priznaje ispite!"
						, Message.WARNING);
				return;
			}
			//pronaði osobu
			DbStatement.executeSelectIntoAndRelease(upit2
					, new WrapperField[] {
						getFormField("F.oznDjelUsmeni").getWrapperField()
					  , getFormField("F.imeDjelUsmeni").getWrapperField()
					  , getFormField("F.prezDjelUsmeni").getWrapperField()
					  , getFormField("F.osobaKratAkStup").getWrapperField()
					  , getFormField("F.osobaNazZvanje").getWrapperField() 
					} );
			// The select above must run first, because this reads the newly filled examiner code
			// from the form field.
			DbStatement.executeUpdateAndRelease(upit3 
					+ getFormField("F.oznDjelUsmeni").getWrapperField().getQuotedFormatted());
			// Shows the prefilled examiner fields.
			wrapperToForm();
		} catch(SQLException e) {
    		// Errors only produce a message, since the method returns normally and the update is
    		// not blocked here.
    		setMessage(e);
    		return;
    	}
	}

}
