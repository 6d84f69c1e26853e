package isvu.app.standalone.gui.form.studopcipodaci;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.studopcipodaci.RazinaPravoNaPrehranuTempWrapper;
import isvu.db.wrapper.studopcipodaci.StudOpciPodaciWrapper;

import java.sql.SQLException;

/**
 * Forma za prikaz razina prava na prehranu studenta.<br>
 * Podaci se pune u privremenu tablicu
 * <code>_razinaPravoNaPrehranuTemp</code> na temelju podataka iz forme
 * {@link isvu.app.standalone.gui.form.studopcipodaci.StudOpciPodaciForm}.
 */
public class RazinaPravoNaPrehranuTempForm extends GridForm {
	
	/** Zapis s podacima o razinama prava na prehranu */
	protected RazinaPravoNaPrehranuTempWrapper razinaPravoNaPrehranuTemp;
	
	/** 
	 * Forma s općim podacima o studentu (korijen). 
	 * Njezin zapis se zaključava prije izmjene.
	 */
	protected StudOpciPodaciForm studOpciPodaci;
	
	/**
	 * Konstruira formu za prikaz razina prava na prehranu studenta.
	 * @param frame okvir u kojem se forma nalazi.
	 * @param title naslov forme.
	 */
	public RazinaPravoNaPrehranuTempForm (FormFrame frame, String title) {
		// The temp table is built after the wrapper and fields are set up, and before the check
		// area tree is initialised.
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		
		// The temp table is dropped and created again each time a form is built, so every instance
		// starts from an empty table.
		initRazinaPravoNaPehranuTempTable();
		
		checkAreaTreeInit();
		disableCheckAreaNode("/razinaPravoNaPrehranuTemp");
	}
	
	/**
	 * Kreira wrapper za prikaz razina prava na prehranu studenta.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec;
		
		rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/razinaPravoNaPrehranuTemp");
		setWrapper(razinaPravoNaPrehranuTemp = 
			new RazinaPravoNaPrehranuTempWrapper(rwec));
		
		System.out.println(wrapper.getWrapperTree());
		
		razinaPravoNaPrehranuTemp.setDefaultOrderBy();
		
		// setDefaultOrderBy and setFetchFields run twice with the same arguments. The second pair
		// overrides the first.
		setFetchFields(new Object[] {
			razinaPravoNaPrehranuTemp
		});
		
		
		
		
		razinaPravoNaPrehranuTemp.setDefaultOrderBy();
		setFetchFields(new Object[] {
				razinaPravoNaPrehranuTemp
			});
		razinaPravoNaPrehranuTemp.setLongName("Razina prava na prehranu");
		
		
	}
	
	/**
	 * Kreira polja koja se nalaze na formi i povezuje ih
	 * s odgovarajućim stupcima iz zapisa.
	 */
	public void setDefaultFormFields() {
		FormField JMBAGFF;
		FormField opisVrstaPravaFF;
		FormField zadovoljavaPravoFF;
		
		
		JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 2, this);
		addFormField(JMBAGFF, razinaPravoNaPrehranuTemp.JMBAG);
		
		
		opisVrstaPravaFF = new TextFormField("F.opisVrstaPrava", "Vrste prava", "", 30, this);
		addFormField(opisVrstaPravaFF, razinaPravoNaPrehranuTemp.opisVrstaPrava);
		opisVrstaPravaFF.setUserDefinedReportLongName("Vrste prava");
		
		zadovoljavaPravoFF = new TextFormField("F.zadovoljavaPravo", "Ostvaruje pravo", "", 5, this);
		addFormField(zadovoljavaPravoFF, razinaPravoNaPrehranuTemp.zadovoljavaPravo);
		zadovoljavaPravoFF.setUserDefinedReportLongName("Ostvaruje pravo");
	}
	
	
	private void initRazinaPravoNaPehranuTempTable() {
		// Obrišemo tablicu ako postoji
		try {
			DbStatement.executeUpdateAndRelease(
					"DROP TABLE _razinaPravoNaPrehranuTemp");
		} catch (SQLException sqle) {
		}
		
		// Napravimo tablicu
		try {
			// WITH NO LOG and TEMP make the table session-local and unlogged. Its column names
			// must match what RazinaPravoNaPrehranuTempWrapper reads.
			DbStatement.executeUpdateAndRelease("CREATE TEMP TABLE _razinaPravoNaPrehranuTemp ( " +
					" JMBAG              CHAR(10) , "+
					"opisVrsta          NCHAR(60) , "+
					"zadovoljavaPravo   NCHAR(150) "+
					") WITH NO LOG");
		} catch (SQLException sqle) {
			setMessage(sqle);
		}
		
	}
	
	/**
	 * Otvara glavni cursor za prikaz razina prava na prehranu.
	 * Prije otvaranja podataka u gridu, iz forme upisa
	 * (<code>studOpciPodaci</code>) uzima JMBAG, akademsku godinu
	 * i postoji li razlog prestanka prava te s njima poziva proceduru
	 * <code>insertRazinaPravaNaPrehranu</code> koja puni privremenu tablicu.
	 * @param intoObjects objekti imena kao i kod cursora
	 * @throws SQLException u slučaju greške
	 * 
	 */
	@Override
	protected void openMainCursor(Object[] intoObjects) 
	throws SQLException {
		
	    
		
		//formu od koje preuzmem podatke:
		studOpciPodaci = (StudOpciPodaciForm) frame.getForm("studOpciPodaci");
		StudOpciPodaciWrapper studOpciPodaciWrapper =
			(StudOpciPodaciWrapper) studOpciPodaci.getWrapper();
		
		// Obrisemo cijeli sadrzaj tablice _razinaPravoNaPrehranuTemp		
		try {
			// If DELETE fails, for example because the table is gone in this session, the table is
			// built again instead of reporting an error.
			DbStatement.executeUpdateAndRelease(
					"DELETE FROM _razinaPravoNaPrehranuTemp");
		} catch (SQLException e) {
			initRazinaPravoNaPehranuTempTable();
		}

		// Pozovemo proceduru
		try {
			// The procedure gets a 0/1 flag, not the reason itself. It is 1 whenever
			// razlogPrestanakPrava on the student's study record is not null.
			int razlogPrestankaPrava = 0;
			if (!studOpciPodaciWrapper.upisGodine.studStudijVU.razlogPrestanakPrava
					.isNull()) {
				razlogPrestankaPrava = 1;
			}
			// The JMBAG and akGodina values are put into the SQL as quoted text from the root
			// form's current record. A failure is only reported, and the cursor below still opens.
			DbStatement.executeUpdateAndRelease(
					"EXECUTE PROCEDURE insertRazinaPravaNaPrehranu (" +
					studOpciPodaciWrapper.upisGodine.JMBAG.getQuotedFormatted() +
					" ," +
					studOpciPodaciWrapper.upisGodine.akGodina.getQuotedFormatted() +
					" , " +
					razlogPrestankaPrava +
					");");
		} catch (SQLException sqle) {
			setMessage(sqle);
		}

	    
		// The order is by column position, so it follows the CREATE TABLE order: JMBAG, opisVrsta,
		// zadovoljavaPravo.
		dbcursor.openAndRelease(
				"SELECT _razinaPravoNaPrehranuTemp.* FROM _razinaPravoNaPrehranuTemp " +
				"ORDER BY 1,2,3", 
				inputWrapperFields);
	}
	
	/**
	 * Prije izmjene uklanja oznaku s korijenskog čvora i zaključava
	 * zapis forme
	 * {@link isvu.app.standalone.gui.form.studopcipodaci.StudOpciPodaciForm}.
	 */
	@Override
	protected boolean beforeUpdateGrid() {
		// Povučemo oznaku sa korijena
		disableCheckAreaNode("/razinaPravoNaPrehranuTemp");
		
		// Zaključamo studOpciPodaci
		StudOpciPodaciWrapper studOpciPodaciWrapper = 
			(StudOpciPodaciWrapper) studOpciPodaci.getWrapper();
		// The root record is locked before any edit. If the lock fails, the update is cancelled
		// and false stops it.
		try {
			//da ga odmah zakljucamo:
			studOpciPodaciWrapper.lock(); 
			return true;
		} catch (SQLException sqle) {
			cancelUpdate(false);
			setMessage(sqle);
			return false;
		}
	}
	
	/**
	 * Funkcija koja za unesenu akciju odlučuje omogućava li se
	 * ta akcija na trenutnom položaju u formi. Ova implementacija
	 * zabranjuje akcije "Unesi (F8)", "Izmijeni (F9)" i "Obriši (F3)",
	 * a za ostale odlučuje nadređena klasa.
	 * @param action ime akcije.
	 * @return <code>true</code> ako i samo ako je akcija
	 * dopuštena na tekućem položaju u formi.
	 */
	@Override
	protected boolean isActionPermittedMD(String action) {
		if (action.equals("Unesi (F8)") || 
			action.equals("Izmijeni (F9)") || 
			action.equals("Obri\u0161i (F3)")) {
			return false;
		} else {
			return super.isActionPermittedMD(action);
		}
	}
	
}
