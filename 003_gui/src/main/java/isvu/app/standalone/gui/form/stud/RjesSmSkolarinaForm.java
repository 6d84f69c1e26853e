/*
 * Edits one tuition-reduction decision in a free layout. The layout is built row by row: each
 * simpleLayoutAddNewline call starts a new row, so the order of the calls sets the screen layout.
 * Before a query and before an insert, the institution code is preset from Globals.temUstanova and
 * checked with checkRefInt, the wrapper is copied to the screen, and focus moves to JMBAG. An
 * insert also stamps today's date and asks a database procedure for a generated decision number.
 * When the academic year is entered, afterFieldInput fills the second year of the pair.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.RjesSmSkolarinaWrapper;

import java.sql.SQLException;

public class RjesSmSkolarinaForm extends FreeForm {
	protected RjesSmSkolarinaWrapper	rjesSmSkolarina;

	public RjesSmSkolarinaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	@Override
	public void setDefaultWrapper() {

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern(
				"/rjesSmSkolarina/studVU/orgJed|/rjesSmSkolarina/studVU/stud|/rjesSmSkolarina/vrRjesSmSkolarina");

		setWrapper( rjesSmSkolarina = new RjesSmSkolarinaWrapper(rwec));
		System.out.println(wrapper.getWrapperTree());
		rjesSmSkolarina.setDefaultOrderBy();
	}

	@Override
	public void setDefaultFormFields() {

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, rjesSmSkolarina.sifVU );
		sifVUFF.setDefaultToolTip("Šifra");

		// The caption is empty so the name sits beside the code on the same row. The tooltip set
		// below is its only label.
		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 35, this);
		addFormField(nazVUFF, rjesSmSkolarina.studVU.orgJed.nazOrgJed );
		nazVUFF.setDefaultToolTip("Naziv");

		simpleLayoutAddNewline();

		// The student row shows JMBAG, first name and surname side by side. Only the first field
		// has a caption, and the other two rely on tooltips.
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, rjesSmSkolarina.JMBAG );
		JMBAGFF.setDefaultToolTip("JMBAG");

		FormField imeStudFF = new TextFormField("F.imeStud", "", "", 15, this);
		addFormField(imeStudFF, rjesSmSkolarina.studVU.stud.imeStud );
		imeStudFF.setDefaultToolTip("Ime");

		FormField prezStudFF = new TextFormField("F.prezStud", "", "", 16, this);
		addFormField(prezStudFF, rjesSmSkolarina.studVU.stud.prezStud );
		prezStudFF.setDefaultToolTip("Prezime");

		simpleLayoutAddNewline();

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, rjesSmSkolarina.akGodina );

		// The "/" caption makes the pair read as a span. For example, typing 2023 into akGodina
		// makes afterFieldInput put 2024 here.
		FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4, this);
		addFormField(akGodina2FF, rjesSmSkolarina.akGodina2 );

		FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
		addFormField(nastGodinaFF, rjesSmSkolarina.nastGodina );

		simpleLayoutAddNewline();

		String[] values1 = { "N", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
		String[] displayValues1 = { "Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti" };
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Studij  paralelni",
				"", 2, values1, displayValues1, "N", false, this);
		addFormField(paralelniStudijFF, rjesSmSkolarina.paralelniStudij );

		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rješenja", "", 7, this);
		addFormField(datumRjesenjeFF, rjesSmSkolarina.datumRjesenje );

		simpleLayoutAddNewline();

		FormField sifRazlogSmSkolFF = new TextFormField("F.sifRazlogSmSkol", "Razlog smanjenja školarine", "", 4, this);
		addFormField(sifRazlogSmSkolFF, rjesSmSkolarina.sifRazlogSmSkol);
		sifRazlogSmSkolFF.setDefaultToolTip("Šifra");
		
		FormField vrRjesSmSkolarinaOpisRazlogSmSkolaFF = new TextFormField("F.vrRjesSmSkolarinaOpisRazlogSmSkola", "", "", 35,
				this);
		addFormField(vrRjesSmSkolarinaOpisRazlogSmSkolaFF, rjesSmSkolarina.vrRjesSmSkolarina.opisRazlogSmSkola );
		vrRjesSmSkolarinaOpisRazlogSmSkolaFF.setDefaultToolTip("Opis");

		simpleLayoutAddNewline();

		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 15, this);
		addFormField(brojRjesenjeFF, rjesSmSkolarina.brojRjesenje );
		
		// Leaves six spaces between the entered decision number and the generated one on the same
		// row.
		simpleLayoutAddSpaces(6);
				
		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 4, this);
		addFormField(genBrojRjesenjeFF, rjesSmSkolarina.genBrojRjesenje );
		// The field accepts no typing on insert or update. Its value comes only from the procedure
		// call in beforeInsert.
		genBrojRjesenjeFF.setUpdateEnabled(false);
		genBrojRjesenjeFF.setInputEnabled(false);
		
		simpleLayoutAddNewline();

		FormField opisRjesenjeFF = new TextFormField("F.opisRjesenje", "Opis rješenja", "", 30, this);
		addFormField(opisRjesenjeFF, rjesSmSkolarina.opisRjesenje );

		simpleLayoutAddNewline(); 
		simpleLayoutAddNewline(); 

		addGraphicLine(8,7,20);
		
		// The global currency text is passed as the third argument, where other fields pass an
		// empty string.
		FormField iznosSmanjenjeFF = new TextFormField("F.iznosSmanjenje", "Iznos smjanjenja", Globals.valuta.getString(), 9, this);
		addFormField(iznosSmanjenjeFF, rjesSmSkolarina.iznosSmanjenje );
		
		simpleLayoutAddNewline();  
	}

	@Override
	public void beforeQuery() {
		// The preset must happen before checkRefInt, which is given sifVU. If checkRefInt throws
		// an SQLException, it is caught and the method still refreshes the screen and moves focus.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		try
		{
			rjesSmSkolarina.checkRefInt(rjesSmSkolarina.sifVU);
		} catch (SQLException e)
		{
		}
		wrapperToForm();
		moveFocus(getFormField("F.JMBAG"));
	}

	@Override
	public void afterFieldInput() {
		
		// Fires only when the focused field is akGodina and it holds a value, so editing any other
		// field leaves akGodina2 unchanged. wrapperToForm runs in every case.
		if(isFocusedField("F.akGodina")&&!rjesSmSkolarina.akGodina.isNull()){
			setValue(getFormField("F.akGodina2"), rjesSmSkolarina.akGodina.getIntValue() + 1);
		}
		
		wrapperToForm();
	}

	@Override
	public void beforeInsert() {
		// sifVU has to be set here because the procedure call below builds its argument from
		// rjesSmSkolarina.sifVU.
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.datumRjesenje"), DateField.getToday());
		
		try {
			wrapper.checkRefInt(rjesSmSkolarina.sifVU);
		} catch (SQLException e) {}
		
		try
		{
			// A one-element array receives the single integer that the procedure returns.
			WrapperField[] wf_genBrojRjesenje = new WrapperField[1];
			wf_genBrojRjesenje[0] = new IntegerField();
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE genBrojRjesSmSkolarina(" + rjesSmSkolarina.sifVU.getQuotedFormatted() + ") ", wf_genBrojRjesenje);
			// Only a positive result is stored. A result of zero or less leaves genBrojRjesenje
			// unchanged.
			if (wf_genBrojRjesenje[0].getIntValue() > 0)
			{
				rjesSmSkolarina.genBrojRjesenje.setValue(wf_genBrojRjesenje[0].getIntValue());
			}
		}
		catch (SQLException e)
		{
			// On a database error the message is shown, and the method returns before
			// wrapperToForm and the focus move.
			setMessage(e);
			return;
		}
		
		wrapperToForm();
		moveFocus(getFormField("F.JMBAG"));
	}

}
