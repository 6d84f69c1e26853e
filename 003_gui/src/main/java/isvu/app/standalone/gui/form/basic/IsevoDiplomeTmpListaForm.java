/*
 * Shows diploma rows for the institution code and completion year chosen in the form registered on
 * the same frame as "isevoDiplomeParametri", and lets them be saved to a delimited file. Each time
 * the main cursor opens, a session temp table is dropped and recreated, the stored procedure
 * pripremiCSVZaISEVO is run with the two parameter values, and every column of that table is
 * selected into the grid's wrapper fields. The constructor must build the wrapper before the form
 * fields, because the fields bind to its columns. exportDelimitedContent walks the open cursor and
 * writes the visible fields, semicolon-separated, as UTF-8. The actions labelled "Unesi (F8)",
 * "Izmijeni (F9)" and "Obriši (F3)" are refused, so rows can't be inserted, changed or deleted
 * here.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.TxtFileChooser;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.db.wrapper.basic.IsevoDiplomeParametriGlavaWrapper;
import isvu.db.wrapper.basic.IsevoDiplomeTmpWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.SQLException;

import javax.swing.JFileChooser;

public class IsevoDiplomeTmpListaForm extends GridForm {
	
	/**
	 * Looked up again from the frame on every openMainCursor call. The cast is unchecked, so the
	 * frame must hold a form of this type under that name.
	 */
	protected IsevoDiplomeParametriForm parametriForm;
	/**
	 * Created in setDefaultWrapper. Its fields back the fetch list, every form field and the
	 * cursor's target values, so it must exist before setDefaultFormFields runs.
	 */
	protected IsevoDiplomeTmpWrapper isevoDiplomeTmp;
	
	public IsevoDiplomeTmpListaForm(FormFrame frame, String title) {
		super(frame, title);

		// Order matters: form fields read columns from the wrapper, and addToForm lays out only
		// the fields already registered.
		setDefaultWrapper();		
		setDefaultFormFields();
		addToForm();
	}
	public void setDefaultWrapper()
	{
		isevoDiplomeTmp = new IsevoDiplomeTmpWrapper();
		setWrapper(isevoDiplomeTmp);
		isevoDiplomeTmp.setDefaultOrderBy();
		// Names the same 29 columns, in the same order, as the SELECT in openMainCursor. Adding or
		// removing a column means changing both lists, the temp table definition and the form
		// fields.
		setFetchFields (
			new Object[] { isevoDiplomeTmp.sifVU, isevoDiplomeTmp.godinaZavrsetkaStudija, isevoDiplomeTmp.prezime, isevoDiplomeTmp.ime, isevoDiplomeTmp.OIB, isevoDiplomeTmp.JMBAG, isevoDiplomeTmp.JMBG, isevoDiplomeTmp.brojIdDokumenta, isevoDiplomeTmp.spol, isevoDiplomeTmp.datumRodjenja, isevoDiplomeTmp.mjestoRodjenja, isevoDiplomeTmp.drzavaRodjenja, isevoDiplomeTmp.vrstaIsprave, isevoDiplomeTmp.izdavateljVU, isevoDiplomeTmp.izdavateljSjediste, isevoDiplomeTmp.studijskiProgramTxt1, isevoDiplomeTmp.studijskiProgramTxt2, isevoDiplomeTmp.vrstaSP, isevoDiplomeTmp.podrucje, isevoDiplomeTmp.polje, isevoDiplomeTmp.strucniNaziv, isevoDiplomeTmp.ects, isevoDiplomeTmp.datumZavrsetkaStudija, isevoDiplomeTmp.jedinstveniBrojIsprave, isevoDiplomeTmp.mjestoIzdavanjaIsprave, isevoDiplomeTmp.datumIzdavanjaIsprave, isevoDiplomeTmp.puniNazivPotpisnik, isevoDiplomeTmp.duznostPotpisnik, isevoDiplomeTmp.jezik } 
		);	}
	public void setDefaultFormFields()
	{
		// The first two fields differ from the rest: they have an empty second constructor
		// argument and a size argument of 5, and they use the addFormField overload with the extra
		// false/true flags. The other 27 use size 10 and the short overload.
		FormField sifVUFF = new TextFormField("F.sifVU", "", "", 5, this);
		addFormField(sifVUFF, isevoDiplomeTmp.sifVU, false, true);
		FormField godinaZavrsetkaStudijaFF = new TextFormField("F.godinaZavrsetkaStudija", "", "", 5, this);
		addFormField(godinaZavrsetkaStudijaFF, isevoDiplomeTmp.godinaZavrsetkaStudija, false, true);
		// The export writes one column per visible field, in this registration order. Its header
		// names these 27 fields from prezime to jezik, so reordering or hiding fields here changes
		// the file's columns.
		FormField prezimeFF = new TextFormField("F.prezime", "prezime", "", 10, this);
		addFormField(prezimeFF, isevoDiplomeTmp.prezime);
		FormField imeFF = new TextFormField("F.ime", "ime", "", 10, this);
		addFormField(imeFF, isevoDiplomeTmp.ime);
		FormField OIBFF = new TextFormField("F.OIB", "OIB", "", 10, this);
		addFormField(OIBFF, isevoDiplomeTmp.OIB);
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 10, this);
		addFormField(JMBAGFF, isevoDiplomeTmp.JMBAG);
		FormField JMBGFF = new TextFormField("F.JMBG", "JMBG", "", 10, this);
		addFormField(JMBGFF, isevoDiplomeTmp.JMBG);
		FormField brojIdDokumentaFF = new TextFormField("F.brojIdDokumenta", "brojIdDokumenta", "", 10, this);
		addFormField(brojIdDokumentaFF, isevoDiplomeTmp.brojIdDokumenta);
		FormField spolFF = new TextFormField("F.spol", "spol", "", 10, this);
		addFormField(spolFF, isevoDiplomeTmp.spol);
		FormField datumRodjenjaFF = new TextFormField("F.datumRodjenja", "datumRodjenja", "", 10, this);
		addFormField(datumRodjenjaFF, isevoDiplomeTmp.datumRodjenja);
		FormField mjestoRodjenjaFF = new TextFormField("F.mjestoRodjenja", "mjestoRodjenja", "", 10, this);
		addFormField(mjestoRodjenjaFF, isevoDiplomeTmp.mjestoRodjenja);
		FormField drzavaRodjenjaFF = new TextFormField("F.drzavaRodjenja", "drzavaRodjenja", "", 10, this);
		addFormField(drzavaRodjenjaFF, isevoDiplomeTmp.drzavaRodjenja);
		FormField vrstaIspraveFF = new TextFormField("F.vrstaIsprave", "vrstaIsprave", "", 10, this);
		addFormField(vrstaIspraveFF, isevoDiplomeTmp.vrstaIsprave);
		FormField izdavateljVUFF = new TextFormField("F.izdavateljVU", "izdavateljVU", "", 10, this);
		addFormField(izdavateljVUFF, isevoDiplomeTmp.izdavateljVU);
		FormField izdavateljSjedisteFF = new TextFormField("F.izdavateljSjediste", "izdavateljSjediste", "", 10, this);
		addFormField(izdavateljSjedisteFF, isevoDiplomeTmp.izdavateljSjediste);
		FormField studijskiProgramTxt1FF = new TextFormField("F.studijskiProgramTxt1", "studijskiProgramTxt1", "", 10, this);
		addFormField(studijskiProgramTxt1FF, isevoDiplomeTmp.studijskiProgramTxt1);
		FormField studijskiProgramTxt2FF = new TextFormField("F.studijskiProgramTxt2", "studijskiProgramTxt2", "", 10, this);
		addFormField(studijskiProgramTxt2FF, isevoDiplomeTmp.studijskiProgramTxt2);
		FormField vrstaSPFF = new TextFormField("F.vrstaSP", "vrstaSP", "", 10, this);
		addFormField(vrstaSPFF, isevoDiplomeTmp.vrstaSP);
		FormField podrucjeFF = new TextFormField("F.podrucje", "podrucje", "", 10, this);
		addFormField(podrucjeFF, isevoDiplomeTmp.podrucje);
		FormField poljeFF = new TextFormField("F.polje", "polje", "", 10, this);
		addFormField(poljeFF, isevoDiplomeTmp.polje);
		FormField strucniNazivFF = new TextFormField("F.strucniNaziv", "strucniNaziv", "", 10, this);
		addFormField(strucniNazivFF, isevoDiplomeTmp.strucniNaziv);
		FormField ectsFF = new TextFormField("F.ects", "ects", "", 10, this);
		addFormField(ectsFF, isevoDiplomeTmp.ects);
		FormField datumZavrsetkaStudijaFF = new TextFormField("F.datumZavrsetkaStudija", "datumZavrsetkaStudija", "", 10, this);
		addFormField(datumZavrsetkaStudijaFF, isevoDiplomeTmp.datumZavrsetkaStudija);
		FormField jedinstveniBrojIspraveFF = new TextFormField("F.jedinstveniBrojIsprave", "jedinstveniBrojIsprave", "", 10, this);
		addFormField(jedinstveniBrojIspraveFF, isevoDiplomeTmp.jedinstveniBrojIsprave);
		FormField mjestoIzdavanjaIspraveFF = new TextFormField("F.mjestoIzdavanjaIsprave", "mjestoIzdavanjaIsprave", "", 10, this);
		addFormField(mjestoIzdavanjaIspraveFF, isevoDiplomeTmp.mjestoIzdavanjaIsprave);
		FormField datumIzdavanjaIspraveFF = new TextFormField("F.datumIzdavanjaIsprave", "datumIzdavanjaIsprave", "", 10, this);
		addFormField(datumIzdavanjaIspraveFF, isevoDiplomeTmp.datumIzdavanjaIsprave);
		FormField puniNazivPotpisnikFF = new TextFormField("F.puniNazivPotpisnik", "puniNazivPotpisnik", "", 10, this);
		addFormField(puniNazivPotpisnikFF, isevoDiplomeTmp.puniNazivPotpisnik);
		FormField duznostPotpisnikFF = new TextFormField("F.duznostPotpisnik", "duznostPotpisnik", "", 10, this);
		addFormField(duznostPotpisnikFF, isevoDiplomeTmp.duznostPotpisnik);
		FormField jezikFF = new TextFormField("F.jezik", "jezik", "", 10, this);
		addFormField(jezikFF, isevoDiplomeTmp.jezik);
	}
	/**
	 * Every open starts from a new, empty table. Errors from either statement only go to
	 * setMessage and are not rethrown, so openMainCursor still goes on to the procedure call and
	 * the SELECT.
	 */
	private void initTempTable(){
		try {
			// IF EXISTS lets the first call in a session succeed when the table hasn't been
			// created yet.
			DbStatement.executeUpdateAndRelease("DROP TABLE IF EXISTS isevoDiplomeTmp;");
		} catch (SQLException e) {
			setMessage(e);
		}
			try {
			// Column names and order match the wrapper fields and the SELECT in openMainCursor.
			// openMainCursor reads back from this table after running the procedure, so a renamed
			// or retyped column has to change in all of those places.
			DbStatement.executeUpdateAndRelease(""
					+"CREATE TEMP TABLE isevoDiplomeTmp("
					+" sifVU                   SMALLINT"+
					", godinaZavrsetkaStudija  SMALLINT"+
					", prezime                 NCHAR(254)"+
					", ime                     NCHAR(254)"+
					", OIB                     CHAR(11)"+
					", JMBAG                   CHAR(10)"+
					", JMBG                    NCHAR(13)"+
					", brojIdDokumenta         NCHAR(128)"+
					", spol                    CHAR(1)"+
					", datumRodjenja           DATE"+
					", mjestoRodjenja          NCHAR(254)"+
					", drzavaRodjenja          NCHAR(100)"+
					", vrstaIsprave            NCHAR(20)"+
					", izdavateljVU            NCHAR(1000)"+
					", izdavateljSjediste      NCHAR(254)"+
					", studijskiProgramTxt1    NCHAR(254)"+
					", studijskiProgramTxt2    NCHAR(254)"+
					", vrstaSP                 NCHAR(128)"+
					", podrucje                NCHAR(100)"+
					", polje                   NCHAR(254)"+
					", strucniNaziv            NCHAR(254)"+
					", ects                    NCHAR(5)"+
					", datumZavrsetkaStudija   DATE"+
					", jedinstveniBrojIsprave  NCHAR(64)"+
					", mjestoIzdavanjaIsprave  NCHAR(254)"+
					", datumIzdavanjaIsprave   DATE"+
					", puniNazivPotpisnik      NCHAR(1000)"+
					", duznostPotpisnik        NCHAR(254)"+
					", jezik                   CHAR(2)"+
					");");
			} catch (SQLException e) {
				setMessage(e);
			}
}
	
	/**
	 * Runs three steps in order: rebuild the temp table, run the procedure with the current
	 * parameters, then open the cursor on the table. The SELECT sees only what the procedure call
	 * left in the freshly created table.
	 */
	protected void openMainCursor(Object[] intoObjects) throws SQLException {	
		parametriForm = (IsevoDiplomeParametriForm)frame.getForm("isevoDiplomeParametri");
		IsevoDiplomeParametriGlavaWrapper parametriWrapper = (IsevoDiplomeParametriGlavaWrapper)parametriForm.getWrapper();
		initTempTable();
		// Both values are read from the parameter form's wrapper as it stands at this moment, so
		// that form must hold the wanted code and year before this grid is opened or refreshed. An
		// SQLException here leaves the method before the cursor is opened.
		DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE pripremiCSVZaISEVO(" + parametriWrapper.sifVU.getQuotedFormatted()  + ", " + parametriWrapper.godinaZavrsetkaStudija.getQuotedFormatted()   + ");");
		// Result columns land in inputWrapperFields by position, which is why the column order
		// here must follow the fetch field list.
		dbcursor.openAndRelease(
			"SELECT isevoDiplomeTmp.sifVU, isevoDiplomeTmp.godinaZavrsetkaStudija, isevoDiplomeTmp.prezime, isevoDiplomeTmp.ime, isevoDiplomeTmp.OIB, isevoDiplomeTmp.JMBAG, isevoDiplomeTmp.JMBG, isevoDiplomeTmp.brojIdDokumenta, isevoDiplomeTmp.spol, isevoDiplomeTmp.datumRodjenja, isevoDiplomeTmp.mjestoRodjenja, isevoDiplomeTmp.drzavaRodjenja, isevoDiplomeTmp.vrstaIsprave, isevoDiplomeTmp.izdavateljVU, isevoDiplomeTmp.izdavateljSjediste, isevoDiplomeTmp.studijskiProgramTxt1, isevoDiplomeTmp.studijskiProgramTxt2, isevoDiplomeTmp.vrstaSP, isevoDiplomeTmp.podrucje, isevoDiplomeTmp.polje, isevoDiplomeTmp.strucniNaziv, isevoDiplomeTmp.ects, isevoDiplomeTmp.datumZavrsetkaStudija, isevoDiplomeTmp.jedinstveniBrojIsprave, isevoDiplomeTmp.mjestoIzdavanjaIsprave, isevoDiplomeTmp.datumIzdavanjaIsprave, isevoDiplomeTmp.puniNazivPotpisnik, isevoDiplomeTmp.duznostPotpisnik, isevoDiplomeTmp.jezik FROM isevoDiplomeTmp", 
			inputWrapperFields
		);
	}
	
	/**
	 * Builds the whole file in memory and writes it only after the last row has been read.
	 * Cancelling the chooser leaves path null, so nothing is fetched or written and the cursor
	 * shape is never changed.
	 */
	public void exportDelimitedContent() {
		repaint();
		String path = null;
		TxtFileChooser fc;
		fc = new TxtFileChooser(new File(
				System.getProperty("user.dir")));
		fc.setDialogTitle("Izbor datoteke za ispis delimitiranog sadr\u017eaja tablica");
		fc.setApproveButtonToolTipText("Prihvati odabranu datoteku");
		if (fc.showDialog(this, "Prihvati") == JFileChooser.APPROVE_OPTION) {
			path = fc.getSelectedFile().getAbsolutePath();
		}
		if (path != null) {
			frame.setWaitCursor();
			String delimiter = ";";
			String encoding = "UTF-8";

			FormField ff = null;
			StringBuffer buffer = new StringBuffer();
			// The row count and the field count are taken once, before the loop. maxFields counts
			// visible fields only, so hidden fields never reach the file.
			int maxRows = dbcursor.getRowCount();
			int maxFields = visibleFormFields.size();

			// Uses the platform separator, so the file gets CRLF line ends on Windows and LF
			// elsewhere. The header line ends with the same separator.
			String lineSeparator = System.getProperty("line.separator");

			buffer.append("prezime"+ delimiter + "ime" + delimiter + "OIB" + delimiter + "JMBAG" + delimiter + "JMBG" + delimiter + "brojIdDokumenta" + delimiter + "spol" + delimiter + "datumRodjenja" + delimiter + "mjestoRodjenja" + delimiter + "drzavaRodjenja" + delimiter + "vrstaIsprave" + delimiter + "izdavateljVU" + delimiter + "izdavateljSjediste" + delimiter + "studijskiProgramTxt1" + delimiter + "studijskiProgramTxt2" + delimiter + "vrstaSP" + delimiter + "podrucje" + delimiter + "polje" + delimiter + "strucniNaziv" + delimiter + "ects" + delimiter + "datumZavrsetkaStudija" + delimiter + "jedinstveniBrojIsprave" + delimiter + "mjestoIzdavanjaIsprave" + delimiter + "datumIzdavanjaIsprave" + delimiter + "puniNazivPotpisnik" + delimiter + "duznostPotpisnik" + delimiter + "jezik");
			buffer.append(lineSeparator);
			for (int i = 0; i < maxRows; i++) {
				try {
					// Absolute positions are 1-based, so i = 0 fetches row 1 and i = maxRows - 1
					// fetches the last row. Each fetch fills the wrapper fields that the inner
					// loop then reads.
					dbcursor.fetchAbsolute(i + 1);
				} catch (SQLException e) {
					reconnect(e.getErrorCode());
				}
				for (int j = 0; j < maxFields; j++) {
					ff = getVisibleFormField(j);
					buffer.append(ff.getWrapperField().getFormatted());
					// A delimiter goes only between values, never after the last one. With 27
					// visible fields, each line has 27 values and 26 semicolons, followed by the
					// line separator.
					if (j < maxFields - 1) {
						buffer.append(delimiter);
					}
				}
				buffer.append(lineSeparator);
			}

			try {
				// The text is encoded as UTF-8, whatever the platform default is. An IOException
				// is only printed, and the method then goes on to restore the cursor.
				FileOutputStream fos = new FileOutputStream(path);
				Writer out = new OutputStreamWriter(fos, encoding);
				out.write(buffer.toString());
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Also reached after a caught write error, so the wait cursor set before the loop is
			// always cleared once a file has been chosen.
			frame.setDefaultCursor();
		}
	}
	/**
	 * The match is an exact, case-sensitive string comparison against the action labels. Any other
	 * label falls through to the parent's decision.
	 */
	protected boolean isActionPermittedRoot(String action) {
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)")) {
			return false;
		} else {
			return super.isActionPermittedRoot(action);
		}
	}
	

}
