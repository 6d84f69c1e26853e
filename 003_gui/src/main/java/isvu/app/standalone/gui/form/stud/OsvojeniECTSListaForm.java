/*
 * Shows per-student results, such as passed courses, ECTS points and grade averages, as a grid
 * over OsvojeniECTSTempWrapper. makeTempTable drops and recreates the session temporary table
 * osvojeniECTSTemp with columns named like every field the form binds. The constructor builds the
 * wrapper and fields and then executes the fetch and accept actions itself. The root-level check
 * refuses insert, update, fetch and delete.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.db.wrapper.stud.OsvojeniECTSTempWrapper;

import java.sql.SQLException;

public class OsvojeniECTSListaForm extends GridForm
{
	private String upit;
    protected OsvojeniECTSTempWrapper osvojeniECTSTempWrapper;

    public OsvojeniECTSListaForm(FormFrame frame)
    {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
		// Runs the fetch action and then the accept action during construction, so the form
		// requests its rows without user input.
		executeAction("Dohvati (F7)");
		executeAction("Prihvati (F10)");
    }

    public void setDefaultWrapper()
    {
        setWrapper(osvojeniECTSTempWrapper = new OsvojeniECTSTempWrapper());
        setFetchFields(new Object[] {osvojeniECTSTempWrapper});
    }

    public void setDefaultFormFields()
    {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, osvojeniECTSTempWrapper.sifVU, false, false);

        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        addFormField(JMBAGFF, osvojeniECTSTempWrapper.JMBAG);

        FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 14, this);
        addFormField(imeStudFF, osvojeniECTSTempWrapper.imeStud);

        FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 15, this);
        addFormField(prezStudFF, osvojeniECTSTempWrapper.prezStud);

    	// Stored codes and shown texts pair by index: "N" shows as Ne and "3" as Treći, and "N" is
    	// the default value.
    	String values1[] = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    	String displayValues1[] = {"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};
    	FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Studij  paralelni", "", 3, values1, displayValues1, "N", false , this);
        addFormField(paralelniStudijFF, osvojeniECTSTempWrapper.paralelniStudij);
		// The combo is bound for display, but its updating is switched off.
		paralelniStudijFF.setUpdateEnabled(false);

        FormField polozenoPredFF = new TextFormField("F.polozenoPred", "Položeno predmeta", "", 6, this);
        addFormField(polozenoPredFF, osvojeniECTSTempWrapper.polozenoPred);

        FormField osvojenoECTSFF = new TextFormField("F.osvojenoECTS", "Osvojeni ECTS bodovi", "", 15, this);
        addFormField(osvojenoECTSFF, osvojeniECTSTempWrapper.osvojenoECTS);

        FormField brojOcjenaZaProsjekFF = new TextFormField("F.brojOcjenaZaProsjek", "Broj ocjena za prosjek", "", 6, this);
        addFormField(brojOcjenaZaProsjekFF, osvojeniECTSTempWrapper.brojOcjenaZaProsjek);

        FormField prosjekOcjenaFF = new TextFormField("F.prosjekOcjena", "Prosjek ocjena", "", 15, this);
        addFormField(prosjekOcjenaFF, osvojeniECTSTempWrapper.prosjekOcjena);

        FormField prosjekTezinskiFF = new TextFormField("F.prosjekTezinski", "Težinski prosjek ocjena", "", 15, this);
        addFormField(prosjekTezinskiFF, osvojeniECTSTempWrapper.prosjekTezinski);
    }

   protected boolean isActionPermittedRoot(String action)
    {
        if (action.equals("Unesi (F8)")
         || action.equals("Izmijeni (F9)")
         || action.equals("Dohvati (F7)")
         || action.equals("Obriši (F3)"))
        {
            return false;
        }
        else
        {
            // Any label not refused above is decided by the superclass.
            return super.isActionPermittedRoot(action);
        }
    }

	/**
	 * Only delegates to the superclass with the same flag.
	 */
	public void refetch(boolean withEvents)
	{
		super.refetch(withEvents);
	}

    public static void makeTempTable() throws SQLException
    {
    	// Dropping first with IF EXISTS lets the method run repeatedly in one session without
    	// CREATE failing on an existing table.
    	DbStatement.executeUpdateAndRelease("DROP TABLE IF EXISTS osvojeniECTSTemp");

        // Column types limit stored values: DECIMAL(6,1) holds ECTS up to 99999.9 and DECIMAL(5,3)
        // averages up to 99.999; WITH NO LOG creates the temporary table without transaction
        // logging.
        String createStatement = "CREATE TEMP TABLE osvojeniECTSTemp"
        + " ("
        + " sifVU INTEGER,"
        + " JMBAG CHAR(10),"
        + " imeStud CHAR(32),"
        + " prezStud CHAR(32),"
        + " paralelniStudij CHAR(1),"
        + " polozenoPred SMALLINT,"
        + " osvojenoECTS DECIMAL(6,1),"
        + " brojOcjenaZaProsjek SMALLINT,"
        + " prosjekOcjena DECIMAL(5,3),"
        + " prosjekTezinski DECIMAL(5,3)"
        + ") WITH NO LOG";
        // An SQLException from either statement propagates to the caller; if CREATE fails, no
        // table is left, since the drop has already run.
        DbStatement.executeUpdateAndRelease(createStatement);
        }
}
