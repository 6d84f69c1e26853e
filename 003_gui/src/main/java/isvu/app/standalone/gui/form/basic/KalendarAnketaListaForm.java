/*
 * Builds a grid form that lists kalendarAnketa rows through a KalendarAnketaWrapper. The
 * constructor runs three steps in a fixed order. First, setDefaultWrapper creates the wrapper,
 * stores it in the kalendarAnketa field, hands it to the form, and sets its ordering and fetch
 * fields. Next, setDefaultFormFields binds one text field to each attribute of that wrapper or of
 * its related wrappers orgJed, anketa and rbrElUstNastV. Finally, addToForm runs. All three steps
 * share the kalendarAnketa field, so the wrapper must exist before any field is bound to it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.KalendarAnketaWrapper;

/**
 * The form to display contents of kalendarAnketa table.
 *
 * @see	hr.fer.zpm.app.standalone.gui.form.GridForm
 */
public class KalendarAnketaListaForm extends GridForm {
	
	/**
	 * The query wrapper for the bean element kalendarAnketa.
	 */
	protected KalendarAnketaWrapper kalendarAnketa;
	
	/**
	 * Default constructor.
	 * 
	 * @param	frame	The <code>FormFrame</code> containing this form.
	 */
	public KalendarAnketaListaForm(FormFrame frame) {
		
		// Java requires the superclass constructor to run first, so the containing frame is passed
		// on before any wrapper or field is set up.
		super(frame);
		
		// Order matters here: setDefaultFormFields dereferences kalendarAnketa and its nested
		// wrappers, so calling it before this line would throw a NullPointerException on the
		// still-null field.
		setDefaultWrapper();
		setDefaultFormFields();
		// Runs only after every form field has been added, so it works with the complete set bound
		// in setDefaultFormFields.
		addToForm();
		
	}
	
	/**
	 * Sets a new <code>QueryWrapper</code> wrapping contained wrapped bean.
	 * Also sets default order by attribute and the fetch fields.
	 *
	 * @see	QueryWrapper#setDefaultOrderBy
	 */
	public void setDefaultWrapper() {
		
		// The assignment inside the argument keeps the new wrapper in the kalendarAnketa field and
		// passes the same instance to setWrapper, so the form and this class share one wrapper
		// object.
		setWrapper(
			kalendarAnketa = new KalendarAnketaWrapper()
		);
		
		// Ordering is set on the instance just registered, so it applies to the wrapper the form
		// itself holds.
		kalendarAnketa.setDefaultOrderBy();
		
		// The array lists the main wrapper plus the three related wrappers whose attributes are
		// bound in setDefaultFormFields: orgJed, anketa and rbrElUstNastV.
		setFetchFields(
			new Object[] {
				kalendarAnketa,
				kalendarAnketa.orgJed,
				kalendarAnketa.anketa,
				kalendarAnketa.rbrElUstNastV
			}
		);
		
	}
	
	/**
	 * Adds default form fields for contained wrapped bean.
	 */
	public void setDefaultFormFields() {
		
		// Each field follows one pattern: create a TextFormField, then call addFormField to bind
		// it to the matching wrapper attribute. The TextFormField's name is "F." plus the
		// attribute path with dots removed and the next letter capitalised, followed by a label,
		// an empty third argument, a number and this form. Fields are added in the order written
		// here.
		FormField sifOrgJedFF = new TextFormField("F.sifOrgJed",
				"Ustrojstvena jedinica", "", 4, this);
		addFormField(sifOrgJedFF, kalendarAnketa.sifOrgJed);
		
		// From here through nazOrgJed, every attribute is read through the related orgJed wrapper;
		// for example, kalendarAnketa.orgJed.kratOrgJed gives the name F.orgJedKratOrgJed.
		FormField orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed",
				"Kratica ustroj. jed.", "", 4, this);
		addFormField(orgJedKratOrgJedFF, kalendarAnketa.orgJed.kratOrgJed);
		
		FormField orgJedSifVrOrgJedFF = new TextFormField(
				"F.orgJedSifVrOrgJed", "Vrsta ustroj. jedinice", "", 2, this);
		addFormField(orgJedSifVrOrgJedFF, kalendarAnketa.orgJed.sifVrOrgJed);
		
		FormField orgJedSifNadOrgJedFF = new TextFormField(
				"F.orgJedSifNadOrgJed", "Nadređena ustroj. jedinica", "", 4, this);
		addFormField(orgJedSifNadOrgJedFF, kalendarAnketa.orgJed.sifNadOrgJed);
		
		FormField orgJedSifGenOrgJedFF = new TextFormField(
				"F.orgJedSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this);
		addFormField(orgJedSifGenOrgJedFF, kalendarAnketa.orgJed.sifGenOrgJed);
		
		FormField orgJedSifMatOrgJedFF = new TextFormField(
				"F.orgJedSifMatOrgJed", "Matično visoko učilište", "", 4, this);
		addFormField(orgJedSifMatOrgJedFF, kalendarAnketa.orgJed.sifMatOrgJed);
		
		FormField orgJedTelOrgJedFF = new TextFormField(
				"F.orgJedTelOrgJed", "Telefon", "", 30, this);
		addFormField(orgJedTelOrgJedFF, kalendarAnketa.orgJed.telOrgJed);
		
		FormField orgJedFaksOrgJedFF = new TextFormField(
				"F.orgJedFaksOrgJed", "Faks", "", 30, this);
		addFormField(orgJedFaksOrgJedFF, kalendarAnketa.orgJed.faksOrgJed);
		
		FormField orgJedEmailOrgJedFF = new TextFormField(
				"F.orgJedEmailOrgJed", "Email", "", 22, this);
		addFormField(orgJedEmailOrgJedFF, kalendarAnketa.orgJed.emailOrgJed);
		
		FormField orgJedUrlOrgJedFF = new TextFormField(
				"F.orgJedUrlOrgJed", "URL", "", 30, this);
		addFormField(orgJedUrlOrgJedFF, kalendarAnketa.orgJed.urlOrgJed);
		
		FormField orgJedOznDrzavaFF = new TextFormField("F.orgJedOznDrzava",
				"Država i mjesto ustroj. jed.", "", 3, this);
		addFormField(orgJedOznDrzavaFF, kalendarAnketa.orgJed.oznDrzava);
		
		FormField orgJedPostOznFF = new TextFormField("F.orgJedPostOzn",
				"Poštanska oznaka", "", 9, this);
		addFormField(orgJedPostOznFF, kalendarAnketa.orgJed.postOzn);
		
		FormField orgJedUlicaBrFF = new TextFormField("F.orgJedUlicaBr",
				"Ulica i kućni broj", "", 30, this);
		addFormField(orgJedUlicaBrFF, kalendarAnketa.orgJed.ulicaBr);
		
		// This field and the next two pass an empty string as the label argument, unlike the
		// orgJed fields before them.
		FormField orgJedAAIdcFF = new TextFormField("F.orgJedAAIdc",
				"", "", 22, this);
		addFormField(orgJedAAIdcFF, kalendarAnketa.orgJed.AAIdc);
		
		FormField orgJedAAIDNSDomenaFF = new TextFormField(
				"F.orgJedAAIDNSDomena", "", "", 22, this);
		addFormField(orgJedAAIDNSDomenaFF, kalendarAnketa.orgJed.AAIDNSDomena);
		
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed",
				"", "", 30, this);
		addFormField(orgJedNazOrgJedFF, kalendarAnketa.orgJed.nazOrgJed);
		
		// The survey group starts with the table's own sifAnketa column, followed by three
		// attributes of the related anketa wrapper.
		FormField sifAnketaFF = new TextFormField("F.sifAnketa",
				"Šifra ankete", "", 4, this);
		addFormField(sifAnketaFF, kalendarAnketa.sifAnketa);
		
		FormField anketaVrIspitanikFF = new TextFormField(
				"F.anketaVrIspitanik", "Vrsta ispitanika", "", 2, this);
		addFormField(anketaVrIspitanikFF, kalendarAnketa.anketa.vrIspitanik);
		
		FormField anketaGrupaIspitanikFF = new TextFormField(
				"F.anketaGrupaIspitanik", "Grupa ispitanika", "", 2, this);
		addFormField(anketaGrupaIspitanikFF, kalendarAnketa.anketa.grupaIspitanik);
		
		FormField anketaAnonimnaFF = new TextFormField("F.anketaAnonimna",
				"Anketa anonimna", "", 2, this);
		addFormField(anketaAnonimnaFF, kalendarAnketa.anketa.anonimna);
		
		// akGodina, oznElustNast and rbrElUstNast are the table's own columns, read directly from
		// the wrapper and not through a related one.
		FormField akGodinaFF = new TextFormField("F.akGodina",
				"Akademska godina", "", 4, this);
		addFormField(akGodinaFF, kalendarAnketa.akGodina);
		
		FormField oznElustNastFF = new TextFormField("F.oznElustNast",
				"Oznaka", "", 2, this);
		addFormField(oznElustNastFF, kalendarAnketa.oznElustNast);
		
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast",
				"Semestar", "", 1, this);
		addFormField(rbrElUstNastFF, kalendarAnketa.rbrElUstNast);
		
		// The only attribute bound from rbrElUstNastV; its name joins the wrapper name and the
		// attribute, giving F.rbrElUstNastVNazRbrElUstNast.
		FormField rbrElUstNastVNazRbrElUstNastFF = new TextFormField(
				"F.rbrElUstNastVNazRbrElUstNast", "", "", 30, this);
		addFormField(rbrElUstNastVNazRbrElUstNastFF,
				kalendarAnketa.rbrElUstNastV.nazRbrElUstNast);
		
		// The last two fields, datumOd and datumDo, come from the table itself rather than from a
		// related wrapper.
		FormField datumOdFF = new TextFormField("F.datumOd",
				"Početak ankete", "", 7, this);
		addFormField(datumOdFF, kalendarAnketa.datumOd);
		
		FormField datumDoFF = new TextFormField("F.datumDo",
				"Kraj ankete", "", 7, this);
		addFormField(datumDoFF, kalendarAnketa.datumDo);
		
	}
	
}
