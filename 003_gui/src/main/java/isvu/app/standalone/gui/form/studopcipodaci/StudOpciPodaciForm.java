/*
 * Displays a student's general data, one row per matching record of StudOpciPodaciWrapper, sorted
 * by surname, and keeps several sibling forms in the same parent frame in step with the current
 * row. Before a query, beforeQuery fixes the institution code from Globals and empties the sibling
 * forms. After each move to a row with an academic year, afterMove shows the year's second half
 * and refills session temp tables through stored procedures keyed by the row's JMBAG,
 * paralelniStudij and sifVU. It then asks the meal-rights sibling form to recompute. Insert and
 * delete are refused, so the form only queries and updates.
 */
package isvu.app.standalone.gui.form.studopcipodaci;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.studopcipodaci.StudOpciPodaciWrapper;

import java.awt.Color;
import java.sql.SQLException;

import javax.swing.JLabel;

public class StudOpciPodaciForm extends FreeForm
{
	protected StudOpciPodaciWrapper studOpciPodaci;

	/**
	 * Set from Globals.temUstanova.sifOrgJed in beforeQuery, then copied into the wrapper's sifVU
	 * so every query is limited to that institution.
	 */
	private IntegerField currentSifVU = new IntegerField(); // "trenutno aktivno VU"

	/**
	 * setDefaultWrapper must run before setDefaultFormFields, because each field is bound to a
	 * member of studOpciPodaci, which is null until the wrapper is built.
	 */
	public StudOpciPodaciForm(FormFrame frame)
	{
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();		
		// Joins in the related rows whose columns the form shows: student first name, institution
		// name, razlogPrestanakPrava and opisTemeljFin; fields bound to members outside these
		// paths would have no joined data.
		rwec.setAttachPattern("/studOpciPodaci/upisGodine/studVU/stud/imeStud|/studOpciPodaci/upisGodine/studVU/orgJed/nazOrgJed|/studOpciPodaci/upisGodine/studStudijVU/razlogPrestanakPrava|/studOpciPodaci/upisGodine/temeljFinStudij/opisTemeljFin");
		setWrapper(studOpciPodaci = new StudOpciPodaciWrapper(rwec));
		System.out.println(wrapper.getWrapperTree());
		// Rows come back sorted by student surname, ascending.
		studOpciPodaci
				.setOrderBy(new WrapperField[]	{ studOpciPodaci.upisGodine.studVU.stud.prezStud }, new String[]
					{ "ASC" });
	}

	public void setDefaultFormFields()
	{
		// -- START -- vrh ekrana

		FormField sifVuFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
		// The institution code is the one field here that accepts both input and query criteria.
		addFormField(sifVuFF, studOpciPodaci.upisGodine.sifVU);
		sifVuFF.setDefaultToolTip("Šifra");
		sifVuFF.setInputEnabled(true);
		sifVuFF.setQueryEnabled(true);

		FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 33, this);
		addFormField(nazOrgJedFF, studOpciPodaci.upisGodine.studVU.orgJed.nazOrgJed);
		nazOrgJedFF.setDefaultToolTip("Naziv");
		nazOrgJedFF.setQueryEnabled(true);
		nazOrgJedFF.setUserDefinedReportLongName("Naziv VU");

		simpleLayoutAddNewline();

		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 8, this);
		addFormField(JMBAGFF, studOpciPodaci.upisGodine.JMBAG);
		// JMBAG can be searched on but not changed on an existing row.
		JMBAGFF.setUpdateEnabled(false);
		JMBAGFF.setDefaultToolTip("JMBAG");
		simpleLayoutAddSpaces(1);

		FormField imeStudFF = new TextFormField("F.imeStud", "", "", 10, this);
		addFormField(imeStudFF, studOpciPodaci.upisGodine.studVU.stud.imeStud);
		imeStudFF.setDefaultToolTip("Ime");

		FormField prezStudFF = new TextFormField("F.prezStud", "", "", 19, this);
		addFormField(prezStudFF, studOpciPodaci.upisGodine.studVU.stud.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");

		simpleLayoutAddNewline();
	
		// Display only: AAIuid takes no query criteria, input or update.
		FormField AAIuidFF = new TextFormField("F.AAIuid", "AAI UID", "", 20, this);
		addFormField(AAIuidFF, studOpciPodaci.upisGodine.studVU.AAIuid);
		AAIuidFF.setDefaultToolTip("AAI: identifikator korisnika u ustanovi (uid)");
		AAIuidFF.setQueryEnabled(false);
		AAIuidFF.setInputEnabled(false);
		AAIuidFF.setUpdateEnabled(false);
		
		
		simpleLayoutAddNewline();
		
		// -- END -- vrh ekrana

		JLabel labela2 = new FormLabel("Podaci sa zadnjeg upisnog lista:");
		addFormLabel(labela2, 4, 17, 20, 1);
		addGraphicLine(4, 2, 14);
		addGraphicLine(4, 33, 24);
		labela2.setForeground(Color.red.darker().darker());
		simpleLayoutAddNewline();
		
		// Bound to naziviSmjerova directly on the wrapper, not through upisGodine, and excluded
		// from query criteria.
		FormField sifSmjerFF = new TextFormField("F.smjerovi", "Element(i) strukt. studija (šifra)", "", 40, this);
		addFormField(sifSmjerFF, studOpciPodaci.naziviSmjerova);
		sifSmjerFF.setDefaultToolTip("Više elemenata se ispisuje samo sa višepredmetne studije.");
		sifSmjerFF.setQueryEnabled(false);
		sifSmjerFF.setUserDefinedReportLongName("Element(i) strukt. studija (šifra)");
		simpleLayoutAddNewline();

		FormField sifTemeljFinFF = new TextFormField("F.sifTemeljFin", "Temelj financiranja studija",
				"", 4, this);
		addFormField(sifTemeljFinFF, studOpciPodaci.upisGodine.sifTemeljFin);
		sifTemeljFinFF.setUpdateEnabled(false);
		sifTemeljFinFF.setQueryEnabled(false);
		
		FormField opisTemeljFinFF = new TextFormField("F.opisTemeljFin", "", "", 20, this);
		addFormField(opisTemeljFinFF, studOpciPodaci.upisGodine.temeljFinStudij.opisTemeljFin);
		opisTemeljFinFF.setQueryEnabled(false);
		simpleLayoutAddSpaces(1);

		// Stored codes map by position to the displayed texts, so stored "N" shows "Ne" and stored
		// "3" shows "Treći"; "N" is the default.
		String[] values1 =
			{ "N", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
		String[] displayValues1 =
			{ "Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti" };
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.paralelniStudij", "Studij  paralelni",
			"", 2, values1, displayValues1, "N", false, this);

		addFormField(paralelniStudijFF, studOpciPodaci.upisGodine.paralelniStudij);
		paralelniStudijFF.setUpdateEnabled(false);
		paralelniStudijFF.setQueryEnabled(false);
		simpleLayoutAddNewline();

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, studOpciPodaci.upisGodine.akGodina);
		akGodinaFF.setQueryEnabled(false);

		// Not typed by the user: afterMove fills it with akGodina + 1, so a stored year Y shows as
		// "Y / Y+1".
		FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
		addFormField(akGodina2FF, studOpciPodaci.akGodina2);
		akGodina2FF.setUserDefinedReportLongName("");
		simpleLayoutAddSpaces(1);
		FormField nastavnaGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
		addFormField(nastavnaGodinaFF, studOpciPodaci.upisGodine.nastGodina);
		nastavnaGodinaFF.setUpdateEnabled(false);
		nastavnaGodinaFF.setQueryEnabled(false);
		
		// Codes "1" and "2" map to the two texts below; the default is a single space, which
		// matches neither code.
		String[] valuesRPP =
			{ "1", "2" };
		String[] displayValuesRPP =
			{ "Završio studij", "Ispis sa studija" };
		FormField razlogPrestanakPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.razlogPrestanakPrava", "Status", "", 7, valuesRPP, displayValuesRPP, " ", true, this);

		addFormField(razlogPrestanakPravaFF, studOpciPodaci.upisGodine.studStudijVU.razlogPrestanakPrava);
		razlogPrestanakPravaFF.setQueryEnabled(false);
	} // setDefaultFormFields()

	/**
	 * Order matters: the institution code is put into the wrapper and shown before focus goes to
	 * JMBAG. Both combo boxes are cleared so their defaults do not appear in the empty query form.
	 * Each sibling form is fetched by name and cast, so a frame without that form or with another
	 * type under the name fails here. Each form's wrapper is cleared and redrawn so no earlier
	 * student's totals stay on screen.
	 */
	@Override
	public void beforeQuery()
	{
		postaviDefaultCurrentVU();
		prikaziCurrentVU();
		moveFocus(getFormField("F.JMBAG"));
		getFormField("F.paralelniStudij").clear();
		getFormField("F.razlogPrestanakPrava").clear();
		UkupniPodaciTempForm f1 = (UkupniPodaciTempForm) getParentFrame().getForm("ukupniPodaciTemp");
		f1.getWrapper().clearWrapperFields();
		f1.wrapperToForm();
		PravoNaPrehranuTempForm f2 =
			(PravoNaPrehranuTempForm) getParentFrame().getForm("pravoNaPrehranuTemp");
		f2.getWrapper().clearWrapperFields();
		f2.wrapperToForm();
		UkupniPodaciNepolozPredTempForm f3 =
			(UkupniPodaciNepolozPredTempForm) getParentFrame().getForm("ukupniPodaciNepolozPredTemp");
		f3.getWrapper().clearWrapperFields();
		f3.wrapperToForm();
		// The activity summary form is only cleared when Globals.isPDS is set, the same condition
		// afterMove uses to fill its temp table.
		if (Globals.isPDS)
		{
			UkupniPodaciAktivnostTempForm f4 = (UkupniPodaciAktivnostTempForm) getParentFrame().getForm("ukupniPodaciAktivnostTemp");
			f4.getWrapper().clearWrapperFields();
			f4.wrapperToForm();
		}
	}

	private final void postaviDefaultCurrentVU()
	{
		this.currentSifVU.setValue(Globals.temUstanova.sifOrgJed.getValue());
	}

	private final void prikaziCurrentVU()
	{
		// sifVU goes into the wrapper and is shown by wrapperToForm; the institution name is
		// written straight to its field from Globals.
		this.studOpciPodaci.upisGodine.sifVU.setValue(this.currentSifVU.getValue());
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		wrapperToForm();
	}

	@Override
	protected void afterMove()
	{
		WrapperField akGodina = getFormField("F.akGodina").getWrapperField();
		// With no academic year, such as on an empty result, nothing is computed and the temp
		// tables keep their previous contents.
		if (!akGodina.isNull())
		{
			int godina = getFormField("F.akGodina").getWrapperField().getIntValue();
			// For example, a stored year Y puts Y + 1 into F.akGodina2.
			setValue(getFormField("F.akGodina2"), (godina + 1));			
			// puni privremene tablice za trenutnog studenta
			napuniPolozPredTempTable();
			napuniNepolozPredTempTable();
			napuniPravoNaPrehranuTempTable();
			if(Globals.isPDS) {				
				napuniAktivnostStudTempTable();
			}
			((PravoNaPrehranuTempForm) (getParentFrame().getForm("pravoNaPrehranuTemp"))).pravoNaPrehranu(); 
		}
	}
	
	@Override
	protected boolean isActionPermittedRoot(String action)
	{
		// Matched against the exact action labels, shortcut text included; every other action goes
		// to the superclass.
		if (action.equals("Unesi (F8)") || action.equals("Obriši (F3)"))
		{
			return false;
		}
		return super.isActionPermittedRoot(action);
	}
	
	private void napuniPolozPredTempTable()
	{
		try
		{
			// Clears the previous student's rows. If the DELETE fails, for example when the table
			// does not yet exist in this session, the table is dropped and recreated instead.
			DbStatement.executeUpdateAndRelease("DELETE FROM _polozPredTemp");
		} 
		catch(SQLException e)
		{
			initPolozPredTempTable(); 
		}
		try
		{
			// Fills the table with the current row's JMBAG, paralelniStudij and sifVU, each
			// formatted and quoted by its field. A failure only shows a warning, so the form stays
			// on the row.
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE insertPolozeniPredmeti (" + studOpciPodaci.upisGodine.JMBAG.getQuotedFormatted() + " ," + studOpciPodaci.upisGodine.paralelniStudij.getQuotedFormatted() + " ," + studOpciPodaci.upisGodine.sifVU.getQuotedFormatted() + ");");
		}
		catch(SQLException e)
		{
			setMessage("Neki od podataka koji ste unijeli nije ispravan!", Message.WARNING);
		}
	}

	private void napuniNepolozPredTempTable()
	{
		try
		{
			// Same pattern as napuniPolozPredTempTable: clear, or recreate if the clear fails.
			DbStatement.executeUpdateAndRelease("DELETE FROM _nepolozPredTemp");
		} 
		catch(SQLException e)
		{
			initNepolozPredTempTable(); 
		}
		try
		{
			// Same three keys as the passed-subjects procedure; a failure likewise shows only a
			// warning.
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE insertNepolozeniPredmeti (" + studOpciPodaci.upisGodine.JMBAG.getQuotedFormatted() + " ," + studOpciPodaci.upisGodine.paralelniStudij.getQuotedFormatted() + " ," + studOpciPodaci.upisGodine.sifVU.getQuotedFormatted() + ");");
		}
		catch(SQLException e)
		{
			setMessage("Neki od podataka koji ste unijeli nije ispravan!", Message.WARNING);
		}
	}
	
	private void initPolozPredTempTable() 
	{
		try
		{
			// Errors from DROP are ignored so that CREATE still runs when there is no table to
			// drop.
			DbStatement.executeUpdateAndRelease("DROP TABLE _" + "polozPredTemp");
		} 
		catch(SQLException e)
		{}
		try
		{
			// Its columns are laid out for the rows insertPolozeniPredmeti puts into the table;
			// the table is session-temporary and unlogged.
			DbStatement.executeUpdateAndRelease("CREATE TEMP TABLE _" + "polozPredTemp ("+
												"   sifVU              INTEGER , " +
												"JMBAG              CHAR(10) , " +
												"paralelniStudij    CHAR(1) , " +
												"sifSmjer           SMALLINT , " +
												"sifPred            INTEGER , " +
												"satiUkupno         INTEGER , " +
												"kratOcjena         CHAR(2) , " +
												"opisOcjena         CHAR(50) , " +
												"sifIzbGrupa        INTEGER , " +
												"zaPraviloPrijenos  CHAR(1) , " +
												"ulaziProsjek       CHAR(1) " + 
												") " + "WITH NO LOG");
		}
		catch(SQLException e)
		{
			setMessage(e);
		}
	}	
	
	private void initNepolozPredTempTable()
	{
		try
		{
			DbStatement.executeUpdateAndRelease("DROP TABLE _" + "nepolozPredTemp");
		} 
		catch(SQLException e)
		{}
		try
		{
			// Its columns are laid out for the rows insertNepolozeniPredmeti puts into the table.
			DbStatement.executeUpdateAndRelease("CREATE TEMP TABLE _" + "nepolozPredTemp ("+
												"   sifVU                INTEGER , " +
												"JMBAG                CHAR(10) , " +
												"paralelniStudij      CHAR(1) , " +
												"sifSmjer             SMALLINT , " +
												"sifPred              INTEGER , " +
												"sifStatUpPred        SMALLINT , " +
												"zadovoljenPreduvjet  SMALLINT , " +
												"nepolozenoSati       INTEGER , " +
												"sifIzbGrupa          INTEGER " +
												") " + "WITH NO LOG");
		}
		catch(SQLException e)
		{
			setMessage(e);
		}
	}	
	
	private void napuniPravoNaPrehranuTempTable()
	{
		try
		{
			DbStatement.executeUpdateAndRelease("DELETE FROM _pravoNaPrehranuTemp");
		} 
		catch(SQLException e)
		{
			initPravoNaPrehranuTempTable(); 
		}
		try
		{
			// Takes only JMBAG and paralelniStudij, not sifVU; errors are shown with the
			// exception's own message, not the fixed warning.
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE trenutnoPravoNaPrehranu (" + studOpciPodaci.upisGodine.JMBAG.getQuotedFormatted() + " ," + studOpciPodaci.upisGodine.paralelniStudij.getQuotedFormatted() + ");");
		}
		catch(SQLException e)
		{
			setMessage(e);
		}
	}
	
	private void initPravoNaPrehranuTempTable() 
	{
		try
		{
			DbStatement.executeUpdateAndRelease("DROP TABLE _" + "pravoNaPrehranuTemp");
		} 
		catch(SQLException e)
		{}
		try
		{
			DbStatement.executeUpdateAndRelease("CREATE TEMP TABLE _" + "pravoNaPrehranuTemp ("+
												"   sifVU              INTEGER , " +
												"nazOrgJed          CHAR(75) , " + 
												"datumUpisa         DATE , " +
												"sifNivoaPrava      SMALLINT , " +
												"datPravaOd         DATE , " +
												"datPravaDo         DATE " +												
												") " + "WITH NO LOG");
		}
		catch(SQLException e)
		{
			setMessage(e);
		}
	}	
	
	private void napuniAktivnostStudTempTable()
	{
		try
		{
			// Unlike the other fillers, nothing is deleted or created first: the procedure is
			// called directly with the same three keys.
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE insertAktivnostStud (" + studOpciPodaci.upisGodine.JMBAG.getQuotedFormatted() + " ," + studOpciPodaci.upisGodine.paralelniStudij.getQuotedFormatted() + " ," + studOpciPodaci.upisGodine.sifVU.getQuotedFormatted() + ");");
		}
		catch(SQLException e)
		{
			setMessage(e);
		}
	}	

}
