/*
 * Shows, for the active institution only, the exam records of kind 'P' (recognised exams) in a
 * list form built on the NaknEvid1 list form. setDefaultWrapper builds a PriznatiIspit1Wrapper
 * with a detach pattern, fetch fields and a fixed query condition. setDefaultFormFields adds
 * examiner, date and note fields on top of the inherited ones. After a row update, a change to the
 * recognition date, exam date or examiner is checked by the stored procedure
 * chkIspitPriznatiIspit. After commit, every form in the enclosing PriznIspitMDFrame is fetched
 * again.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.frame.stud.PriznIspitMDFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.NaknEvid1Wrapper;
import isvu.db.wrapper.stud.PriznatiIspit1Wrapper;

import java.sql.SQLException;

/**
 * Forma tipa lista za evidenciju priznatih ispita za studente
 * samo iz jednog visoko uèilište (aktivnog)
 */
public class PriznIspit1ListaForm extends NaknEvid1ListaForm {
	/**
	 * Database model names; ZAVODSKA is compared with NaknEvid1Wrapper.getDbModel() when the
	 * wrapper is set up.
	 */
	public static final String STUDENTSKA = "studentska"; 
	public static final String ZAVODSKA = "zavodska"; 
	public static final String ISVUADMIN = "isvuadmin"; 
	public static final String PDS = "pds";

	
	protected String dbModel = STUDENTSKA;

	public PriznIspit1ListaForm(FormFrame frame) {
		// A null title is passed on to the two-argument constructor.
		this(frame, null);
	}
	public PriznIspit1ListaForm(FormFrame frame, String title) {
		super(frame, title);
		//sakrij polje datuma roka
		Object[] unVisibleFields = {"F.datumRok"};
		// Hides the field registered as F.datumRok, so the deadline date is not shown for
		// recognised exams.
		setFormFieldVisibleFlag(unVisibleFields, false);
	}

	/**
	 * Postavlja vrijednost atributa <code>wrapper</code>
	 * te inicijalizira raèunalnu reprezentaciju entiteta, red po predmetu 
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The node paths under /naknEvid1 are joined with '|' into one pattern, and that pattern
		// is the constraint handed to the wrapper's constructor.
		rwec.setDetachPattern(
			  "/naknEvid1/ocjenaP"
			+ "|/naknEvid1/osobaUstP"
			+ "|/naknEvid1/rok/vrstaRok"
			+ "|/naknEvid1/rok/pred/*"
			+ "|/naknEvid1/naknEvidGlava/*"
			+ "|/naknEvid1/ocjenaU/*"
			+ "|/naknEvid1/osobaUstU/osoba/strSprema"
			+ "|/naknEvid1/osobaUstU/osoba/strucniNaziv"
			+ "|/naknEvid1/osobaUstU/osoba/osobaMatOrgJed"
			+ "|/naknEvid1/osobaUstU/osoba/osobaIzmjena"
			+ "|/naknEvid1/osobaUstU/osoba/_sysuser"
			+ "|/naknEvid1/osobaUstU/orgJed/*"
			+ "|/naknEvid1/osobaUstU/ustanova/*");
		// The wrapper is stored both as the form's wrapper and in naknEvid1, and the later methods
		// read fields through naknEvid1, so both must refer to the same object.
		setWrapper(naknEvid1 = new PriznatiIspit1Wrapper(rwec));
		naknEvid1.setDefaultOrderBy();
		
		//potrebno je dopunjavati listu
		setFetchFields(new Object[] 
		          { naknEvid1, 
		            naknEvid1.rok,
		            naknEvid1.rok.pred,
					naknEvid1.ocjenaU,
					naknEvid1.osobaUstU.osoba,
					naknEvid1.osobaUstU.zvanje, 
					naknEvid1.osobaUstU.osoba.akStup });
		//postavi qbe uvjet za priznate ispite
		String predefinedWherePart = " --table--.oznVrstaRok = 'P' "; 
		// Every query is limited to rows whose oznVrstaRok is 'P', on top of any condition the
		// user enters.
		naknEvid1.getQBEManager().setPredefinedWherePart(predefinedWherePart);

		naknEvid1.setLongName("Priznati ispiti");

		//ako je model baze zavodski i korisnik nije djelatnik CP-a
		if ((NaknEvid1Wrapper.getDbModel().equals(ZAVODSKA)
              && !Globals.isDjelatnikCP))
			naknEvid1.osobaUstU.osoba.getTable().setSelectName("vOsobaPubVU");

		
	}

	/**
	 * Stvaranje polja forme, definiranje njihovih svojstava te spajanje s odgovarajuæim spojem
	 */
	public void setDefaultFormFields() {
		// The superclass fields are created first; afterUpdateRowCheck reads F.sifVU and
		// F.sifPred, which this method does not add.
		super.setDefaultFormFields();
		FormField oznDjelUsmeniFF = new TextFormField("F.oznDjelUsmeni"
				, "Ocjenio ispit", "", 6, this);
		addFormField(oznDjelUsmeniFF, naknEvid1.oznDjelUsmeni, true, true);
		// The examiner code can be queried but not changed through update.
		oznDjelUsmeniFF.setUpdateEnabled(false);

		FormField imeDjelUsmeniFF = new TextFormField("F.imeDjelUsmeni"
				, "Ime", "", 10, this);
		addFormField(imeDjelUsmeniFF, naknEvid1.osobaUstU.osoba.imeOsoba);

		FormField prezDjelUsmeniFF = new TextFormField("F.prezDjelUsmeni"
				, "Prezime", "", 10, this);
		addFormField(prezDjelUsmeniFF, naknEvid1.osobaUstU.osoba.prezOsoba);

        FormField osobaKratAkStupFF = new TextFormField("F.osobaKratAkStup"
                , "Akademski stupanj", "", 2, this);
        addFormField(osobaKratAkStupFF, naknEvid1.osobaUstU.osoba.akStup.kratAkStup);

        FormField osobaNazZvanjeFF = new TextFormField("F.osobaNazZvanje"
                , "Zvanje", "", 2, this);
        addFormField(osobaNazZvanjeFF, naknEvid1.osobaUstU.zvanje.nazZvanje);

        FormField datumIspitFF =
            new TextFormField("F.datumIspit", "Datum ispita", "", 4, this);
        addFormField(datumIspitFF, naknEvid1.datumIspit, true, true);

        FormField datumPriznatFF =
            new TextFormField("F.datumPriznat", "Datum priznavanja", "", 4, this);
        // The cast only works because setDefaultWrapper stored a PriznatiIspit1Wrapper in
        // naknEvid1; datumPriznat and komentar exist only on that type.
        addFormField(datumPriznatFF, ((PriznatiIspit1Wrapper)naknEvid1).datumPriznat, true, true);
        datumPriznatFF.setQueryEnabled(true);
        datumPriznatFF.setUpdateEnabled(true);

        FormField komentarFF = 
            new TextFormField("F.komentar", "Napomena", "", 20, this);
        addFormField(komentarFF, ((PriznatiIspit1Wrapper)naknEvid1).komentar);
        komentarFF.setQueryEnabled(true);
        komentarFF.setUpdateEnabled(true);
	}
    
    
	/**
	 * Provjera koja se poziva poslije ažuriranja retka; ako su promijenjeni datum priznavanja,
	 * datum ispita ili osoba, podaci se provjeravaju procedurom chkIspitPriznatiIspit.
	 * @return <code>true</code> ako je provjera uspjela, <code>false</code> u protivnom.
	 */
	protected boolean afterUpdateRowCheck() {
		//ako se mijenja datum ili osoba, provjeri podatke procedurom
		if (!((getFormField("F.datumPriznat").getWrapperField().isValueModDuringModRecording() == true) 
		    || (getFormField("F.datumIspit").getWrapperField().isValueModDuringModRecording() == true)
		    || (getFormField("F.oznDjelUsmeni").getWrapperField().isValueModDuringModRecording() == true))) {
			// If none of the three tracked fields changed while the change was being recorded, the
			// procedure is skipped and the superclass check alone decides.
			return super.afterUpdateRowCheck();
		}
		// The arguments are quoted, formatted values passed in the order sifVU, sifPred,
		// datumPriznat, datumIspit, oznDjelUsmeni; that order must match the procedure's
		// parameters.
		String upit = 
	    " EXECUTE PROCEDURE chkIspitPriznatiIspit ("
		+ getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
	  + ", " + getFormField("F.sifPred").getWrapperField().getQuotedFormatted()
	  + ", " + getFormField("F.datumPriznat").getWrapperField().getQuotedFormatted()
	  + ", " + getFormField("F.datumIspit").getWrapperField().getQuotedFormatted()
	  + ", " + getFormField("F.oznDjelUsmeni").getWrapperField().getQuotedFormatted()
	  + ")"; 
	    try { 
	    	// A rejected check arrives as an SQLException; its message is shown and false is
	    	// returned without running the superclass check.
	    	DbStatement.executeUpdateAndRelease(upit);
	    } catch(SQLException e) {
	    	setMessage(e);
	    	return false;
	    }
		// The procedure passed, so the superclass check gives the final result.
		return super.afterUpdateRowCheck();
	}

	/**
	 * Osvježavanje svih forma unutar prozora <code>MDFrame</code>
	 * nakon ažuriranja
	 */
	protected void afterUpdatePostCommit() {
		((PriznIspitMDFrame)frame).refetchAllForms();
	}

}
