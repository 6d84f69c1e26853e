/*
 * Lists tuition-reduction decisions in a grid that binds to the same wrapper type as the free-form
 * editor. The constructor builds the wrapper, binds the columns and calls addToForm, in that
 * order, since each field binding dereferences rjesSmSkolarina. The list shows only columns, with
 * none of the editor's presets, generated numbers or year pairs.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.RjesSmSkolarinaWrapper;

public class RjesSmSkolarinaListaForm extends GridForm {
	protected RjesSmSkolarinaWrapper	rjesSmSkolarina;

	public RjesSmSkolarinaListaForm(FormFrame frame) {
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
		rjesSmSkolarina.setDefaultOrderBy();

		// The reason-description column below reads vrRjesSmSkolarina, which appears in this fetch
		// list next to the main wrapper and studVU.
		setFetchFields(new Object[] { rjesSmSkolarina, rjesSmSkolarina.studVU,
				rjesSmSkolarina.vrRjesSmSkolarina });

	}

	@Override
	public void setDefaultFormFields() {

		// The column order here puts JMBAG first, unlike the editor, which starts with the
		// institution code.
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, rjesSmSkolarina.JMBAG );

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, rjesSmSkolarina.sifVU );

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, rjesSmSkolarina.akGodina );

		FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
		addFormField(nastGodinaFF, rjesSmSkolarina.nastGodina );

		// A plain text field, so the list shows the raw stored code, such as "N" or a digit,
		// rather than the combo-box captions the editor uses.
		FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
		addFormField(paralelniStudijFF, rjesSmSkolarina.paralelniStudij );

		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rješenja", "", 7, this);
		addFormField(datumRjesenjeFF, rjesSmSkolarina.datumRjesenje );

		FormField sifRazlogSmSkolFF = new TextFormField("F.sifRazlogSmSkol", "Razlog smanjenja školarine", "", 4, this);
		addFormField(sifRazlogSmSkolFF, rjesSmSkolarina.sifRazlogSmSkol );

		FormField vrRjesSmSkolarinaOpisRazlogSmSkolaFF = new TextFormField("F.vrRjesSmSkolarinaOpisRazlogSmSkola",
				"Opis razloga smanjenja školarine", "", 30, this);
		addFormField(vrRjesSmSkolarinaOpisRazlogSmSkolaFF, rjesSmSkolarina.vrRjesSmSkolarina.opisRazlogSmSkola );

		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 15, this);
		addFormField(brojRjesenjeFF, rjesSmSkolarina.brojRjesenje );
		
		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 4, this);
		addFormField(genBrojRjesenjeFF, rjesSmSkolarina.genBrojRjesenje );

		FormField opisRjesenjeFF = new TextFormField("F.opisRjesenje", "Komentar", "", 30, this);
		addFormField(opisRjesenjeFF, rjesSmSkolarina.opisRjesenje );
		
		// As in the editor, the global currency text is passed as the third argument of the amount
		// column.
		FormField iznosSmanjenjeFF = new TextFormField("F.iznosSmanjenje", "Iznos smjanjenja", Globals.valuta.getString(), 9, this);
		addFormField(iznosSmanjenjeFF, rjesSmSkolarina.iznosSmanjenje );
		
	}

}
