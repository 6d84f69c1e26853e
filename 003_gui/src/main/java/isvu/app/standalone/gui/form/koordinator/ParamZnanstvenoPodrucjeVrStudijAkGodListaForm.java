/*
 * Builds a grid form that lists the academic-year subsidy parameters per science area and study
 * type, using the `paramZnanstvenoPodrucjeVrStudijAkGod` wrapper. Rows are sorted and fetched
 * together with their joined science area and study type rows. The constructor reads the global
 * `prijeEura` flag first, because `setDefaultFormFields` uses it to choose the amount columns. It
 * then sets the wrapper before the fields, since every field is bound to a member of that wrapper,
 * and calls `addToForm` last.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.koordinator.ParamZnanstvenoPodrucjeVrStudijAkGodWrapper;

public class ParamZnanstvenoPodrucjeVrStudijAkGodListaForm extends GridForm {
	protected ParamZnanstvenoPodrucjeVrStudijAkGodWrapper paramZnanstvenoPodrucjeVrStudijAkGod;
	/**
	 * Starts as false and is overwritten in the constructor before any field is built.
	 */
	boolean prijeEura = false;

	public ParamZnanstvenoPodrucjeVrStudijAkGodListaForm(FormFrame frame) {
		super(frame);
		// The global flag is read once per form instance. Changing `Globals.g_prijeEura` later
		// does not change the columns of a form that already exists.
		prijeEura = Globals.g_prijeEura;
		// Must run before `setDefaultFormFields`, which dereferences the wrapper's fields and
		// would fail on a null wrapper.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Setups the wrapper with fields to query and insert wrapper to form.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The pattern lists the `znanstvenoPodrucje` and `vrStudij` paths so that those related
		// rows can be fetched with each parameter row. The name and code fields of the combo boxes
		// below read from these rows.
		rwec.setAttachPattern("/paramZnanstvenoPodrucjeVrStudijAkGod/znanstvenoPodrucje|/paramZnanstvenoPodrucjeVrStudijAkGod/vrStudij");
		setWrapper(
				paramZnanstvenoPodrucjeVrStudijAkGod = new ParamZnanstvenoPodrucjeVrStudijAkGodWrapper(
						rwec));
		// The field and direction arrays are matched by index, so they must stay the same length.
		// Rows sort by academic year descending, then science area code ascending, then study type
		// code descending.
		paramZnanstvenoPodrucjeVrStudijAkGod
				.setOrderBy(
						new WrapperField[] {
								paramZnanstvenoPodrucjeVrStudijAkGod.akGodina,
								paramZnanstvenoPodrucjeVrStudijAkGod.sifZnanstvenoPodrucje,
								paramZnanstvenoPodrucjeVrStudijAkGod.oznVrStudij },
						new String[] { "DESC", "ASC", "DESC" }
				);
		// Fetches the parameter row itself plus the two attached related rows named in the attach
		// pattern above.
		setFetchFields(
				new Object[] {
						paramZnanstvenoPodrucjeVrStudijAkGod,
						paramZnanstvenoPodrucjeVrStudijAkGod.znanstvenoPodrucje,
						paramZnanstvenoPodrucjeVrStudijAkGod.vrStudij });
	}

	/**
	 * Setups form fields and add them to form, than maps them to wrapper
	 * fields. Additional fields that do not map to wrapper fields can also be
	 * added to the form.
	 */
	public void setDefaultFormFields() {
		// The combo shows names from the science area catalog and stores the code. Its list is
		// sorted by name ascending and restricted by the query to rows whose
		// `sifvrznanstvenopodrucje` is 1.
		ComboBoxFormField sifZnanstvenoPodrucjeFF = CatalogComboBoxFormFieldHelper
				.createComboBoxFormField(
						"F.sifZnanstvenoPodrucje",
						"Znanstveno područje", "", 25,
						paramZnanstvenoPodrucjeVrStudijAkGod.znanstvenoPodrucje.sifZnanstvenoPodrucje,
						paramZnanstvenoPodrucjeVrStudijAkGod.znanstvenoPodrucje.nazZnanstvenoPodrucje,
						false,
						false,
						new WrapperField[] { paramZnanstvenoPodrucjeVrStudijAkGod.znanstvenoPodrucje.nazZnanstvenoPodrucje },
						new String[] { "ASC" },
						"select sifznanstvenopodrucje from znanstvenopodrucje where sifvrznanstvenopodrucje = 1",
						this);
		// Bound to the parameter row's own code field, not to the joined catalog row's code.
		addFormField(sifZnanstvenoPodrucjeFF,
				paramZnanstvenoPodrucjeVrStudijAkGod.sifZnanstvenoPodrucje);

		FormField akGodinaFF = new TextFormField(
				"F.akGodina", "Ak. godina", "", 15, this);
		addFormField(akGodinaFF, paramZnanstvenoPodrucjeVrStudijAkGod.akGodina);

		// The choices are sorted by study type code descending, and the string argument is a
		// quoted list of codes, `'S'` and `'R'`. Unlike the science area combo, it passes true as
		// its second boolean.
		ComboBoxFormField oznVrStudijFF = CatalogComboBoxFormFieldHelper
				.createComboBoxFormField(
						"F.oznVrStudij",
						"Vrsta studija", "", 15,
						paramZnanstvenoPodrucjeVrStudijAkGod.vrStudij.oznVrStudij,
						paramZnanstvenoPodrucjeVrStudijAkGod.vrStudij.nazVrStudij,
						false,
						true,
						new WrapperField[] { paramZnanstvenoPodrucjeVrStudijAkGod.vrStudij.oznVrStudij },
						new String[] { "DESC" },
						"'S', 'R'",
						this);
		addFormField(oznVrStudijFF,
				paramZnanstvenoPodrucjeVrStudijAkGod.oznVrStudij);

		// When `prijeEura` is true, only one amount field is added, labelled in kn. Otherwise the
		// amount, its currency code and a separate kn amount are added as three columns.
		if (prijeEura) {
			FormField iznosSubvMinistarstvoFF = new TextFormField(
					"F.iznosSubvMinistarstvo",
					"Iznos subvencije Ministarstva (kn)", "", 25, this);
			addFormField(iznosSubvMinistarstvoFF,
					paramZnanstvenoPodrucjeVrStudijAkGod.iznosSubvMinistarstvo);
		} else {
			FormField iznosSubvMinistarstvoFF = new TextFormField(
					"F.iznosSubvMinistarstvo",
					"Iznos subvencije Ministarstva", "", 25, this);
			addFormField(iznosSubvMinistarstvoFF,
					paramZnanstvenoPodrucjeVrStudijAkGod.iznosSubvMinistarstvo);
			FormField oznValutaAkGodinaFF = new TextFormField(
					"F.oznValutaAkGodina", "Valuta", "", 5, this);
			addFormField(oznValutaAkGodinaFF,
					paramZnanstvenoPodrucjeVrStudijAkGod.oznValutaAkGodina);
			FormField iznosSubvMinistarstvoKNFF = new TextFormField(
					"F.iznosSubvMinistarstvoKN",
					"Iznos subvencije Ministarstva (kn)", "", 7, this);
			addFormField(iznosSubvMinistarstvoKNFF,
					paramZnanstvenoPodrucjeVrStudijAkGod.iznosSubvMinistarstvoKN);
		}
		// Added after both branches, so the EUR amount is always present and always the last
		// column.
		FormField iznosSubvMinistarstvoEURFF = new TextFormField(
				"F.iznosSubvMinistarstvoEUR",
				"Iznos subvencije Ministarstva (eur)", "", 7, this);
		addFormField(iznosSubvMinistarstvoEURFF,
				paramZnanstvenoPodrucjeVrStudijAkGod.iznosSubvMinistarstvoEUR);
	}
}
