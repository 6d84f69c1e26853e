package isvu.app.standalone.gui.form.kadrovska;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.kadrovska.OsobaMDFrame;
import isvu.db.wrapper.kadrovska.OsobaAkStupWrapper;

import java.sql.SQLException;

/**
 * Forma gride za podatke o akademskim stupnjevima osobe. Ova grida nalazi se u
 * <code>{@link isvu.app.standalone.gui.frame.kadrovska.OsobaMDFrame
 * OsobaMDFrame}</code> okviru.
 */
public class OsobaAkStupListaForm extends GridForm {

	/** Omotač za <code>OSOBA_AKSTUP</code>  tablicu. */
	protected OsobaAkStupWrapper osobaAkStup;

	/**
	 * Konstruktor.
	 * @param osobaAkStupOMDFrame <code>OsobaMDFrame</code> okvir u kojem se
	 *        nalazi ovaj okvir grida.
	 */
	public OsobaAkStupListaForm(FormFrame osobaAkStupOMDFrame) {

		// The wrapper must exist before the form fields are built, because each field is bound to
		// a wrapper column.
		super(osobaAkStupOMDFrame);

		// Formirati podatke
		setDefaultWrapper();
		setDefaultFormFields();

		// Dodati sve u okvir forme
		addToForm();
	}


	//
	// Overrides
	//

	/**
	 * Formira omotač za <code>OSOBA_AKSTUP</code> tablicu s pripojenim
	 * <code>AkStup</code> i <code>Osoba</code> tablicama.
	 */
	public void setDefaultWrapper() {

		// Napraviti omotač
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Attaching akStup and osoba lets the grid show columns from those joined tables, such as
		// the abbreviation and name, and gives access to the osoba table for the update check.
		rwec.setAttachPattern("/osobaAkStup/akStup|/osobaAkStup/osoba");
		setWrapper(osobaAkStup = new OsobaAkStupWrapper(rwec));

		osobaAkStup.setDefaultOrderBy(); // podrazumijevani poredak

		// Odakle dohvatiti polja na ekranu
		setFetchFields(new Object[] {
				osobaAkStup, osobaAkStup.osoba, osobaAkStup.akStup
		});
	}


	/**
	 * Formira podatke za ispis u grid-i.
	 */
	public void setDefaultFormFields() {

		// Polja u formi (i pripadni WrapperField)
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe",
				"", 14, this);
		addFormField(oznOsobaFF, osobaAkStup.oznOsoba);

		FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Šifra", "",
				17, this);
		addFormField(sifAkStupFF, osobaAkStup.sifAkStup);

		FormField akStupKratAkStupFF = new TextFormField("F.akStupKratAkStup",
				"Kratica", "", 15, this);
		addFormField(akStupKratAkStupFF, osobaAkStup.akStup.kratAkStup);

		FormField akStupNazAkStupFF = new TextFormField("F.akStupNazAkStup",
				"Naziv", "", 30 /*width*/, this);
		addFormField(akStupNazAkStupFF, osobaAkStup.akStup.nazAkStup);

		FormField datumOdFF = new TextFormField("F.datumOd",
				"Od datuma", "", 8, this);
		addFormField(datumOdFF, osobaAkStup.datumOd);

		FormField datumDoFF = new TextFormField("F.datumDo",
				"Do datuma", "", 8, this);
		addFormField(datumDoFF, osobaAkStup.datumDo);
	}


	/**
	 * Semantička kontrola prije ažuriranja grida. Provjerava postoji li
	 * osoba s oznakom odabranom u Osoba formi u tablici osoba koja se smije
	 * ažurirati.
	 */
	@Override
	protected boolean beforeUpdateGrid() {

		// Ako nije vlastita oznaka cancel
		FreeForm osobaForm = (OsobaForm)((OsobaMDFrame)getParentFrame())
			.getForm("osoba");
		IntegerField cnt = new IntegerField();
		try {
			// The count uses the table's update name rather than the read name, so a person
			// visible through the read view but absent from the updatable table yields 0 and
			// blocks the edit.
			DbStatement.executeSelectIntoAndRelease(
					"SELECT COUNT(*) " +
					" FROM " + osobaAkStup.osoba.getTable().getUpdateName() +
					" WHERE oznOsoba = " + osobaForm.getFormField("F.oznOsoba")
						.getWrapperField().getQuotedFormatted(),
					new WrapperField[] {cnt});
		} catch(SQLException ex) {
			// A failed count query cancels the update instead of letting it through unchecked.
			setMessage(ex);
			cancelUpdate();
			return false;
		}

		// Ispis
		if(cnt.getIntValue() == 0) {
			// A zero count means the person's row is not in the updatable table; the update is
			// cancelled before any grid change reaches the database.
			MessageDialog.error("Izmjena je dozvoljena samo na ustanovi s pravom izmjene podataka o osobi.");
			cancelUpdate();
			return false;
		}

		// The superclass check runs only after the person check passes.
		return super.beforeUpdateGrid();
	}


	/**
	 * Nakon uspješnog unosa, ažurira podatke s Osoba forme nakon uspješnog
	 * unosa retka u ovoj grid-i.
	 */
	@Override
	protected void afterInsertPostCommit() {
		super.afterInsertPostCommit();
		// The parent Osoba form is refetched after commit so its data reflects the changed
		// academic degree rows.
		refetchOsoba();
	}


	/**
	 * Nakon uspješnog ažuriranja, ažurira podatke s Osoba forme nakon uspješnog
	 * ažuriranja u ovoj grid-i.
	 */
	@Override
	protected void afterUpdatePostCommit() {
		super.afterUpdatePostCommit();
		refetchOsoba();
	}


	/**
	 * Nakon uspješnog brisanja, ažurira podatke s Osoba forme nakon uspješnog
	 * brisanja u ovoj grid-i.
	 */
	@Override
	protected void afterDeletePostCommit() {
		super.afterDeletePostCommit();
		refetchOsoba();
	}


	//
	// Metode
	//

	/** Pročitati Osoba formu nakon uspješnih SQL naredbi. */
	private void refetchOsoba() {
		((OsobaForm)((OsobaMDFrame)getParentFrame()).getForm("osoba")).refetch();
	}
}
