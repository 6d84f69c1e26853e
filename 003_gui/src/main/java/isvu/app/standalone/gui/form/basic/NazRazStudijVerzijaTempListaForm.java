/*
 * Lets the user edit the name of one study-level version, chosen in the master form
 * razStudijVerzijaML, in every language and grammatical case, through a grid backed by a session
 * temporary table. The constructor creates that table. Each openMainCursor empties it, fills it
 * with one row per language/case pair for the chosen version together with any name already
 * stored, and opens the grid cursor over it. On save, afterUpdatePreCommit writes the named rows
 * back to nazRazStudijVerzija and then deletes stored names that no longer match. Insert and
 * delete actions are refused, so the row set is fixed by the fill.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.katalog.RazStudijVerzijaMLForm;
import isvu.db.wrapper.basic.NazRazStudijVerzijaTempWrapper;
import isvu.db.wrapper.katalog.RazStudijVerzijaMLWrapper;

import java.sql.SQLException;

public class NazRazStudijVerzijaTempListaForm extends GridForm
{

/**
 * Looked up again on every openMainCursor and read in afterUpdatePreCommit, so a save relies on
 * the cursor having been opened at least once; until then this field is null.
 */
protected RazStudijVerzijaMLForm razStudijVerzijaMLForm;
protected NazRazStudijVerzijaTempWrapper nazRazStudijVerzijaTemp;

public NazRazStudijVerzijaTempListaForm(FormFrame _frame)
{
        super(_frame);

        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();

        initTempTable();
}

public void setDefaultWrapper()
{
	// inicijalizacija wrappera
	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

	setWrapper( nazRazStudijVerzijaTemp = new NazRazStudijVerzijaTempWrapper(rwec) );

	// This order matches the ORDER BY of the cursor opened in openMainCursor: the version key,
	// then the language's defJezik and rbr, then the case code.
	nazRazStudijVerzijaTemp.setOrderBy( new WrapperField[] { nazRazStudijVerzijaTemp.sifRazStudij , nazRazStudijVerzijaTemp.rbrVerzija ,
			   nazRazStudijVerzijaTemp.padezJezik.jezik.defJezik , nazRazStudijVerzijaTemp.padezJezik.jezik.rbr , nazRazStudijVerzijaTemp.oznPadez } );

	setFetchFields( new Object[] { nazRazStudijVerzijaTemp, nazRazStudijVerzijaTemp.padezJezik.padez, nazRazStudijVerzijaTemp.padezJezik.jezik.defJezik, nazRazStudijVerzijaTemp.padezJezik.jezik.rbr } );
}

public void setDefaultFormFields()
{
// postavljanje polja forme
	FormField sifRazStudijFF=new TextFormField("F.sifRazStudij", "Šifra razine studija", "", 2, this);
        addFormField(sifRazStudijFF, nazRazStudijVerzijaTemp.sifRazStudij, false, true );
	// Input and update are switched off for the level code, and the same is done for language and
	// case below. rbrVerzija, nazPadez and nazRazStudij set no such flags here.
	sifRazStudijFF.setUpdateEnabled(false);
	sifRazStudijFF.setInputEnabled(false);

        FormField rbrVerzijaFF=new TextFormField("F.rbrVerzija", "Verzija", "", 2, this);
        addFormField(rbrVerzijaFF, nazRazStudijVerzijaTemp.rbrVerzija, false, true  );

        FormField oznJezikFF=new TextFormField("F.oznJezik", "Jezik", "", 2, this);
        addFormField(oznJezikFF, nazRazStudijVerzijaTemp.oznJezik, true, false );
	oznJezikFF.setInputEnabled(false);
	oznJezikFF.setUpdateEnabled(false);
	oznJezikFF.setUserDefinedReportLongName("Jezik");

        FormField oznPadezFF=new TextFormField("F.oznPadez", "Padež", "", 2, this);
        addFormField(oznPadezFF, nazRazStudijVerzijaTemp.oznPadez, true, false );
	oznPadezFF.setInputEnabled(false);
	oznPadezFF.setUpdateEnabled(false);
	oznPadezFF.setUserDefinedReportLongName("Padež");

        FormField nazPadezFF=new TextFormField("F.nazPadez", "Naziv padeža", "", 6, this);
        addFormField(nazPadezFF, nazRazStudijVerzijaTemp.padezJezik.padez.nazPadez, true, false );

        FormField nazRazStudijFF=new TextFormField("F.nazRazStudij", "Naziv razine studija u padežu", "", 20, this);
        addFormField(nazRazStudijFF, nazRazStudijVerzijaTemp.nazRazStudij, true, true );
	nazRazStudijFF.setUserDefinedReportLongName("Naziv razine studija u padežu");
}

// inicijalizacija tablice za usporedbu
private void initTempTable()
{
		// Dropping first lets the CREATE below run even when a table of this name is left over in
		// the session. When no such table exists, the DROP fails and the empty catch ignores that.
		try
		{
			DbStatement.executeUpdateAndRelease("DROP TABLE nazRazStudijVerzijaTemp");
		}
		catch (SQLException e) {}

		try
		{
			// The five columns match, in order, the five values selected by the INSERT in
			// openMainCursor. A failure here is only reported through setMessage.
			DbStatement.executeUpdateAndRelease("CREATE TEMP TABLE nazRazStudijVerzijaTemp (" +
											    "   sifRazStudij        SMALLINT , " +
											    "   rbrVerzija          SMALLINT , " +
											    "   oznJezik            CHAR(2) , " +
											    "   oznPadez            CHAR(2) , " +
											    "   nazRazStudij        NCHAR(240) " +
											    ") WITH NO LOG ");
		}
		catch (SQLException e) { setMessage(e); }
}

// punjenje tablice za usporedbu i otvaranje RS
@Override
protected void openMainCursor(Object[] intoObjects) throws SQLException
{
		// The master form is found by its name in the frame. Its wrapper's current sifRazStudij
		// and rbrVerzija decide which version is loaded into the temp table.
		razStudijVerzijaMLForm=(RazStudijVerzijaMLForm)frame.getForm("razStudijVerzijaML");
		RazStudijVerzijaMLWrapper razStudijVerzijaMLWrapper=(RazStudijVerzijaMLWrapper)razStudijVerzijaMLForm.getWrapper();

		// brisanje sadržaja tablice
		DbStatement.executeUpdateAndRelease("DELETE FROM nazRazStudijVerzijaTemp");

		// punjenje pomoćne tablice za usporedbu sa podacima o kojima se radi
		DbStatement.executeUpdateAndRelease("INSERT INTO nazRazStudijVerzijaTemp " +
											" SELECT razStudijVerzija.sifRazStudij , razStudijVerzija.rbrVerzija , padezJezik.oznJezik , padezJezik.oznPadez , nazRazStudijVerzija.nazRazStudij " +
											" FROM razStudijVerzija, padezJezik, OUTER nazRazStudijVerzija " +
											" WHERE nazRazStudijVerzija.sifRazStudij  = razStudijVerzija.sifRazStudij " +
											" AND nazRazStudijVerzija.rbrVerzija  = razStudijVerzija.rbrVerzija " +
											" AND nazRazStudijVerzija.oznJezik  = padezJezik.oznJezik " +
											" AND nazRazStudijVerzija.oznPadez  = padezJezik.oznPadez " +
											" AND NOT (padezJezik.oznPadez='no'  AND padezJezik.oznJezik = getDefaultJezik() ) " +
											" AND razStudijVerzija.sifRazStudij = " + razStudijVerzijaMLWrapper.sifRazStudij.getQuotedFormatted() +
											" AND razStudijVerzija.rbrVerzija = " + razStudijVerzijaMLWrapper.rbrVerzija.getQuotedFormatted()
		);

        // By now the temp table holds, for the chosen version, every padezJezik pair except case
        // 'no' in the default language. The OUTER table leaves nazRazStudij null where no name is
        // stored yet. For example, if padezJezik has 14 pairs including that excluded one, the
        // grid gets 13 rows. The joins add the case name and the language's defJezik and rbr for
        // display and sorting.
        dbcursor.openAndRelease("SELECT nazRazStudijVerzijaTemp.* , padez.*, jezik.defJezik, jezik.rbr " +
								 " FROM nazRazStudijVerzijaTemp, padezJezik, padez, jezik " +
								 " WHERE nazRazStudijVerzijaTemp.oznPadez = padezJezik.oznPadez " +
								 " AND nazRazStudijVerzijaTemp.oznJezik = padezJezik.oznJezik " +
								 " AND padezJezik.oznPadez = padez.oznPadez " +
								 " AND padezJezik.oznJezik = jezik.oznJezik " +
								 " ORDER BY nazRazStudijVerzijaTemp.sifRazStudij , nazRazStudijVerzijaTemp.rbrVerzija , jezik.defJezik , jezik.rbr , nazRazStudijVerzijaTemp.oznPadez",
                                inputWrapperFields);
}

// ažuriranje/unos/brisanje
@Override
protected boolean afterUpdatePreCommit()
{
	// Receives the COUNT(*) of each existence check below and is reused for every row.
	SmallintField cnt=new SmallintField();
	RazStudijVerzijaMLWrapper razStudijVerzijaMLWrapper=(RazStudijVerzijaMLWrapper)razStudijVerzijaMLForm.getWrapper();

	// The loop writes names row by row. The closing DELETE then removes stored rows of the
	// master's version, other than case 'no' in the default language, that have no temp row with
	// the same key and the same name. Because null never compares equal, a stored row whose temp
	// name is null is deleted. Any SQLException is reported, and false is returned without running
	// the remaining statements.
	try
	{
		// Rows with an empty name are skipped. For each other row, a count of stored rows with the
		// same level, version, language and case decides the statement: a count of 1 leads to
		// UPDATE, a count of 0 leads to INSERT.
		for(int i=0; i<getRowCount(); i++)
		{
			// ako je unesen naziv razine studija
			if( ! isValueNull(getFormField("F.nazRazStudij"), i) )
			{
				// provjera postoji li već ova kombinacija, s obzirom da može doći do ažuriranja postojećeg sloga
				String upit="SELECT COUNT(*) FROM nazRazStudijVerzija " +
							"WHERE sifRazStudij = " + getShortValue(getFormField("F.sifRazStudij"), i) +
							" AND rbrVerzija = '" + getShortValue(getFormField("F.rbrVerzija"), i) + "'" +
							" AND oznJezik = '" + getString(getFormField("F.oznJezik"), i).replace("'", "''") + "'" +
							" AND oznPadez = '" + getString(getFormField("F.oznPadez"), i).replace("'", "''") + "'"
				;
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {cnt});

				// ako takva kombinacija već postoji, napravi UPDATE
				if (cnt.getIntValue()>0)
				{
					upit="UPDATE nazRazStudijVerzija  " +
						 "SET nazRazStudij = ";
						if ( ! isValueNull(getFormField("F.nazRazStudij"), i)  )
								upit=upit + "'" + getString(getFormField("F.nazRazStudij"), i).replace("'", "''") + "'";
						else upit=upit + " NULL ";
						upit=upit +
						 " WHERE sifRazStudij = " + getShortValue(getFormField("F.sifRazStudij"), i) +
						 " AND rbrVerzija = " + getShortValue(getFormField("F.rbrVerzija"), i) +
						 " AND oznJezik = '" + getString(getFormField("F.oznJezik"), i).replace("'", "''") + "'" +
						 " AND oznPadez = '" + getString(getFormField("F.oznPadez"), i).replace("'", "''") + "'";
					DbStatement.executeUpdateAndRelease(upit);
				}
				else
				// a inače napravi INSERT
				{
					// Values are given by position, in the same order as the temp table's columns.
					// Single quotes in string values are doubled, so a name like l'art is written
					// as 'l''art'.
					upit="INSERT INTO nazRazStudijVerzija  VALUES ( " + getShortValue(getFormField("F.sifRazStudij"), i) + ", '" + getShortValue(getFormField("F.rbrVerzija"), i) + "' , '" +
						 getString(getFormField("F.oznJezik"), i).replace("'", "''") + "' , '" + getString(getFormField("F.oznPadez"), i).replace("'", "''") + "' ";
						if ( ! isValueNull(getFormField("F.nazRazStudij"), i)  )
								upit=upit + ", '" + getString(getFormField("F.nazRazStudij"), i).replace("'", "''") + "' ";
						else upit=upit + ", NULL ";
						upit=upit + ")";

					DbStatement.executeUpdateAndRelease(upit);
				}
			}
		}

		// brisanje viškova
		DbStatement.executeUpdateAndRelease("DELETE FROM nazRazStudijVerzija  " +
											" WHERE sifRazStudij = " + razStudijVerzijaMLWrapper.sifRazStudij.getQuotedFormatted() + " " +
											" AND rbrVerzija = " + razStudijVerzijaMLWrapper.rbrVerzija.getQuotedFormatted() + " " +
											" AND NOT (nazRazStudijVerzija.oznPadez='no'  " +
											"          AND nazRazStudijVerzija.oznJezik = getDefaultJezik() " +
											"         ) " +
											" AND NOT EXISTS " +
											"         (SELECT 1 " +
											"          FROM nazRazStudijVerzijaTemp  " +
											"          WHERE nazRazStudijVerzijaTemp.sifRazStudij = nazRazStudijVerzija.sifRazStudij " +
											"          AND nazRazStudijVerzijaTemp.rbrVerzija = nazRazStudijVerzija.rbrVerzija " +
											"          AND nazRazStudijVerzijaTemp.oznJezik = nazRazStudijVerzija.oznJezik " +
											"          AND nazRazStudijVerzijaTemp.oznPadez = nazRazStudijVerzija.oznPadez " +
											"          AND nazRazStudijVerzijaTemp.nazRazStudij = nazRazStudijVerzija.nazRazStudij) "
		);

	}
	catch(SQLException e) { setMessage(e); return false; }

	return true;
}

@Override
protected boolean isActionPermittedMD(String action)
{
      // Insert and delete, identified by their action labels, are refused for this grid; every
      // other action is left to the superclass.
      if(action.equals("Unesi (F8)")) return false;
      if(action.equals("Obriši (F3)")) return false;
	  return super.isActionPermittedMD(action);
}

}
