/*
 * Shows a student's thesis topic choices in a grid, one row per choice, with the topic title and
 * the topic person's first and last name joined in. When a row is inserted, the code sets rbrIzbor
 * to one past the highest stored number, fills akGodina and looks up oznOsoba through the
 * getLastMentorZaStudStudijVU procedure. Field hooks fill an empty oznOsoba when that field is
 * entered and set the assignment date when temaVazi becomes "D". Before a grid update is saved,
 * the code checks that the matching row in the frame's diplStudIzborGlava form still exists in the
 * database.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.stud.DiplStudIzborTemaWrapper;

import java.sql.SQLException;
import java.util.Date;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class DiplStudIzborTemaListaForm extends GridForm {
	/**
	 * Current-row wrapper that every method reads and writes; its nested diplTemaAll path carries
	 * the joined title and person columns.
	 */
	protected DiplStudIzborTemaWrapper diplStudIzborTema;

	public DiplStudIzborTemaListaForm(FormFrame frame) {
		super(frame);
		// The wrapper must exist before setDefaultFormFields runs, because every field is bound to
		// one of its members; addToForm comes after the fields are defined.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();

		// initialize check/areaTree
		checkAreaTreeInit();

		// Runs after checkAreaTreeInit so that the head-record node exists in the tree when it is
		// disabled.
		disableCheckAreaNode("/diplStudIzborTema/diplStudIzborGlava");
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Three attach paths separated by "|": the row itself, the chain from topic to person that
		// gives the names, and the head record.
		rwec.setAttachPattern("/diplStudIzborTema"
				+ "|/diplStudIzborTema/diplTemaAll/vOsobaUstPub/vOsobaPub"
				+ "|/diplStudIzborTema/diplStudIzborGlava");

		setWrapper(diplStudIzborTema = new DiplStudIzborTemaWrapper(rwec));
		System.out.println(diplStudIzborTema.getWrapperTree());
		// Rows are listed by academic year, then by choice number within the year.
		diplStudIzborTema.setOrderBy(new WrapperField[] {
				diplStudIzborTema.akGodina, diplStudIzborTema.rbrIzbor

		});

		// Besides the whole row, the title and both name columns are fetched explicitly so the
		// joined fields have values to show.
		setFetchFields(new Object[] {
				diplStudIzborTema,
				diplStudIzborTema.diplTemaAll.naslovTema,
				diplStudIzborTema.diplTemaAll.vOsobaUstPub.vOsobaPub.imeOsoba,
				diplStudIzborTema.diplTemaAll.vOsobaUstPub.vOsobaPub.prezOsoba });
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "",
				4, this);
		addFormField(sifVUFF, diplStudIzborTema.sifVU);

		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element studija",
				"", 4, this);
		addFormField(sifSmjerFF, diplStudIzborTema.sifSmjer);

		FormField akGodinaFF = new TextFormField("F.akGodina",
				"Akademska godina", "", 4, this);
		addFormField(akGodinaFF, diplStudIzborTema.akGodina, true, true);

		FormField paralelniStudijFF = new TextFormField("F.paralelniStudij",
				"Paralelan studij", "", 4, this);
		addFormField(paralelniStudijFF, diplStudIzborTema.paralelniStudij);

		FormField rbrIzborFF = new TextFormField("F.rbrIzbor", "Redni broj", "",
				4, this);
		addFormField(rbrIzborFF, diplStudIzborTema.rbrIzbor, true, true);

		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, diplStudIzborTema.JMBAG);

		FormField oznOsobaFF = new TextFormField("F.oznOsoba",
				"Oznaka djelatnika", "", 5, this);
		addFormField(oznOsobaFF, diplStudIzborTema.oznOsoba, true, true);

		FormField imeOsobaFF = new TextFormField("F.imeOsoba",
				"Ime osobe", "",
				10, this);
		addFormField(imeOsobaFF, diplStudIzborTema.diplTemaAll.vOsobaUstPub.vOsobaPub.imeOsoba);
		imeOsobaFF.setDefaultToolTip("Ime osobe");
		
		FormField prezOsobaFF = new TextFormField("F.prezOsoba",
				"Prezime osobe", "",
				10, this);
		addFormField(prezOsobaFF, diplStudIzborTema.diplTemaAll.vOsobaUstPub.vOsobaPub.prezOsoba);
		prezOsobaFF.setDefaultToolTip("Prezime osobe");
		
		FormField rbrTemaFF = new TextFormField("F.rbrTema", "Redni broj teme",
				"", 2, this);
		addFormField(rbrTemaFF, diplStudIzborTema.rbrTema, true, true);

		FormField nazivTemaFF = new TextFormField("F.naslovTema",
				"Naslov teme", "", 37, this);
		addFormField(nazivTemaFF, diplStudIzborTema.diplTemaAll.naslovTema);
		nazivTemaFF.setUserDefinedReportLongName("Naslov teme");

		// Stored codes and shown labels are matched by index, so "D" shows as "Da" and "N" as
		// "Ne".
		String[] valDaNe = new String[] { "D", "N" };
		String[] displayDaNe = new String[] { "Da", "Ne" };

		ImageIcon yesIcon = GUIApplicationContext
				.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext
				.getSystemIcon("tango/status/dialog-error-round.png");

		// GUI version 1 gets a plain Da/Ne combo of width 2; any other version gets width 3 and an
		// accept or error icon aligned with the same codes; both default to "N".
		if (GUIApplicationContext.getGuiVersion() == 1) {

			FormField temaVaziFF = ComboBoxFormFieldFactory
					.createComboBoxFormField("F.temaVazi", "Tema važi", "", 2,
							valDaNe, displayDaNe, "N", true, this);
			addFormField(temaVaziFF, diplStudIzborTema.temaVazi, true, true);
		}

		else {
			FormField temaVaziFF = ComboBoxFormFieldFactory
					.createComboBoxFormField("F.temaVazi", "Tema važi", "", 3,
							valDaNe, displayDaNe, new Icon[] { yesIcon, noIcon },
							"N", true, false, this);
			addFormField(temaVaziFF, diplStudIzborTema.temaVazi, true, true);
		}

		FormField datDodjelaTemaFF = new TextFormField("F.datDodjelaTema",
				"Datum dodjele", "", 7, this);
		addFormField(datDodjelaTemaFF, diplStudIzborTema.datDodjelaTema);

		FormField napomenaFF = new TextFormField("F.napomena", "Napomena", "",
				30, this);
		addFormField(napomenaFF, diplStudIzborTema.napomena);
	}
	
	@Override
	public void beforeFieldInsert() {
		// Acts only when focus is on the person field and it is still empty, so a value already
		// typed in is never replaced.
		if (isFocusedField("F.oznOsoba") && diplStudIzborTema.oznOsoba.isNull()) {
			try {
				// The procedure takes sifVU, paralelniStudij and JMBAG from the current row and
				// writes its result straight into oznOsoba; wrapperToForm then copies it to the
				// screen.
				DbStatement
						.executeSelectIntoAndRelease("EXECUTE PROCEDURE getLastMentorZaStudStudijVU( "
								+ diplStudIzborTema.sifVU
										.getQuotedFormatted()
								+ ", "
								+ diplStudIzborTema.paralelniStudij
										.getQuotedFormatted() + ", "
								+ diplStudIzborTema.JMBAG.getQuotedFormatted()
								+ ");",
								new WrapperField[] { diplStudIzborTema.oznOsoba });
				wrapperToForm();
			}

			catch (SQLException sqle) {
			}
			;
		}

	}


	@Override
	protected void beforeInsertRow() {
		// Shared FROM/WHERE tail filtered by sifVU, sifSmjer and jmbag only, so choice numbers run
		// across all academic years and parallel studies of that student.
		String sSql = new String(" FROM "
				+ diplStudIzborTema.getTableSelectName()
				+ " diplStudIzborTema WHERE " + " sifVU="
				+ diplStudIzborTema.sifVU.getQuotedFormatted() + " AND " + "sifSmjer="
				+ diplStudIzborTema.sifSmjer.getQuotedFormatted()
				+ " AND jmbag="
				+ diplStudIzborTema.JMBAG.getQuotedFormatted());

		System.out.print(sSql);

		IntegerField topValue = new IntegerField();
		try {
			DbStatement.executeSelectIntoAndRelease("SELECT MAX(rbrIzbor) "
					+ sSql, new WrapperField[] { topValue });
			// MAX gives NULL when the student has no choices yet, so numbering starts at 1; with
			// stored numbers 1, 2 and 3 the new row gets 4.
			if (topValue.isNull()) {
				setValue(getFormField("F.rbrIzbor"), 1);
			} else {
				setValue(getFormField("F.rbrIzbor"), topValue.getIntValue() + 1);
			}

			// Postavljam defaultno akGod
			int godina = IsvuFunctions.getAktAkGodina(getFormField("F.sifVU")
					.getWrapperField().getIntValue());
			setValue(getFormField("F.akGodina"), godina);

			// Unlike beforeFieldInsert, this call runs every time and overwrites any oznOsoba
			// already in the row.
			DbStatement
					.executeSelectIntoAndRelease(
							"EXECUTE PROCEDURE getLastMentorZaStudStudijVU( "
									+ diplStudIzborTema.sifVU
											.getQuotedFormatted()
									+ ", "
									+ diplStudIzborTema.paralelniStudij
											.getQuotedFormatted() + ", "
									+ diplStudIzborTema.JMBAG
											.getQuotedFormatted() + ");",
							new WrapperField[] { diplStudIzborTema.oznOsoba });
			wrapperToForm();
		}

		catch (SQLException sqle) {
		}
		;
	}

	protected void afterFieldInput() {
		// Fires only when focus is on temaVazi and its value is "D".
		if (isFocusedField("F.temaVazi")
				&& getFormField("F.temaVazi").getWrapperField().getValue()
						.equals("D")) {

			// An existing assignment date is kept; only an empty one is set, to the current time.
			if (getFormField("F.datDodjelaTema").getWrapperField().isNull()) {
				getFormField("F.datDodjelaTema").getWrapperField().setValue(new Date()); // sysdate
				wrapperToForm();
			}
		}
	}

	@Override
	protected boolean beforeUpdateGrid() {

		// zadnja provjera na update gride,da se zapis nije obrisao

		FreeForm form = (FreeForm) frame.getForm("diplStudIzborGlava");

		// With no rows in the head form the check is skipped and the update goes ahead.
		if (form.getDbCursor().getRowCount() > 0) {

			// Counts head rows whose sifVU, sifSmjer, JMBAG and paralelniStudij equal the values
			// currently shown in the head form.
			String upit = "SELECT COUNT(*) FROM "
					+ form.getWrapper().getTableSelectName()
					+ " diplStudIzborGlava  WHERE " + "sifVU = "
					+ form.getFormField("F.sifVU").getWrapperField()
							.getQuotedFormatted() + " AND " + "sifSmjer = "
					+ form.getFormField("F.sifSmjer").getWrapperField()
							.getQuotedFormatted() + " AND " + "JMBAG = "
					+ form.getFormField("F.JMBAG").getWrapperField()
							.getQuotedFormatted()
					+ " AND paralelniStudij = "
					+ form.getFormField("F.paralelniStudij").getWrapperField()
							.getQuotedFormatted();

			IntegerField count = new IntegerField();
			try {
				DbStatement.executeSelectIntoAndRelease(upit,
						new WrapperField[] { count });

				// A count of 0 means the head row is gone; the edit is cancelled, an alert is
				// shown, and returning false stops the update.
				if (count.getIntValue() != 0) {
					return true;
				} else {

					cancelUpdate(false);
					setMessage(
							"Prikazani zapis je u međuvremenu obrisan!",
							Message.ALERT);
					return false;
				}
			} catch (SQLException e) {
				cancelUpdate(false);
				setMessage(e);
				return false;
			}
		}

		else
			return true;

	}

}
