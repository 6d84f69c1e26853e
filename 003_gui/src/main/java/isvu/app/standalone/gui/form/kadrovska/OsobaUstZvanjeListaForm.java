/*
 * Grid form listing zvanje records of one person at one institution, each with a
 * znanstvenoPodrucje and date ranges, bound to an OsobaUstZvanjeWrapper. The constructor builds
 * the wrapper with a detach constraint, binds the fields, then adds them to the form. Before each
 * insert, update or delete is committed, srediZvanjeOsobaUst runs a stored procedure for the
 * person/institution key. That key falls back to the parent OsobaUstForm's key when the record's
 * own key is incomplete. After each commit the parent form is refetched, and both steps rely on
 * the form sitting in an OsobaMDFrame.
 */
package isvu.app.standalone.gui.form.kadrovska;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.frame.kadrovska.OsobaMDFrame;
import isvu.db.wrapper.kadrovska.OsobaUstWrapper;
import isvu.db.wrapper.kadrovska.OsobaUstZvanjeWrapper;

import java.sql.SQLException;

public class OsobaUstZvanjeListaForm extends GridForm {

	protected OsobaUstZvanjeWrapper osobaUstZvanje;

	public OsobaUstZvanjeListaForm(FormFrame formFrame) {
		this(formFrame, null);
	}

	public OsobaUstZvanjeListaForm(FormFrame formFrame, String title) {
		super(formFrame, title);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Postavlja {@link OsobaUstZvanjeWrapper} kao wrapper aplikacije i definira
	 * polja koja ce {@link OsobaUstZvanjeListaForm} dohvatiti od poslužitelja.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Three subtrees are joined with "|" into one pattern string, one for each related wrapper
		// listed in the fetch fields below.
		rwec.setDetachPattern(
				"/osobaUstZvanje/osobaUst/*|" +
				"/osobaUstZvanje/zvanje/*|" +
				"/osobaUstZvanje/znanstvenoPodrucje/*");
		setWrapper(osobaUstZvanje = new OsobaUstZvanjeWrapper(rwec));
		osobaUstZvanje.setDefaultOrderBy();

		// osobaUst, zvanje and znanstvenoPodrucje are fetched as whole wrappers, which is what
		// lets fields below read zvanje.nazZvanje and the znanstvenoPodrucje columns.
		setFetchFields(new Object[] { osobaUstZvanje,
				osobaUstZvanje.osobaUst, osobaUstZvanje.zvanje,
				osobaUstZvanje.znanstvenoPodrucje });
	}

	public void setDefaultFormFields() {
		FormField sifUstanovaFF = new TextFormField("F.sifUstanova",
				"Šifra ustanove", "", 13, this);
		addFormField(sifUstanovaFF, osobaUstZvanje.sifUstanova);

		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe",
				"", 14, this);
		addFormField(oznOsobaFF, osobaUstZvanje.oznOsoba);

		FormField sifZvanjeFF = new TextFormField("F.sifZvanje", "Šifra",
				"", 8, this);
		addFormField(sifZvanjeFF, osobaUstZvanje.sifZvanje);

		FormField zvanjeNazZvanjeFF = new TextFormField("F.zvanjeNazZvanje",
				"Naziv", "", 35, this);
		addFormField(zvanjeNazZvanjeFF, osobaUstZvanje.zvanje.nazZvanje);
		
		FormField datumOdFF = new TextFormField("F.datumOd", "Od datuma",
				"", 12, this);
		addFormField(datumOdFF, osobaUstZvanje.datumOd);

		FormField datumDoFF = new TextFormField("F.datumDo", "Do datuma",
				"", 12, this);
		addFormField(datumDoFF, osobaUstZvanje.datumDo);

		FormField sifZnanstvenoPodrucjeFF
				= new TextFormField("F.sifZnanstvenoPodrucje",
						"Područje/polje/grana", "", 18, this);
		addFormField(sifZnanstvenoPodrucjeFF,
				osobaUstZvanje.sifZnanstvenoPodrucje);

		FormField oznZnanstvenoPodrucjeFF
				= new TextFormField("F.oznZnanstvenoPodrucje",
						"Oznaka područja/polja/grane", "", 15, this);
		addFormField(oznZnanstvenoPodrucjeFF,
				osobaUstZvanje.znanstvenoPodrucje.oznZnanstvenoPodrucje);

		FormField nazZnanstvenoPodrucjeFF
				= new TextFormField("F.nazZnanstvenoPodrucje",
						"Naziv područja/polja/grane", "", 50, this);
		addFormField(nazZnanstvenoPodrucjeFF,
				osobaUstZvanje.znanstvenoPodrucje.nazZnanstvenoPodrucje);

		FormField vrijediOdFF
				= new TextFormField("F.vrijediOd",
						"Područje/polje/grana vrijedi od datuma",
						"", 18, this);
		// Only the two znanstvenoPodrucje validity dates take the two false flags in this form;
		// every other field uses the two-argument overload.
		addFormField(vrijediOdFF,
				osobaUstZvanje.znanstvenoPodrucje.vrijediOd, false, false);

		FormField vrijediDoFF
				= new TextFormField("F.vrijediDo",
						"Područje/polje/grana vrijedi do datuma",
						"", 18, this);
		addFormField(vrijediDoFF,
				osobaUstZvanje.znanstvenoPodrucje.vrijediDo, false, false);
	}

	@Override
	protected void afterInsertPostCommit() {
		super.afterInsertPostCommit();
		// super runs first, then the parent OsobaUstForm reloads after the change is committed.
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
	 * Same lookup as the pre-commit fallback: the parent must be an OsobaMDFrame with an
	 * OsobaUstForm under "osobaUst", or the casts throw ClassCastException.
	 */
	private void refetchOsobaUst() {
		((OsobaUstForm) ((OsobaMDFrame) getParentFrame())
				.getForm("osobaUst")).refetch();
	}

	@Override
	protected boolean afterUpdatePreCommit() {
		// srediZvanjeOsobaUst runs before the base pre-commit hook; because of the short-circuit
		// &&, a failed procedure returns false and super is never called. The insert and delete
		// hooks below follow the same pattern.
		return srediZvanjeOsobaUst()
				&& super.afterUpdatePreCommit();
	}

	@Override
	protected boolean afterInsertPreCommit() {
		return srediZvanjeOsobaUst()
				&& super.afterInsertPreCommit();
	}

	@Override
	protected boolean afterDeletePreCommit() {
		return srediZvanjeOsobaUst()
				&& super.afterDeletePreCommit();
	}

	/**
	 * Builds one EXECUTE PROCEDURE statement for the person/institution key and returns true only
	 * if it runs without SQLException.
	 */
	private boolean srediZvanjeOsobaUst() {
		String proc;
		// Ako zapis nema kljuc osobe/ustanove, uzima se iz nadredene forme
		if (osobaUstZvanje.oznOsoba.isNull()
				|| osobaUstZvanje.sifUstanova.isNull()) {
			// If either key is null, both values are taken from the parent wrapper, not just the
			// missing one; for example, a record with oznOsoba set but sifUstanova null still uses
			// the parent's oznOsoba.
			OsobaUstWrapper osobaUst = (OsobaUstWrapper)
					((OsobaUstForm) ((OsobaMDFrame) getParentFrame())
					.getForm("osobaUst")).getWrapper();
			// oznOsoba is inserted with getQuotedFormatted and sifUstanova with getFormatted, so
			// only the person key is quoted in the statement text.
			proc = "EXECUTE PROCEDURE srediZvanjeOsobaUst("
					+ osobaUst.oznOsoba.getQuotedFormatted() + ", "
					+ osobaUst.sifUstanova.getFormatted() + ")";
		} else {
			proc = "EXECUTE PROCEDURE srediZvanjeOsobaUst("
					+ osobaUstZvanje.oznOsoba.getQuotedFormatted() + ", "
					+ osobaUstZvanje.sifUstanova.getFormatted() + ")";
		}
		// On SQLException the error goes to setMessage and false is returned, which the calling
		// pre-commit hook passes on unchanged.
		try {
			DbStatement.executeUpdateAndRelease(proc);
			return true;
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
	}
}
