/*
 * Edits a single RjesParalelStudijWrapper record in a free layout, one labelled text field per
 * row. The constructor calls setDefaultWrapper, then setDefaultFormFields, then addToForm, in that
 * order. The field bindings read rjesParalelStudij, so they only work after setDefaultWrapper has
 * assigned it. Most fields are taken from the upisGodine object reached through the wrapper, and
 * the last three come from the wrapper itself.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RjesParalelStudijWrapper;

public class RjesParalelStudijForm extends FreeForm {
	/**
	 * Assigned in setDefaultWrapper and read by every binding in setDefaultFormFields.
	 */
	protected RjesParalelStudijWrapper rjesParalelStudij;

	public RjesParalelStudijForm(FormFrame formFrame) {
		super(formFrame);
		// Must come before setDefaultFormFields; otherwise rjesParalelStudij is still null when
		// the first field is bound.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// Unlike the list form, this constructs the wrapper without an expand constraint and sets
		// no fetch fields.
		setWrapper(rjesParalelStudij = new RjesParalelStudijWrapper());
		rjesParalelStudij.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Upis godine",
				"", 5, this);
		// The wrapper's own sifUpGod is bound here, while the JMBAG, institution and year fields
		// below come from upisGodine.
		addFormField(sifUpGodFF, rjesParalelStudij.sifUpGod);
		// Called after each addFormField so that every field starts its own row. Dropping a call
		// would let the next field share the row.
		this.simpleLayoutAddNewline();
		
		FormField upisGodineJMBAGFF = new TextFormField("F.upisGodineJMBAG",
				"Student", "", 7, this);
		addFormField(upisGodineJMBAGFF, rjesParalelStudij.upisGodine.JMBAG);
		this.simpleLayoutAddNewline();

		FormField upisGodineSifVUFF = new TextFormField("F.upisGodineSifVU",
				"Visoko učilište", "", 4, this);
		addFormField(upisGodineSifVUFF, rjesParalelStudij.upisGodine.sifVU);
		this.simpleLayoutAddNewline();

		FormField upisGodineAkGodinaFF = new TextFormField(
				"F.upisGodineAkGodina", "Akademska godina", "", 4, this);
		addFormField(upisGodineAkGodinaFF, rjesParalelStudij.upisGodine.akGodina);
		this.simpleLayoutAddNewline();

		FormField upisGodineNastGodinaFF = new TextFormField(
				"F.upisGodineNastGodina", "Nastavna godina", "", 2, this);
		addFormField(upisGodineNastGodinaFF,
				rjesParalelStudij.upisGodine.nastGodina);
		this.simpleLayoutAddNewline();

		FormField upisGodineSifTemeljFinFF = new TextFormField(
				"F.upisGodineSifTemeljFin", "Temelj financiranja studija", "", 2, this);
		addFormField(upisGodineSifTemeljFinFF,
				rjesParalelStudij.upisGodine.sifTemeljFin);
		this.simpleLayoutAddNewline();

		FormField upisGodineOznCentarVUFF = new TextFormField(
				"F.upisGodineOznCentarVU", "Centar visokog učilišta", "", 3, this);
		addFormField(upisGodineOznCentarVUFF,
				rjesParalelStudij.upisGodine.oznCentarVU);
		this.simpleLayoutAddNewline();

		FormField upisGodineParalelniStudijFF = new TextFormField(
				"F.upisGodineParalelniStudij", "Paralelan studij", "", 2, this);
		addFormField(upisGodineParalelniStudijFF,
				rjesParalelStudij.upisGodine.paralelniStudij);
		this.simpleLayoutAddNewline();

		FormField upisGodineSifIndUpisFF = new TextFormField(
				"F.upisGodineSifIndUpis", "Indikator upisa", "", 1, this);
		addFormField(upisGodineSifIndUpisFF,
				rjesParalelStudij.upisGodine.sifIndUpis);
		this.simpleLayoutAddNewline();

		FormField upisGodineNacinUpisaFF = new TextFormField(
				"F.upisGodineNacinUpisa", "Način upisa", "", 2, this);
		addFormField(upisGodineNacinUpisaFF,
				rjesParalelStudij.upisGodine.nacinUpisa);
		this.simpleLayoutAddNewline();

		FormField upisGodineObavioSveFF = new TextFormField(
				"F.upisGodineObavioSve", "Upis obavljen u cijelosti", "", 2, this);
		addFormField(upisGodineObavioSveFF,
				rjesParalelStudij.upisGodine.obavioSve);
		this.simpleLayoutAddNewline();

		FormField upisGodineDatUpisFF = new TextFormField(
				"F.upisGodineDatUpis", "Datum upisa", "", 7, this);
		addFormField(upisGodineDatUpisFF, rjesParalelStudij.upisGodine.datUpis);
		this.simpleLayoutAddNewline();

		// The previous enrolment is shown only as its code, sifPrethUpGod, read from upisGodine.
		FormField upisGodineSifPrethUpGodFF = new TextFormField(
				"F.upisGodineSifPrethUpGod", "Šifra prethodnog upisa godine", "",
				4, this);
		addFormField(upisGodineSifPrethUpGodFF,
				rjesParalelStudij.upisGodine.sifPrethUpGod);
		this.simpleLayoutAddNewline();

		// The last three fields, date, number and generated number of the decision, belong to the
		// wrapper itself rather than to upisGodine.
		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje",
				"Datum rješenja", "", 7, this);
		addFormField(datumRjesenjeFF, rjesParalelStudij.datumRjesenje);
		this.simpleLayoutAddNewline();

		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja",
				"", 15, this);
		addFormField(brojRjesenjeFF, rjesParalelStudij.brojRjesenje);
		this.simpleLayoutAddNewline();
		
		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja",
				"", 4, this);
		addFormField(genBrojRjesenjeFF, rjesParalelStudij.genBrojRjesenje);
		this.simpleLayoutAddNewline();
	}
}
