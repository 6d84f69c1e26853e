/*
 * Shows a grid for entering the name of one study type ("tip smjera") in every language and
 * grammatical case, by way of a temporary table. The constructor builds the wrapper, the fields
 * and the layout, then drops and recreates tipSmjerPadezTemp. Each time the main cursor opens, the
 * temporary table is refilled for the type currently shown in the "tipSmjer" form of the same
 * frame, and rows are read from it joined with case and language data. Before commit,
 * afterUpdatePreCommit copies the edited rows into nazTipSmjer and deletes stored names that no
 * longer match. Adding and deleting rows are blocked, so only existing rows can be edited.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellEditor;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.TipSmjerPadezTempWrapper;
import isvu.db.wrapper.basic.TipSmjerWrapper;

import java.sql.SQLException;

/**
 * Klasa TipSmjerPadezTempListaForm predstavlja formu koja prikazuje i omogu\u0107uje
 * izmjenu privremene tablice koja se koristi prilikom unosa naziva tipa smjera
 */
public class TipSmjerPadezTempListaForm extends GridForm {

	/**
	 * Glavna forma za tablicu 'TipSmjer'
	 */
	protected TipSmjerForm tipSmjerGlavaForm;
	
	/**
	 * Objekt koji prikazuje pade\u017ene nazive tipa smjera u odgovaraju\u0107em reprezentativnom
	 * jeziku zajedno s nazivom pade\u017ea i oznakama jezika i pade\u017ea
	 */
	private GridCellRenderer gclNazTipSmjer;
	
	/**
	 * Editor koji omogu\u0107uje editiranje nazivom tipa smjera zajedno s nazivom
	 * pade\u017ea i oznakama jezika i pade\u017ea
	 */
	private GridCellEditor gceNazTipSmjer;

	/**
	 * Omota\u010d koji predstavlja privremenu tablicu 'TipSmjerPadezTemp'.
	 */
	protected TipSmjerPadezTempWrapper tipSmjerPadezTemp;
	
	/**
	 * Konstruktor formulara <code>TipSmjerPadezTempListaForm</code>
	 */
	public TipSmjerPadezTempListaForm(FormFrame frame) {
		super(frame);
		
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();

		// This must run after addToForm so that the temporary table exists before any cursor is
		// opened on it.
		this.initTempTable();

	}

	/**
	 * Stvara novi upit i postavlja ga u dani dohva\u0107a\u010d. Kao polja upita
	 * odabiru se privremena tablica 'TipSmjerPadezTemp' te potrebne tabline za prikaz
	 */
	public void setDefaultWrapper() {

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/tipSmjerPadezTemp/tipSmjer/*");

		this.setWrapper(tipSmjerPadezTemp = new TipSmjerPadezTempWrapper(rwec));

        System.out.println(this.getWrapper().getWrapperTree());

		// This order must stay the same as the ORDER BY in openMainCursor: type, then the
		// language's defJezik and rbr, then the case code.
		tipSmjerPadezTemp.setOrderBy(new WrapperField[]{
			tipSmjerPadezTemp.sifTipSmjer,
			tipSmjerPadezTemp.padezJezik.jezik.defJezik,
			tipSmjerPadezTemp.padezJezik.jezik.rbr,
			tipSmjerPadezTemp.oznPadez
		});
		

		// These four entries match, in order, the column groups selected in openMainCursor:
		// tipSmjerPadezTemp.*, padez.*, jezik.defJezik and jezik.rbr.
		this.setFetchFields(new Object[] {
			tipSmjerPadezTemp,
			tipSmjerPadezTemp.padezJezik.padez,
			tipSmjerPadezTemp.padezJezik.jezik.defJezik,
			tipSmjerPadezTemp.padezJezik.jezik.rbr
		});

	}

	/**
	 * Stvara polja forme koja se inicijaliziraju poljima
	 * tablice 'TipSmjerPadezTemp' na odgovaraju\u0107e pozicije.
	 */
	public void setDefaultFormFields() {

		FormField sifTipSmjerFF = new TextFormField("F.sifTipSmjer",
				"Šifra tipa smjera", "", 2, this);
		// The type code is the same in every row and comes from the main form, so this field is
		// locked against input and update.
		this.addFormField(sifTipSmjerFF, tipSmjerPadezTemp.sifTipSmjer, false, true);
		sifTipSmjerFF.setUpdateEnabled(false);
		sifTipSmjerFF.setInputEnabled(false);


		// The language and case codes identify a row. They are filled from padezJezik, so the user
		// cannot change them either.
		FormField oznJezikFF = new TextFormField("F.oznJezik",
			"Jezik", "", 2, this);
		this.addFormField(oznJezikFF,
		tipSmjerPadezTemp.oznJezik, true, false);
		oznJezikFF.setInputEnabled(false);
		oznJezikFF.setUpdateEnabled(false);
		oznJezikFF.setUserDefinedReportLongName("Jezik");


		FormField oznPadezFF = new TextFormField("F.oznPadez",
		"Padež", "", 2, this);
		this.addFormField(oznPadezFF,
		tipSmjerPadezTemp.oznPadez, true, false);
		oznPadezFF.setInputEnabled(false);
		oznPadezFF.setUpdateEnabled(false);
		oznPadezFF.setUserDefinedReportLongName("Padež");


		FormField nazPadezFF = new TextFormField("F.nazPadez",
		"Naziv padeža", "", 6, this);
		this.addFormField(nazPadezFF,
			tipSmjerPadezTemp.padezJezik.padez.nazPadez, true, false);

		// This is the only field the user edits. Its value goes into nazTipSmjer.nazTipSmjer on
		// commit.
		FormField nazTipSmjerFF = new TextFormField("F.nazTipSmjer",
			"Naziv tipa smjera u padežu", "", 20, this);
		this.addFormField(nazTipSmjerFF,
			tipSmjerPadezTemp.nazTipSmjer, true, true);
		nazTipSmjerFF.setUserDefinedReportLongName("Naziv tipa smjera u padežu");

	}

	/**
	 * Ispraznjuje privremnu tablicu
	 */
	private void initTempTable() {
		
		// A failed DROP is ignored because on first use the table may not exist yet. Any other
		// failure here is also swallowed.
		try {
			DbStatement.executeUpdateAndRelease(
				"DROP TABLE tipSmjerPadezTemp"
			);
		} catch(SQLException e) {
			// tablica možda još ne postoji
		}
		
		try {
			// The temporary table's columns follow the key and name columns of nazTipSmjer, so the
			// INSERT ... SELECT in openMainCursor can fill it directly. A failure is only reported
			// through setMessage.
			DbStatement.executeUpdateAndRelease(
				"CREATE TEMP TABLE tipSmjerPadezTemp ("   +
				"   sifTipSmjer         "   +
				"SMALLINT , "           +
				"oznJezik            "   +
				"CHAR(2) , "           +
				"oznPadez            "   +
				"CHAR(2) , "           +
				"nazTipSmjer         "   +
				"NCHAR(20) ) WITH NO LOG "    
			);
		} catch(SQLException e) {
			setMessage(e);
		}
	
	}
	

	/**
	 * Otvara kursor za prikaz podataka u formi
	 */
	protected void openMainCursor(Object[] intoObjects) throws SQLException{
		
		// Remembers the main form so afterUpdatePreCommit can read the current sifTipSmjer. That
		// method therefore depends on this one having run at least once.
		this.tipSmjerGlavaForm = (TipSmjerForm)frame.getForm("tipSmjer");
		TipSmjerWrapper tipSmjerWrapper = (TipSmjerWrapper)tipSmjerGlavaForm.getWrapper();

		// popuna privremne tablice stavkama
		// iz tablice nazTipSmjer
		DbStatement.executeUpdateAndRelease(
			"DELETE FROM tipSmjerPadezTemp"
		);

		// The OUTER join keeps one row for every padezJezik combination of the current type even
		// when no name exists yet, with nazTipSmjer left null. Only the pair with case 'no' in the
		// default language is left out. For example, 14 padezJezik rows, one of them 'no' in the
		// default language, give 13 rows.
		DbStatement.executeUpdateAndRelease(			
			"INSERT INTO tipSmjerPadezTemp "
			+ " SELECT tipSmjer.sifTipSmjer , padezJezik.oznJezik , padezJezik.oznPadez , "
			+ "nazTipSmjer.nazTipSmjer "
			+ "FROM tipSmjer, padezJezik, OUTER nazTipSmjer "
			+ "WHERE nazTipSmjer.sifTipSmjer  = tipSmjer.sifTipSmjer   "
			+ "AND nazTipSmjer.oznJezik  = padezJezik.oznJezik   "
			+ "AND nazTipSmjer.oznPadez  = padezJezik.oznPadez   "

			+ "AND NOT (padezJezik.oznPadez='no' "
			+ " AND padezJezik.oznJezik = getDefaultJezik() )   "
			+ "AND tipSmjer.sifTipSmjer = " + tipSmjerWrapper.sifTipSmjer.getQuotedFormatted()
		);
	
		
		// inicijalizacija kursora na podatke za
		// popunjavanje forme
		dbcursor.openAndRelease(
			"SELECT tipSmjerPadezTemp.* , "
			+ "padez.*, "
			+ "jezik.defJezik, jezik.rbr "
			+ " FROM tipSmjerPadezTemp, padezJezik, padez, jezik "
			+ "WHERE tipSmjerPadezTemp.oznPadez = padezJezik.oznPadez "
			+ "AND tipSmjerPadezTemp.oznJezik = padezJezik.oznJezik "
			+ "AND padezJezik.oznPadez = padez.oznPadez "
			+ "AND padezJezik.oznJezik = jezik.oznJezik "
			+ "ORDER BY tipSmjerPadezTemp.sifTipSmjer , jezik.defJezik , jezik.rbr , "+
			"tipSmjerPadezTemp.oznPadez",
			inputWrapperFields
		);	

	}
	
	/**
	 * Procedura prije potvrde promjena:
	 * - na osnovu stavki privremene tablice popunjava tablicu
	 *   nazTipSmjer
	 */
	protected boolean afterUpdatePreCommit() {
		// Receives the COUNT(*) result. It decides between UPDATE and INSERT for each grid row.
		SmallintField cnt = new SmallintField();
		String upit;
		
		TipSmjerWrapper tipSmjerWrapper = (TipSmjerWrapper)tipSmjerGlavaForm.getWrapper();
		
		// Rows with an empty name are skipped in the loop. Their existing nazTipSmjer rows are
		// removed afterwards by the DELETE, since a null temp value never equals a stored name.
		try {

			// popuna tablice nazTipSmjera
			for(int i=0; i<this.getRowCount(); i++) {
			
				// treba nešto napisati
				if (!isValueNull(getFormField("F.nazTipSmjer"), i)) {
					// Key values are taken from row i of the grid, not from the main form. The
					// codes are quoted through quoteLiteral.
					upit = "SELECT COUNT(*) FROM nazTipSmjer "
					+ "WHERE sifTipSmjer = " + this.getShortValue(getFormField("F.sifTipSmjer"), i) + " "
					+ "AND oznJezik = " + quoteLiteral(this.getString(getFormField("F.oznJezik"), i)) + " "
					+ "AND oznPadez = " + quoteLiteral(this.getString(getFormField("F.oznPadez"), i));
				
					// The count is 0 or more for the key triple (type, language, case), and it
					// selects the branch below.
					DbStatement.executeSelectIntoAndRelease(
						upit,
						new WrapperField[] { cnt }
					);
					
					
					// ako zapis postoji
					if (cnt.getIntValue() > 0) {
						// ažuriraj zapis
						upit = "UPDATE nazTipSmjer  "
						+ "SET nazTipSmjer = ";
						if (!isValueNull(getFormField("F.nazTipSmjer"), i)) {
							upit = upit 
							+ "'" + this.getString(getFormField("F.nazTipSmjer"), i).replace("'", "''") + "'";
						} else {
							upit = upit 
							+ " NULL ";
						}
						upit = upit 
						+ " WHERE sifTipSmjer = " + this.getShortValue(getFormField("F.sifTipSmjer"), i) + " "
						+ "AND oznJezik = " + quoteLiteral(this.getString(getFormField("F.oznJezik"), i)) + " "
						+ "AND oznPadez = " + quoteLiteral(this.getString(getFormField("F.oznPadez"), i));
					
						DbStatement.executeUpdateAndRelease(
							upit
						);
						
					} else {
						// inače dodaj zapis
						upit = "INSERT INTO nazTipSmjer  "
						+ "VALUES ( "
						+ " " + this.getShortValue(getFormField("F.sifTipSmjer"), i) + ", "
						+ quoteLiteral(this.getString(getFormField("F.oznJezik"), i)) + " , "
						+ quoteLiteral(this.getString(getFormField("F.oznPadez"), i)) + " ";
						if (!isValueNull(getFormField("F.nazTipSmjer"), i)) {
							upit = upit 
							+ ", '" + this.getString(getFormField("F.nazTipSmjer"), i).replace("'", "''") + "' ";
						} else {
							upit = upit 
							+ ", NULL ";
						}
						upit = upit 
						+ ")";
						// The VALUES list relies on nazTipSmjer having its columns in the order
						// type, language, case, name.
						DbStatement.executeUpdateAndRelease(
							upit
						);
					}
					
				}
			}

			// izbriši podatke koji su obrisani u zaslonskom obliku
			DbStatement.executeUpdateAndRelease(
				"DELETE FROM nazTipSmjer  "
				+ "WHERE sifTipSmjer = " + tipSmjerWrapper.sifTipSmjer.getQuotedFormatted() + " "
				+ "  AND NOT (nazTipSmjer.oznPadez='no' "
				+ " AND nazTipSmjer.oznJezik = getDefaultJezik() ) "
				+ "  AND NOT EXISTS (SELECT * "
				+ "  FROM tipSmjerPadezTemp "
				+ " WHERE sifTipSmjer = nazTipSmjer.sifTipSmjer "
				+ "   AND oznJezik = nazTipSmjer.oznJezik "
				+ "   AND oznPadez = nazTipSmjer.oznPadez "
				+ "   AND nazTipSmjer = nazTipSmjer.nazTipSmjer) "
			);

			
		} catch(SQLException e) {
			// Any SQL error stops the loop, is shown to the user, and returns false to the caller
			// instead of true.
			setMessage(e);
			return false;
		}
		
		return true;
		
	}


	/**
	 * Vraća vrijednost kao SQL znakovni literal s udvostručenim apostrofima
	 */
	private static String quoteLiteral(String value) {
		// String.valueOf turns a null into the text null, so a null code becomes the literal
		// 'null'. For example, O'Neil becomes 'O''Neil'.
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}


	protected boolean isActionPermittedMD(final String action) {
		
		// Inserting (F8) and deleting (F3) are refused because the set of rows is fixed by
		// padezJezik when the temporary table is filled. All other actions are left to the
		// superclass.
		if (action.equals("Unesi (F8)")) {
			return false;
		} else {
			if (action.equals("Obriši (F3)")) {
				return false;
			} else {
				return super.isActionPermittedMD(action);
			}
		}	

	}	
	
}
