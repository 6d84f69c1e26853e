/*
 * Grid form for a person's employment periods at an institution, bound to an
 * OsobaUstZaposlenjeWrapper that is fetched together with its osobaUst subtree. Setup runs in the
 * order wrapper, fields, addToForm because the fields read the wrapper. After every committed
 * insert, update or delete, the form asks its parent OsobaMDFrame for the "osobaUst" form and
 * refetches it, so that form reflects the change.
 */
package isvu.app.standalone.gui.form.kadrovska;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.frame.kadrovska.OsobaMDFrame;
import isvu.db.wrapper.kadrovska.OsobaUstZaposlenjeWrapper;

public class OsobaUstZaposlenjeListaForm extends GridForm {

	protected OsobaUstZaposlenjeWrapper osobaUstZaposlenje;

	public OsobaUstZaposlenjeListaForm(FormFrame formFrame) {
		this(formFrame, null);
	}

	public OsobaUstZaposlenjeListaForm(FormFrame formFrame, String title) {
		super(formFrame, title);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Postavlja {@link OsobaUstZaposlenjeWrapper} kao wrapper aplikacije i
	 * definira polja koja ce {@link OsobaUstZaposlenjeListaForm} dohvatiti od
	 * poslužitelja.
	 */
	public void setDefaultWrapper() {
		// The detach pattern names the osobaUst subtree of this wrapper and is handed to the
		// wrapper constructor, so it has to be set before the wrapper is created.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/osobaUstZaposlenje/osobaUst/*");
		setWrapper(osobaUstZaposlenje = new OsobaUstZaposlenjeWrapper(rwec));
		osobaUstZaposlenje.setDefaultOrderBy();

		// osobaUst is listed as a whole wrapper rather than as single columns, so the related
		// record is fetched with each row.
		setFetchFields(new Object[] { osobaUstZaposlenje,
				osobaUstZaposlenje.osobaUst });
	}

	public void setDefaultFormFields() {
		FormField sifUstanovaFF = new TextFormField("F.sifUstanova",
				"Šifra ustanove", "", 13, this);
		addFormField(sifUstanovaFF, osobaUstZaposlenje.sifUstanova);

		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe",
				"", 14, this);
		addFormField(oznOsobaFF, osobaUstZaposlenje.oznOsoba);

		// Varijante i njihovi stvarni nazivi kakvi se pohranjuju u bazu
		String[] realValues1 = new String[] { "R", "Z", "N", "B" };
		// Odgovarajuci nazivi
		String[] displayValues1 = new String[] {
				"Radni odnos",
				"Vanjski suradnik - zaposlen u drugoj ustanovi",
				"Vanjski suradnik - umirovljenik/nezaposlen",
				"Vanjski suradnik - bez ugovora o radu" };

		// realValues1 and displayValues1 pair by index: "R" is stored for "Radni odnos", and "Z",
		// "N" and "B" for the three external-collaborator variants. "R" is the initial value.
		FormField statOsobaUstFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.statOsobaUst", "Status zaposlenja",
						"", 38, realValues1, displayValues1, "R", false, this);
		// This is the only field in this form added with true as the first extra flag; the others
		// use the two-argument overload.
		addFormField(statOsobaUstFF, osobaUstZaposlenje.statOsobaUst, true,
				false);

		FormField datumOdFF = new TextFormField("F.datumOd", "Od datuma", "", 8,
				this);
		addFormField(datumOdFF, osobaUstZaposlenje.datumOd);

		FormField datumDoFF = new TextFormField("F.datumDo", "Do datuma", "", 8,
				this);
		addFormField(datumDoFF, osobaUstZaposlenje.datumDo);
	}

	@Override
	protected void afterInsertPostCommit() {
		super.afterInsertPostCommit();
		// super runs first so the base post-commit work completes before the parent form reloads.
		refetchOsobaUst();
	}

	@Override
	protected void afterUpdatePostCommit() {
		super.afterUpdatePostCommit();
		refetchOsobaUst();
	}

	@Override
	protected void afterDeletePostCommit() {
		super.afterDeletePostCommit();
		refetchOsobaUst();
	}

	/**
	 * Assumes the parent frame is an OsobaMDFrame holding an OsobaUstForm under the key
	 * "osobaUst"; otherwise the casts throw ClassCastException.
	 */
	private void refetchOsobaUst() {
		((OsobaUstForm) ((OsobaMDFrame) getParentFrame())
				.getForm("osobaUst")).refetch();
	}
}
