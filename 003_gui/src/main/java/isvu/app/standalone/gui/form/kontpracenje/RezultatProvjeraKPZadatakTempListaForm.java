/*
 * Shows the per-task points of one student on one check and lets the user edit only the points.
 * openMainCursor empties a session temp table and fills it through a stored procedure. The
 * procedure gets the check keys from the provjeraKPLista form and the JMBAG from the
 * rezultatProvjeraKPTempLista form, and a join then adds task and person data. An edit locks the
 * selected check row and fills a missing person code. After the edit, the sum of all task points
 * is written into the student form's selected row and stored through insertRezultatProvjeraKP.
 * Both sibling forms are looked up only in openMainCursor, so the update hooks rely on a query
 * having run first.
 */
package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DoubleField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.kontpracenje.ProvjeraKPWrapper;
import isvu.db.wrapper.kontpracenje.RezultatProvjeraKPTempWrapper;
import isvu.db.wrapper.kontpracenje.RezultatProvjeraKPZadatakTempWrapper;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class RezultatProvjeraKPZadatakTempListaForm extends GridForm {

	/**
	 * Row source of the grid, bound in setDefaultWrapper; its current-row values are concatenated
	 * into the SQL built in beforeUpdateRow and pripremiInsertRezultatProvjeraKP.
	 */
	protected RezultatProvjeraKPZadatakTempWrapper rezultatProvjeraKPZadatakTemp;
	/**
	 * Check list form, fetched from the frame by name on the first openMainCursor; its current row
	 * supplies the check keys for the stored procedure and for the minimum-points query.
	 */
	protected ProvjeraKPListaForm provjeraKP;
	/**
	 * Student result form, fetched on the first openMainCursor; its selected row supplies JMBAG
	 * and the status tested in isActionPermittedMD, and receives the recomputed sum in
	 * afterUpdateCheck.
	 */
	protected RezultatProvjeraKPTempListaForm rezultatProvjeraKPTemp;
	
	/** Oznacava da li se prilikom unosa bodova na zadatke za neke studente prikazuje
	 * obavijestna poruka u slucaju da je suma osvojenih bodova za sve ispitane
	 * zadatke nekog studenta manja od minimalnog broja bodova koji je definiran 
	 * za tu vrstu provjere. */
	public static boolean PRIKAZI_OBAVIJEST = false;
	
	/**
	 * Fixed prefix of the status label; the sum formatted by df is appended to it.
	 */
	private final String PREFIKS_LABELE = "Suma osvojenih bodova: ";
	/**
	 * Added to the status panel by addStatusLine and refreshed in afterQuery and afterUpdateRow.
	 */
	private final JLabel sumaOsvojenihBodovaLabel = new JLabel();
	/**
	 * Used both for the label and for the numeric literal in the insert statement, so its output
	 * must stay valid SQL number text.
	 */
	DecimalFormat df;
	DecimalFormat dfFormatted;
	
	/**
	 * The wrapper must exist before setDefaultFormFields, because every form field is bound to one
	 * of its members; the temp table is created once here and recreated later only if emptying it
	 * fails.
	 */
	public RezultatProvjeraKPZadatakTempListaForm(FormFrame ff, String label) {
		super(ff, label);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		initTempTable();
		checkAreaTreeInit();
		// Disables the rezultatProvjeraKP path, one of the paths attached in setDefaultWrapper, in
		// the check-area tree initialised on the line before.
		disableCheckAreaNode("/rezultatProvjeraKPZadatakTemp/rezultatProvjeraKP");
		
		// The pattern drops trailing zeros and keeps at most two decimals: 7.0 gives "7", 12.5
		// gives "12.5" and 3.456 gives "3.46".
		df = new DecimalFormat("###0.##");
        df.setDecimalSeparatorAlwaysShown(false);
        DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
        // Forcing '.' makes the output independent of the default locale, whose separator may be
        // ','; a comma would split the number into two arguments in the procedure call.
        dfs.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(dfs);
		
        // Before any query the label reads the prefix followed by "0".
        sumaOsvojenihBodovaLabel.setText(PREFIKS_LABELE+df.format(0));
	}

	public void setDefaultWrapper() {
		
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Attaches the wrapper root plus the joined paths for the task label, rezultatProvjeraKP,
		// stud and osoba.
		rwec.setAttachPattern("/rezultatProvjeraKPZadatakTemp|/rezultatProvjeraKPZadatakTemp/zadatakProvjeraKP/oznZadatak|/rezultatProvjeraKPZadatakTemp/rezultatProvjeraKP|/rezultatProvjeraKPZadatakTemp/stud|/rezultatProvjeraKPZadatakTemp/osoba");
		setWrapper(rezultatProvjeraKPZadatakTemp= new RezultatProvjeraKPZadatakTempWrapper(rwec));
		rezultatProvjeraKPZadatakTemp.setDefaultOrderBy();
		// The fifteen fetch fields follow the same order as the fifteen columns selected in
		// openMainCursor; keep both lists aligned when adding or removing a column.
		setFetchFields(new Object[]{
					rezultatProvjeraKPZadatakTemp.sifPred, 
					rezultatProvjeraKPZadatakTemp.rbrIzvedba, 
					rezultatProvjeraKPZadatakTemp.rbrElUstNast, 
					rezultatProvjeraKPZadatakTemp.akGodina,
					rezultatProvjeraKPZadatakTemp.sifVrProvjera, 
					rezultatProvjeraKPZadatakTemp.rbrVrProvjera, 
					rezultatProvjeraKPZadatakTemp.rbrOdrzProvjera, 
					rezultatProvjeraKPZadatakTemp.JMBAG, 
					rezultatProvjeraKPZadatakTemp.rbrZadatak,
					rezultatProvjeraKPZadatakTemp.zadatakProvjeraKP.oznZadatak,
					rezultatProvjeraKPZadatakTemp.zadatakProvjeraKP.maxBrBodZadatak,
					rezultatProvjeraKPZadatakTemp.brojBodZadatak, 
					rezultatProvjeraKPZadatakTemp.oznOsoba,
					rezultatProvjeraKPZadatakTemp.osoba.imeOsoba,
					rezultatProvjeraKPZadatakTemp.osoba.prezOsoba,
		});
	}
	
	/**
	 * Each field is bound to the wrapper member on the line after it.
	 */
	public void setDefaultFormFields() {
		//sifPred
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet",
						"", 4, this);
		addFormField(sifPredFF, rezultatProvjeraKPZadatakTemp.sifPred);
		//rbrIzvedba
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba",
						"", 2, this);
		addFormField(rbrIzvedbaFF, rezultatProvjeraKPZadatakTemp.rbrIzvedba);
		//rbrElUstNast
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar",
						"", 1, this);
		addFormField(rbrElUstNastFF, rezultatProvjeraKPZadatakTemp.rbrElUstNast);
		//akGodina
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina",
						"", 4, this);
		addFormField(akGodinaFF, rezultatProvjeraKPZadatakTemp.akGodina);
		//sifVrProvjera
		FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera", "Vrsta provjere",
						"", 2, this);
		addFormField(sifVrProvjeraFF, rezultatProvjeraKPZadatakTemp.sifVrProvjera);
		//rbrVrProvjera
		FormField rbrVrProvjeraFF = new TextFormField("F.rbrVrProvjera", "Rbr. vrste provjere",
						"", 2, this);
		addFormField(rbrVrProvjeraFF, rezultatProvjeraKPZadatakTemp.rbrVrProvjera);
		//rbrOdrzProvjera
		FormField rbrOdrzProvjeraFF = new TextFormField("F.rbrOdrzProvjera", "Rbr. održavanje provjere",
						"", 2, this);
		addFormField(rbrOdrzProvjeraFF, rezultatProvjeraKPZadatakTemp.rbrOdrzProvjera);
		//JMBAG
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG",
						"", 7, this);
		addFormField(JMBAGFF, rezultatProvjeraKPZadatakTemp.JMBAG);
		//rbrZadatak
		FormField rbrZadatakFF = new TextFormField("F.rbrZadatak", "Rbr. zadatka",
						"", 3, this);
		addFormField(rbrZadatakFF, rezultatProvjeraKPZadatakTemp.rbrZadatak);
		// From here on, every field has query disabled, so only the eight key fields above can be
		// used as query criteria.
		rbrZadatakFF.setQueryEnabled(false);
		//zadatakProvjeraKP.oznZadatak
		FormField zadatakProvjeraKPOznZadatakFF = new TextFormField("F.zadatakProvjeraKPOznZadatak", "Oznaka zadatka",
						"", 7, this);
		addFormField(zadatakProvjeraKPOznZadatakFF, rezultatProvjeraKPZadatakTemp.zadatakProvjeraKP.oznZadatak);
		zadatakProvjeraKPOznZadatakFF.setQueryEnabled(false);
		//zadatakProvjeraKP.maxBrBodZadatak
		FormField zadatakProvjeraKPMaxBrBodZadatakFF = new TextFormField("F.zadatakProvjeraKPMaxBrBodZadatak", "Maksimalni broj bodova zadatka",
						"", 7, this);
		addFormField(zadatakProvjeraKPMaxBrBodZadatakFF, rezultatProvjeraKPZadatakTemp.zadatakProvjeraKP.maxBrBodZadatak);
		zadatakProvjeraKPMaxBrBodZadatakFF.setQueryEnabled(false);
		//brojBodZadatak
		FormField brojBodZadatakFF = new TextFormField("F.brojBodZadatak", "Osvojeni broj bodova",
						"", 7, this);
		// The name "F.brojBodZadatak" is looked up in afterFieldInput and getSumBrojBodZadatak, so
		// renaming it requires changing those calls too.
		addFormField(brojBodZadatakFF, rezultatProvjeraKPZadatakTemp.brojBodZadatak);
		brojBodZadatakFF.setQueryEnabled(false);
		//oznOsoba
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe",
						"", 5, this);
		// "F.oznOsoba" is read and filled by beforeUpdateRow.
		addFormField(oznOsobaFF, rezultatProvjeraKPZadatakTemp.oznOsoba);
		oznOsobaFF.setQueryEnabled(false);
		//osoba.imeOsoba
		FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "Ime osobe",
						"", 30, this);
		addFormField(osobaImeOsobaFF, rezultatProvjeraKPZadatakTemp.osoba.imeOsoba);
		osobaImeOsobaFF.setQueryEnabled(false);
		//osoba.prezOsoba
		FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "Prezime osobe",
						"", 30, this);
		addFormField(osobaPrezOsobaFF, rezultatProvjeraKPZadatakTemp.osoba.prezOsoba);
		osobaPrezOsobaFF.setQueryEnabled(false);
	}
	
	/**
	 * Drops and recreates the per-session table that openMainCursor fills and queries.
	 */
	private void initTempTable() 
	{
		try 
		{
			// A failing DROP is ignored, because the table may not exist yet in this session.
			DbStatement.executeUpdateAndRelease("DROP TABLE _rezultatProvjeraKPZadatakTemp");
		} 
		catch (SQLException ex) 
		{
			// tablica jos ne postoji
		}
		
		try 
		{
			// Holds only keys, points and person code; task label, maximum points and names are
			// added by the join in openMainCursor.
			DbStatement.executeUpdateAndRelease("CREATE TEMP TABLE _rezultatProvjeraKPZadatakTemp ( " +
					"  sifPred             INTEGER " +
					", rbrIzvedba          SMALLINT " +
					", rbrElUstNast        SMALLINT " +
					", akGodina            SMALLINT " +
					", sifVrProvjera       SMALLINT " +
					", rbrVrProvjera       SMALLINT " +
					", rbrOdrzProvjera     SMALLINT " +
					", rbrZadatak          SMALLINT " +
					", JMBAG               CHAR(10) " +
					", brojBodZadatak      DECIMAL(8,2) " +
					", oznOsoba            NCHAR(5) " +
					") WITH NO LOG");
		} 
		catch (SQLException ex) 
		{
			// A creation failure is shown on the form rather than thrown, so construction still
			// completes.
			setMessage(ex);
		}
	}
	
	/**
	 * Za učitavanje podataka sad koristim glavninu dijela koda koji se nalazi u Javi
	 * jer su mi potrebni maksimalni broj bodova za neku vrstu provjere i sifra predmeta, ...,
	 * koje učitavam iz ProvjeraKPListaForm 
	 */
	@Override
	protected void openMainCursor(Object[] intoObjects) throws SQLException {
		// Both sibling forms are resolved by name only once and then reused for every later query.
		if (provjeraKP == null) {
			provjeraKP = (ProvjeraKPListaForm) frame.getForm("provjeraKPLista");
		}
		
		ProvjeraKPWrapper provjeraKPWrapper = (ProvjeraKPWrapper)provjeraKP.getWrapper();
		
		if (rezultatProvjeraKPTemp == null) {
			rezultatProvjeraKPTemp = (RezultatProvjeraKPTempListaForm) frame.getForm("rezultatProvjeraKPTempLista");
		}
		
		RezultatProvjeraKPTempWrapper rezultatProvjeraKPTempWrapper = (RezultatProvjeraKPTempWrapper)rezultatProvjeraKPTemp.getWrapper();
		
		try {
			// Clears rows left by the previous query; if this fails, initTempTable drops and
			// recreates the table, which also leaves it empty.
			DbStatement.executeUpdateAndRelease("DELETE FROM _rezultatProvjeraKPZadatakTemp");
		} catch (SQLException ex) {
			initTempTable();
		}
		
		try {
			// The temp table is read right after this call, so the rows shown come from this
			// procedure, called with the seven keys of the selected check and the selected
			// student's JMBAG.
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE insertRezultatProvjeraKPZadatakTemp (" +
					provjeraKPWrapper.sifPred.getQuotedFormatted() + " ," +
					provjeraKPWrapper.rbrIzvedba.getQuotedFormatted() + " ," +
					provjeraKPWrapper.rbrElUstNast.getQuotedFormatted() + " ," +
					provjeraKPWrapper.akGodina.getQuotedFormatted() + " ," +
					provjeraKPWrapper.sifVrProvjera.getQuotedFormatted() + " ," +
					provjeraKPWrapper.rbrVrProvjera.getQuotedFormatted() + " ," +
					provjeraKPWrapper.rbrOdrzProvjera.getQuotedFormatted() +
					"," +
					rezultatProvjeraKPTempWrapper.JMBAG.getQuotedFormatted() +
					");");
		} catch (SQLException ex) {
			// The error is rethrown, so the query is aborted and no cursor is opened.
			throw(ex);
		}
		
		// The inner join on all eight task keys drops temp rows without a matching task, while
		// OUTER on the person view keeps rows whose person is missing, with null names; rows are
		// ordered by task, then JMBAG.
		dbcursor.openAndRelease(
			"SELECT _rezultatProvjeraKPZadatakTemp.sifPred , _rezultatProvjeraKPZadatakTemp.rbrIzvedba , _rezultatProvjeraKPZadatakTemp.rbrElUstNast , _rezultatProvjeraKPZadatakTemp.akGodina , _rezultatProvjeraKPZadatakTemp.sifVrProvjera , _rezultatProvjeraKPZadatakTemp.rbrVrProvjera , _rezultatProvjeraKPZadatakTemp.rbrOdrzProvjera , _rezultatProvjeraKPZadatakTemp.JMBAG , _rezultatProvjeraKPZadatakTemp.rbrZadatak , zadatakProvjeraKP.oznZadatak , zadatakProvjeraKP.maxBrBodZadatak , _rezultatProvjeraKPZadatakTemp.brojBodZadatak , _rezultatProvjeraKPZadatakTemp.oznOsoba , osoba.imeOsoba , osoba.prezOsoba " + 
			"FROM _rezultatProvjeraKPZadatakTemp , zadatakProvjeraKP , OUTER vOsobaPub osoba " + 
			"WHERE _rezultatProvjeraKPZadatakTemp.oznOsoba = osoba.oznOsoba " +
			"AND _rezultatProvjeraKPZadatakTemp.sifPred = zadatakProvjeraKP.sifPred " +
			"AND _rezultatProvjeraKPZadatakTemp.rbrIzvedba = zadatakProvjeraKP.rbrIzvedba " +
			"AND _rezultatProvjeraKPZadatakTemp.rbrElUstNast = zadatakProvjeraKP.rbrElUstNast " +
			"AND _rezultatProvjeraKPZadatakTemp.akGodina = zadatakProvjeraKP.akGodina " +
			"AND _rezultatProvjeraKPZadatakTemp.sifVrProvjera = zadatakProvjeraKP.sifVrProvjera " +
			"AND _rezultatProvjeraKPZadatakTemp.rbrVrProvjera = zadatakProvjeraKP.rbrVrProvjera " +
			"AND _rezultatProvjeraKPZadatakTemp.rbrOdrzProvjera = zadatakProvjeraKP.rbrOdrzProvjera " + 
			"AND _rezultatProvjeraKPZadatakTemp.rbrZadatak = zadatakProvjeraKP.rbrZadatak " +
			"ORDER BY  _rezultatProvjeraKPZadatakTemp.rbrZadatak, _rezultatProvjeraKPZadatakTemp.JMBAG"
				, inputWrapperFields);
	}
	

	// zakljucati provjeru prije izmjene bodova
	@Override
	protected boolean beforeUpdateGrid() 
	{
		// Disables the form's root path in the check-area tree when editing starts.
		disableCheckAreaNode("/rezultatProvjeraKPZadatakTemp");
		ProvjeraKPWrapper provjeraKPWrapper = (ProvjeraKPWrapper)provjeraKP.getWrapper();
		
		try 
		{
			// Locks the selected check row before points change, so the edit runs against a locked
			// check.
			provjeraKPWrapper.lock();
		}
		catch (SQLException ex) 
		{
			// On lock failure the update is cancelled, the error is shown, and returning false
			// stops the edit.
			cancelUpdate(false);
			setMessage(ex);
			return false;
		}
		
		return true;
	}
	
	
	/**
	 * Insert and delete are recognised by their exact button captions, including the key hints, so
	 * changing a caption silently re-enables that action.
	 */
	@Override
	protected boolean isActionPermittedMD(String action) 
	{
		// u bodovanju jednog predmeta nije dozvoljeno dodavanje i brisanje (Unesi i Obriši) studenata
		if (action.equals( "Unesi (F8)" ) || 
		    action.equals( "Obri\u0161i (F3)" )) 
		{
			return false;
		}
		else 
		{
			boolean ret = super.isActionPermittedMD(action);
			
			/*
			 * Za statuse upisa predmeta 4 i 5 nije moguce mijenjati
			 */
			if (ret && action.equals( "Izmijeni (F9)" ) && 
						rezultatProvjeraKPTemp != null) 
			{
				// The status comes from the student form's current row; before the first query
				// that form is still null and the status test is skipped.
				RezultatProvjeraKPTempWrapper rezultatProvjeraKPTempWrapper = (RezultatProvjeraKPTempWrapper) rezultatProvjeraKPTemp.getWrapper();
				if (rezultatProvjeraKPTempWrapper.sifStatUpPred.getIntValue() == 4 ||
						rezultatProvjeraKPTempWrapper.sifStatUpPred.getIntValue() == 5) {
					return false;
				}
			}
			
			// Apart from the status block, the result is the superclass decision.
			return super.isActionPermittedMD(action);
		}
	}

	/**
	 * Runs after any field input but acts only on a non-null points field that has focus.
	 */
	protected void afterFieldInput() {
		// nakon unosa broja bodova provjeriti da li je prevelik te ako je i dati poruku
		if (isFocusedField("F.brojBodZadatak") && 
				!rezultatProvjeraKPZadatakTemp.brojBodZadatak.isNull()) {
			// The comparison uses the int values returned by getIntValue for both fields.
			int i = rezultatProvjeraKPZadatakTemp.brojBodZadatak.getIntValue();
			int j = rezultatProvjeraKPZadatakTemp.zadatakProvjeraKP.maxBrBodZadatak.getIntValue();
			// Too many points only produce a warning and return focus to the points field; the
			// value itself is left as typed.
			if (i > j) {
				setMessage("Osvojeni broj bodova za zadatak ne može biti " +
						"\nveći od maksimalnog broja bodova zadatka!", Message.WARNING);
				moveFocus(getFormField("F.brojBodZadatak"));			
			}
		}
	}
	
	@Override
	protected void afterQuery()
	{
		// The label is recomputed from every row now in the grid.
		sumaOsvojenihBodovaLabel.setText(PREFIKS_LABELE+df.format(getSumBrojBodZadatak()));
	}
	
	@Override
	protected void beforeUpdateRow()
	{
		/*
		 * Nije još upisana oznaka osobe i trebamo je dohvatiti, ako postoji u bazi, u rezultatProvjeraKP
		 */
		if (this.getFormField("F.oznOsoba").getWrapperField().isNull())
		{
			// Looks up the person code already stored for the same student and check in
			// rezultatProvjeraKP.
			String upit = " SELECT oznOsoba " + 
							" FROM rezultatProvjeraKP " + 
							" WHERE rezultatProvjeraKP.JMBAG = " + rezultatProvjeraKPZadatakTemp.JMBAG.getQuotedFormatted() +
							" AND rezultatProvjeraKP.sifPred = " + rezultatProvjeraKPZadatakTemp.sifPred.getQuotedFormatted() + 
							" AND rezultatProvjeraKP.rbrIzvedba = " + rezultatProvjeraKPZadatakTemp.rbrIzvedba.getQuotedFormatted() + 
							" AND rezultatProvjeraKP.rbrElUstNast = " + rezultatProvjeraKPZadatakTemp.rbrElUstNast.getQuotedFormatted() + 
							" AND rezultatProvjeraKP.akGodina = " + rezultatProvjeraKPZadatakTemp.akGodina.getQuotedFormatted() + 
							" AND rezultatProvjeraKP.sifVrProvjera = " + rezultatProvjeraKPZadatakTemp.sifVrProvjera.getQuotedFormatted() + 
							" AND rezultatProvjeraKP.rbrVrProvjera = " + rezultatProvjeraKPZadatakTemp.rbrVrProvjera.getQuotedFormatted() + 
							" AND rezultatProvjeraKP.rbrOdrzProvjera = " + rezultatProvjeraKPZadatakTemp.rbrOdrzProvjera.getQuotedFormatted();
			
			// The new field stays null when the query returns no row, which selects the fallback
			// branch.
			CharField wf = new CharField();
			
			try
			{
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {wf});
				if (!wf.isNull())
				{
					rezultatProvjeraKPZadatakTemp.oznOsoba.setValue(wf.getFormatted());
					System.out.println("Tu sam!");
					// After the found code is set, checkRefInt runs for it and wrapperToForm
					// copies the wrapper back into the form fields.
					rezultatProvjeraKPZadatakTemp.checkRefInt(rezultatProvjeraKPZadatakTemp.oznOsoba);
					wrapperToForm();
					
				}
				else
				{
					// The fallback copies the code from the row above when it is non-null; for
					// example, editing index 2 takes the code at index 1, while row 0 gets no
					// fallback.
					if ((this.getSelectedRow() > 0) && (!this.isValueNull(this.getFormField("F.oznOsoba"), this.getSelectedRow()-1)))
					{
						this.getFormField("F.oznOsoba").getWrapperField().setValue(this.getString(this.getFormField("F.oznOsoba"), this.getSelectedRow()-1));
						wrapperToForm();
					}
				}
			}
			catch (SQLException ex)
			{
				// The error is shown, but the method returns void, so the row update is not
				// stopped.
				setMessage(ex);
				return;
			}
		}
	}
	
	@Override
	protected void afterUpdateRow() {
		// Keeps the label in step with the grid after each saved row.
		sumaOsvojenihBodovaLabel.setText(PREFIKS_LABELE+df.format(getSumBrojBodZadatak()));
	}
	
	/** 
	 * provjera da li je suma bodova manja od min broja bodova
	 * za tip provjere 
	 * 
	 * napravi upise u tablicu rezultatProvjeraKP
	 * 1. to se dogada na zapisu zapisa ove tablice (na Update)
	 * 2. nakon ove provjere upise se u bazu rezultate (opet na update) 
	 *    - ili uspjesno prolazi i salju se podatci u bazu ili se vraca da ne
	 *      - ako ne prodje onda se sve ponistava 
	 * */
	protected boolean afterUpdateCheck()
	{
		// suma ide u RezultatProvjeraKPTempListaForm na JTable
		DoubleField sumBrojBod = new DoubleField();
		// The sum covers every grid row, not only the edited one.
		sumBrojBod.setValue( getSumBrojBodZadatak() );
		
		int lastSelectedRow = rezultatProvjeraKPTemp.getSelectedRow();
		// The cursor row index is the selection plus one, so cursor rows are 1-based: selected row
		// 2 writes cursor row 3. The sum goes into F.brojBodProvjera.
		rezultatProvjeraKPTemp.getDbCursor().setValue( lastSelectedRow + 1, rezultatProvjeraKPTemp.getFormField("F.brojBodProvjera").getWrapperField(), sumBrojBod);
		rezultatProvjeraKPTemp.fireTableDataChanged();  // zbog brojBodProvjera
		// Reselects the row that was selected before the table refresh.
		rezultatProvjeraKPTemp.selectRow(lastSelectedRow);
		
		// ouput -- minimalni broj bodova
		DoubleField minBrojBodProvjera = new DoubleField();

		// provjera da li je suma bodova ispod minimalnog broja bodova za tu provjeru
		ProvjeraKPWrapper provjeraKPWrapper = (ProvjeraKPWrapper) provjeraKP.getWrapper();
		// Reads the minimum points for the selected check from ciljProvjeraKP, keyed by the same
		// seven values.
		String upit = "SELECT minbrojbod " +
								"FROM ciljProvjeraKP " +
								" WHERE sifpred = " +
							provjeraKPWrapper.sifPred.getQuotedFormatted() +
								" AND akgodina = " +
							provjeraKPWrapper.akGodina.getQuotedFormatted() +
								" AND rbrIzvedba = " +
							provjeraKPWrapper.rbrIzvedba.getQuotedFormatted() +
								" AND rbrElUstNast = " +
							provjeraKPWrapper.rbrElUstNast.getQuotedFormatted() +
				   				" AND sifVrProvjera = " +
							provjeraKPWrapper.sifVrProvjera.getQuotedFormatted() +
				   	 			" AND rbrVrProvjera = " +
							provjeraKPWrapper.rbrVrProvjera.getQuotedFormatted() +
				   	 			" AND rbrOdrzProvjera = " +
				   			provjeraKPWrapper.rbrOdrzProvjera.getQuotedFormatted();

		// upit prema bazi za min broj bodova za ovu vrstu provjere
		try {
			// The field is new, so with no matching row it stays null and the dialog branch below
			// is skipped.
			DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { minBrojBodProvjera });
		} catch (SQLException ex) {
			setMessage(ex);
			return false;		
		}
		
		// The dialog appears only if a minimum exists, the sum is below it and PRIKAZI_OBAVIJEST
		// is true; for example, a sum of 8 against a minimum of 10 shows it.
		if ( !minBrojBodProvjera.isNull() && 
				(sumBrojBod.getDoubleValue() < minBrojBodProvjera.getDoubleValue() ) &&
				PRIKAZI_OBAVIJEST ) {

			// korisniku dati izbor da li je ili nije doso do kraja
		
			Object[] options = {"U redu",
		                    	"Odustani"};
			
			int n = JOptionPane.showOptionDialog(
				    this,
				    "Suma osvojenih bodova je manja od minimalnog broja bodova za tu vrstu provjere.\n" +
				    "Student će se automatski prijaviti na ponovljenu provjeru, ukoliko postoji. ",
				    "",
				    JOptionPane.YES_NO_OPTION,
				    JOptionPane.INFORMATION_MESSAGE,
				    null,     //do not use a custom Icon
				    options,  //the titles of buttons
				    options[0]); //default button title
			
			// 1 is the index of "Odustani" in options; that choice returns false without saving.
			// Closing the dialog returns -1 and is treated like "U redu".
			if (n == 1) {
				// bodovanje nije uspjesno zavrseno
				return false;	
			}
			else {
				// This save matches the one in the else branch; both report failure through the
				// message and a false result.
				String prepInsStmt = pripremiInsertRezultatProvjeraKP();
			
				/* spremim podatke u bazu jer rezultatProvjeraKP moze proci transakciju
				 * ako nije uspjesno obavljena
				 */   														
				try
				{ 
					DbStatement.executeUpdateAndRelease(prepInsStmt);
				}
				catch (SQLException ex)
				{
					setMessage(ex);
					return false;
				}
	
				return true;
			}
		}
		else {
		// Reached when no minimum exists, the sum meets it, or the notice is turned off.
		String prepInsStmt = pripremiInsertRezultatProvjeraKP();
		
		/* spremim podatke u bazu jer rezultatProvjeraKP moze proci transakciju
		 * ako nije uspjesno obavljena
		 */   														
		try
		{ 
			DbStatement.executeUpdateAndRelease(prepInsStmt);
		}
		catch (SQLException ex)
		{
			setMessage(ex);
			return false;
		}
		
		return true;

		}
	}
	

	/**
	 * Builds the procedure call from the current row's eight keys, the summed points and the
	 * person code.
	 */
	private String pripremiInsertRezultatProvjeraKP() {
		String prepInsStmt = "EXECUTE PROCEDURE insertRezultatProvjeraKP(" +
		rezultatProvjeraKPZadatakTemp.sifPred.getQuotedFormatted() + ", " + 
		rezultatProvjeraKPZadatakTemp.rbrIzvedba.getQuotedFormatted() + ", " +
		rezultatProvjeraKPZadatakTemp.rbrElUstNast.getQuotedFormatted() + ", " + 
		rezultatProvjeraKPZadatakTemp.akGodina.getQuotedFormatted() + ", " +
		rezultatProvjeraKPZadatakTemp.sifVrProvjera.getQuotedFormatted() + ", " + 
		rezultatProvjeraKPZadatakTemp.rbrVrProvjera.getQuotedFormatted() + ", " + 
		rezultatProvjeraKPZadatakTemp.rbrOdrzProvjera.getQuotedFormatted() + ", " + 
		rezultatProvjeraKPZadatakTemp.JMBAG.getQuotedFormatted() + ", ";
		// The sum is written through df, so 20.0 becomes "20" and 17.5 becomes "17.5", always with
		// '.' as separator.
		prepInsStmt += df.format(getSumBrojBodZadatak()) + ", ";
		
		/* mora biti ili NULL ili postojeca sifra referentnog atributa u tablici referentnog tipa
		 */
		if (rezultatProvjeraKPZadatakTemp.oznOsoba.isNull())
			prepInsStmt += " NULL) ";
		else
			prepInsStmt += rezultatProvjeraKPZadatakTemp.oznOsoba.getQuotedFormatted() + ")";
		return prepInsStmt;
	}

	
	/**
	 * Adds F.brojBodZadatak over all grid rows and skips null cells: 5, null and 3.5 give 8.5, and
	 * an empty grid gives 0.
	 */
	private double getSumBrojBodZadatak() {
		double suma = 0.0f;

		for (int i = 0; i < getRowCount(); i++) {

			if ( !isValueNull(getFormField("F.brojBodZadatak"),i) )
				suma += getDouble(getFormField("F.brojBodZadatak"),i);
		}
	
		return suma;
	}

	/**
	 * Builds the status line with the sum label between two horizontal glues, so it sits in the
	 * middle, with state and commit mode on the left and the counters on the right.
	 */
	public void addStatusLine() 
	{
		statusPanel.add(state);
		statusPanel.add(commitMode);
		statusPanel.add(Box.createRigidArea(gap));
		statusPanel.add(Box.createHorizontalGlue());
		statusPanel.add(Box.createRigidArea(gap));
		statusPanel.add(sumaOsvojenihBodovaLabel);
		statusPanel.add(Box.createRigidArea(gap));
		statusPanel.add(Box.createHorizontalGlue());
		statusPanel.add(Box.createRigidArea(gap));
		statusPanel.add(counterSelected);
		statusPanel.add(Box.createRigidArea(gap));
		statusPanel.add(counter);
	}
	
	
}
