/*
 * Maintains the members of a thesis defence committee in a grid, one row per member, keyed by VU,
 * study element, student, exam date, defence number and member number. Each row is joined to its
 * defence and to the person's first and last name. On insert, an empty member number becomes one
 * past the highest number for the same defence. A short local grade entered by the user is turned
 * into sifOcjenaDiplObranaPov by the vratiECTSOcjenu procedure. The field
 * wf_kratOcjenaDiplObranaPovZaVU holds the last converted grade, so the conversion runs only when
 * the user changes it. Update checks reuse the insert checks.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.DiplStudObranaPovWrapper;

import java.sql.SQLException;

public class DiplStudObranaPovListaForm extends GridForm {
	protected DiplStudObranaPovWrapper diplStudObranaPov;
	/**
	 * Snapshot of the short grade, refreshed at the start of an insert or update and after each
	 * conversion; afterFieldInput compares against it to spot a real change.
	 */
	private WrapperField wf_kratOcjenaDiplObranaPovZaVU = new CharField();
	/**
	 * Holds rbrObranaPov as it was when beforeUpdateRow ran, before the user edits it.
	 */
	private SmallintField oldRbrObranaPov = new SmallintField();

	public DiplStudObranaPovListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();	
		addToForm();
	}
	
	public DiplStudObranaPovListaForm(FormFrame frame) {
		this(frame, null);
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// String concatenation gives two paths joined by "|": the row to its defence, and the row
		// through osobaUst to osoba for the names.
		rwec.setAttachPattern("/diplStudObranaPov" + "/diplStudObrana" + "|/diplStudObranaPov" + "/osobaUst" + "/osoba");

		diplStudObranaPov = new DiplStudObranaPovWrapper(rwec);
		setWrapper(diplStudObranaPov);
		diplStudObranaPov.setOrderBy(new WrapperField[] { diplStudObranaPov.rbrObranaPov });
		setFetchFields(new Object[] { diplStudObranaPov,
				diplStudObranaPov.diplStudObrana, 
				diplStudObranaPov.osobaUst.osoba.imeOsoba,
				diplStudObranaPov.osobaUst.osoba.prezOsoba });
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, diplStudObranaPov.sifVU, false);

		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukt. studija","", 4, this);
		addFormField(sifSmjerFF, diplStudObranaPov.sifSmjer, false);

		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, diplStudObranaPov.JMBAG, false);

		FormField datumDiplRokFF = new TextFormField("F.datumDiplRok","Datum roka", "", 7, this);
		addFormField(datumDiplRokFF, diplStudObranaPov.datumDiplRok, false);

		FormField rbrObranaFF = new TextFormField("F.rbrObrana","Redni broj obrane", "", 3, this);
		addFormField(rbrObranaFF, diplStudObranaPov.rbrObrana, false);

		FormField rbrObranaPovFF = new TextFormField("F.rbrObranaPov", "Rbr. člana","", 2, this);
		addFormField(rbrObranaPovFF, diplStudObranaPov.rbrObranaPov, true,true);

		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe","", 5, this);
		addFormField(oznOsobaFF, diplStudObranaPov.oznOsoba, true,true);

		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime osobe","", 7, this);
		addFormField(imeOsobaFF, diplStudObranaPov.osobaUst.osoba.imeOsoba);

		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime osobe","", 7, this);
		addFormField(prezOsobaFF, diplStudObranaPov.osobaUst.osoba.prezOsoba);

	    // Function codes and labels are matched by index, for example "D" is shown as "Djelovođa";
	    // new rows default to "Č".
	    String[] fjaOsobaValues=new String[]{"P","Č","Z","D","M"};
	    String[] displayValues=new String[]{"Predsjednik","Član","Zamjenik","Djelovođa","Mentor"};
		FormField funkcijaOsobaFF = ComboBoxFormFieldFactory.createComboBoxFormField ("F.funkcijaOsoba", "Funkcija","",2,fjaOsobaValues,displayValues,"Č",false,this);
		addFormField (funkcijaOsobaFF, diplStudObranaPov.funkcijaOsoba,true,true);			

		FormField sifOcjenaDiplObranaPovFF = new TextFormField("F.sifOcjenaDiplObranaPov", "Ocjena","", 2, this);
		addFormField(sifOcjenaDiplObranaPovFF, diplStudObranaPov.sifOcjenaDiplObranaPov, false, true);

		FormField kratOcjenaDiplObranaPovZaVUFF = new TextFormField("F.kratOcjenaDiplObranaPovZaVUFF", "Ocjena","", 3, this);
		addFormField(kratOcjenaDiplObranaPovZaVUFF, diplStudObranaPov.kratOcjenaDiplObranaPovZaVU, true, true);
		
			// Query, update and input are all switched on explicitly for the short-grade field.
			kratOcjenaDiplObranaPovZaVUFF.setQueryEnabled(true);
			kratOcjenaDiplObranaPovZaVUFF.setUpdateEnabled(true);
			kratOcjenaDiplObranaPovZaVUFF.setInputEnabled(true);

			kratOcjenaDiplObranaPovZaVUFF.setUserDefinedReportLongName("Ocjena");
		} 
	
	@Override
	public void beforeInsertRow() {

		// Taking the snapshot first means leaving the grade field unchanged does not start a
		// conversion.
		wf_kratOcjenaDiplObranaPovZaVU
				.setValue(diplStudObranaPov.kratOcjenaDiplObranaPovZaVU
						.getValue());

		
		// Only an empty member number is generated: with members 1 to 3 stored the new row gets 4,
		// with none it gets 1. Focus then moves to the person field.
		if (diplStudObranaPov.rbrObranaPov.isNull()) {
			setValue(getFormField("F.rbrObranaPov"),getMaxRbrObranaPov() + 1);
			wrapperToForm();

			moveFocus(getFormField("F.oznOsoba"));

		}

	}

	private int getMaxRbrObranaPov() {

		SmallintField maxRbrObranaPov = new SmallintField();

		// Starting from NULL means that both an empty result and a failed query end as 0 below.
		maxRbrObranaPov.setNull();

		try {
			// Filters on all five key columns of the defence, so numbering restarts for each
			// defence.
			String upit = "SELECT MAX (rbrObranaPov) FROM diplStudObranaPov WHERE "
					+ " sifVU = "
					+ diplStudObranaPov.sifVU.getQuotedFormatted()
					+ " AND sifSmjer = "
					+ diplStudObranaPov.sifSmjer.getQuotedFormatted()
					+ " AND jmbag = "
					+ diplStudObranaPov.JMBAG.getQuotedFormatted()
					+ " AND datumDiplRok = "
					+ diplStudObranaPov.datumDiplRok.getQuotedFormatted()
					+ " AND rbrObrana = "
					+ diplStudObranaPov.rbrObrana.getQuotedFormatted();

			DbStatement.executeSelectIntoAndRelease(upit,
					new WrapperField[] { maxRbrObranaPov });

		} catch (SQLException e) {
			// On error the message is shown and the method still returns 0, so the caller proposes
			// member number 1.
			setMessage(e.getMessage());
		}

		if (maxRbrObranaPov.isNull())
			maxRbrObranaPov.setValue(0);

		return maxRbrObranaPov.getIntValue();

	}

	@Override
	public void beforeUpdateRow() {
		wf_kratOcjenaDiplObranaPovZaVU
				.setValue(diplStudObranaPov.kratOcjenaDiplObranaPovZaVU
						.getValue());

		// Records the key value before editing begins, alongside the grade snapshot.
		oldRbrObranaPov.setValue(diplStudObranaPov.rbrObranaPov.getValue());

	}

	protected final void afterFieldInput() {

		// Converts only when focus is on the short-grade field and its value differs from the
		// snapshot.
		if (isFocusedField("F.kratOcjenaDiplObranaPovZaVUFF")
				&& !diplStudObranaPov.kratOcjenaDiplObranaPovZaVU.getValue()
						.equals(wf_kratOcjenaDiplObranaPovZaVU.getValue())) {
			if (!diplStudObranaPov.kratOcjenaDiplObranaPovZaVU.isNull()) {

				// Passes the short grade and the institution code from Globals.temUstanova; the
				// procedure writes the grade code straight into the row.
				String upit = "EXECUTE PROCEDURE vratiECTSOcjenu("
						+ diplStudObranaPov.kratOcjenaDiplObranaPovZaVU
								.getQuotedFormatted() + ", "
						+ Globals.temUstanova.sifOrgJed.getQuotedFormatted()
						+ ")";

				try {
					DbStatement.executeSelectIntoAndRelease(upit,
							new WrapperField[] { diplStudObranaPov.sifOcjenaDiplObranaPov });

					// A NULL result means the grade is not defined for this institution; the user
					// is alerted and focus goes back to the grade field.
					if (diplStudObranaPov.sifOcjenaDiplObranaPov.isNull()) {
						setMessage("Ocjena "
								+ getFormField("F.kratOcjenaDiplObranaPovZaVUFF")
										.getWrapperField().getFormatted()
								+ " ne postoji na visokom učilištu "
								+ Globals.temUstanova.nazOrgJed.getFormatted(),
								Message.ALERT);
						moveFocus("F.kratOcjenaDiplObranaPovZaVUFF");

					}
				} catch (SQLException e) {
					setMessage(e.getMessage());
				}

			} else

				diplStudObranaPov.sifOcjenaDiplObranaPov.setNull();

			// The snapshot is refreshed whatever the outcome, so the same value is not converted
			// again on the next field input.
			wf_kratOcjenaDiplObranaPovZaVU
					.setValue(diplStudObranaPov.kratOcjenaDiplObranaPovZaVU
							.getValue());

		}
		
		

		// Runs after every field input, not only grade changes, so the screen always shows the
		// current wrapper values.
		wrapperToForm();
	}



	@Override
	protected boolean afterUpdateRowCheck() {
		// An updated row must pass the same checks as an inserted one.
		return afterInsertRowCheck();
	}

}
