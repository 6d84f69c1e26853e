/*
 * Lists and edits exam registrations (ispit2 rows) in a grid for the exam term shown in the
 * frame's form named "ispitGlava", joined with student data and limited to term types whose
 * vrstaRok row has zaStudomat = 'D'. The constructors build the wrapper, then the fields, then the
 * red renderers, in that order. setLastFocusedComponent fills the shared count field, and
 * isActionPermittedMD reads it to block insert and delete. Entering a JMBAG computes the attempt
 * number; afterInsertRowCheck and beforeDeleteRowCheck run database checks and ask the user to
 * confirm. Rows with a non-empty ispitPredPovj value are drawn in red.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.DoubleHashMap;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.RokWrapper;
import isvu.db.wrapper.ispit.Ispit2Wrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;

/**
 * Relies on a form named "ispitGlava" existing in the same frame and being castable to FreeForm;
 * several methods read the header key (sifPred, datumRok, oznVrstaRok, sifVU) from it.
 */
public class PrijavaIspitListaForm extends GridForm {

	/**
	 * Assigned once in setDefaultWrapper and installed as the form's wrapper; every form field
	 * binds to one of its WrapperFields, so it must exist before setDefaultFormFields runs.
	 */
	protected Ispit2Wrapper ispit;

	/**
	 * Filled by the chkDatumRokUProslosti call in afterFieldInput only while it is null; nothing
	 * in this class sets it back to null, so the old-term warning is checked once per form
	 * instance.
	 */
	private SmallintField rokUProslosti = new SmallintField();

	/**
	 * Holds one red GridCellRenderer per FormField, keyed by the FormField object itself, and is
	 * filled once by createRenderersForSpecialRow.
	 */
	private Map renderersForSpecialRow = new HashMap(40);

	/**
	 * afterUpdatePostCommit appends one JMBAG string per cursor row after each commit; nothing in
	 * this class clears it, so entries from successive commits accumulate.
	 */
	protected List lastRows;

	/**
	 * Number of closed terms (oznZakljuc = 'D') matching the header key; it is null when part of
	 * that key is empty. beforeUpdateGrid and beforeDeleteRowCheck declare a local count that
	 * shadows this field and leaves it untouched.
	 */
	private IntegerField count = new IntegerField();

	/**
	 * The order matters: form fields bind to the wrapper's fields, the check-area tree must be
	 * initialised before a node is disabled, and renderers are created only for fields already
	 * added.
	 */
	public PrijavaIspitListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();

		checkAreaTreeInit();

		// Turns off the check-area node for the header path that setDefaultWrapper attaches
		// through the expand constraint.
		disableCheckAreaNode("/ispit2/ispitGlava");

		lastRows = new ArrayList();

		// Must follow setDefaultFormFields, since only fields already in formFields get a red
		// renderer.
		createRenderersForSpecialRow();
	}

	/**
	 * Same set-up sequence as the other constructor, but also passes a title to the superclass.
	 */
	public PrijavaIspitListaForm(FormFrame frame, String naslov) {
		super(frame, naslov);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();

		checkAreaTreeInit();

		disableCheckAreaNode("/ispit2/ispitGlava");

		lastRows = new ArrayList();

		createRenderersForSpecialRow();

	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Two attach paths joined by "|" bring in the student row (through studVU) and the header
		// row, so their columns can be fetched and bound below.
		rwec.setAttachPattern(
				"/ispit2/studVU/stud" + "|" + "/ispit2/ispitGlava");
		setWrapper(
				ispit = new Ispit2Wrapper(rwec));

		// prikazuju se samo ispiti iz vrsta rokova koje su za Studomat
		String dodatniUvjet =
			" EXISTS ( SELECT *" +
			" FROM vrstaRok" +
			"     WHERE ispit2.oznVrstaRok = vrstaRok.oznVrstaRok " +
			"      AND vrstaRok.zaStudomat = 'D') ";

		// The predefined WHERE part is added to every query on this wrapper. The EXISTS keeps only
		// registrations whose oznVrstaRok matches a vrstaRok row with zaStudomat = 'D'.
		ispit.getQBEManager().setPredefinedWherePart(dodatniUvjet);

		// Sorts by surname, then first name; for example, two students with the same surname are
		// ordered by first name.
		ispit.setOrderBy(
				new WrapperField[] {
						ispit.studVU.stud.prezStud,
						ispit.studVU.stud.imeStud },
						new String[] { "ASC", "ASC" });

		// addOrRemoveFields, which runs at the end of setDefaultFormFields, calls setFetchFields
		// again with inputWrapperFields after this call.
		setFetchFields(new Object[] {
				ispit,
				ispit.studVU.mbrStudStari,
				ispit.studVU.stud.imeStud,
				ispit.studVU.stud.prezStud,
				ispit.studVU.datIspis });

	}

	/**
	 * The "F.*" names are the keys that getFormField looks up throughout this class and on the
	 * header form, so renaming one breaks those lookups. As the comments at the rbrIzlaz field
	 * state, the third addFormField flag marks input and the fourth marks update.
	 */
	public void setDefaultFormFields() {

		FormField sifPredFF = new TextFormField(
				"F.sifPred",
				"Predmet",
				"",
				4,
				this);
		addFormField(
				sifPredFF,
				ispit.sifPred,
				false,
				true);

		FormField datumRokFF = new TextFormField(
				"F.datumRok",
				"Datum roka",
				"",
				7,
				this);
		addFormField(
				datumRokFF,
				ispit.datumRok,
				false,
				true);

		FormField oznVrstaRokFF = new TextFormField(
				"F.oznVrstaRok",
				"Vrsta roka",
				"",
				2,
				this);
		addFormField(
				oznVrstaRokFF,
				ispit.oznVrstaRok,
				false,
				true);

		FormField sifVUFF = new TextFormField(
				"F.sifVU",
				"Visoko učilište",
				"",
				4,
				this);
		addFormField(
				sifVUFF,
				ispit.sifVU,
				false,
				true);

		FormField JMBAGFF = new TextFormField(
				"F.JMBAG",
				"JMBAG",
				"",
				10,
				this);
		addFormField(
				JMBAGFF,
				ispit.JMBAG,
				true,
				true);

		FormField mbrStudStariFF = new TextFormField(
				"F.mbrStudStari",
				"Lokalni mbr.",
				"",
				10,
				this);
		addFormField(
				mbrStudStariFF,
				ispit.studVU.mbrStudStari,
				false,
				false);

		FormField imeStudFF = new TextFormField(
				"F.imeStud",
				"Ime studenta",
				"",
				12,
				this);
		addFormField(
				imeStudFF,
				ispit.studVU.stud.imeStud,
				true,
				true);

		FormField prezStudFF = new TextFormField(
				"F.prezStud",
				"Prezime studenta",
				"",
				17,
				this);
		addFormField(
				prezStudFF,
				ispit.studVU.stud.prezStud,
				true,
				true);

		FormField datIspisFF = new TextFormField(
				"F.datIspis",
				"Datum ispisa studenta s VU",
				"",
				25,
				this);
		addFormField(
				datIspisFF,
				ispit.studVU.datIspis,
				false,
				false);
		// Gives reports a shorter caption than the 25-character on-screen name.
		datIspisFF.setUserDefinedReportLongName("Datum ispisa s VU");

		FormField ispitVaziFF = new TextFormField(
				"F.ispitVazi",
				"Ispit vrijedi",
				"",
				2,
				this);
		addFormField(
				ispitVaziFF,
				ispit.ispitVazi,
				false,
				true);

		FormField rbrIzlazFF = new TextFormField(
				"F.rbrIzlaz",
				"Rbr. izlaska na ispit",
				"",
				2,
				this);
		addFormField(
				rbrIzlazFF,
				ispit.rbrIzlaz,
				true, // je li unosivo
				false // je li i update-abilno!
		);
		// The field was registered as input but is then locked, because its value comes from the
		// odrediRbrIzlaz procedure in afterFieldInput rather than from typing.
		rbrIzlazFF.setInputEnabled(false);
		rbrIzlazFF.setUpdateEnabled(false);

		// Parallel arrays: "P" shows as "pravilo", "Ž" as "žalba" and "R" as "rješenje". Any
		// non-empty stored value makes getCellRenderer colour the row red.
		String values2[] = { "P", "Ž", "R" };
		String displayValues2[] = { "pravilo", "žalba", "rješenje" };

		FormField ispitPredPovjFF =
				ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.ispitPredPovj", // dbName
						"Razlog ispita pred povj.", // longName
						"", // wrapperTableAlias
						5, // displayLength
						values2,
						displayValues2,
						"", // defaultQueryValueIfNotInList
						false, // inputEnabled
						this);

		addFormField(
				ispitPredPovjFF,
				ispit.ispitPredPovj,
				false, // je li unosivo
				false // je li i update-abilno!
		);

		// Adds or removes the optional read-only columns according to the wrapper's PRIKAZI_*
		// flags.
		addOrRemoveFields();

	}

	@Override
	public void beforeInsertRow() {
		// Each newly inserted row starts with ispitVazi = "D".
		setValue(
				getFormField("F.ispitVazi"),
				"D");
	}

	@Override
	public void setLastFocusedComponent() {
		// Reads the term key from the header form rather than from this grid, so the count always
		// reflects the header currently shown.
		FreeForm form =
				(FreeForm) frame.getForm("ispitGlava");

		String sifPred =
				form.getFormField("F.sifPred").
				getWrapperField().getQuotedFormatted();

		String datumRok =
				form.getFormField("F.datumRok").
				getWrapperField().getQuotedFormatted();

		String oznVrstaRok =
				form.getFormField("F.oznVrstaRok").
				getWrapperField().getQuotedFormatted();

		RokWrapper rokWrapper = new RokWrapper();

		// If any of the three key parts formats as empty, no query is run and count becomes null,
		// so isActionPermittedMD falls through to the superclass.
		if (sifPred.equals("")
				|| datumRok.equals("")
				|| oznVrstaRok.equals("")) {

			count.setNull(); // da možemo u svakom slučaju pristupiti toolbaru
		} else {
			try {
				// Values are spliced in already quoted by getQuotedFormatted. For example, one
				// matching rok row with oznZakljuc = 'D' gives count 1.
				String stmt =
						"SELECT COUNT(*) " +
								"  FROM " + rokWrapper.getTableSelectName() + " rok " +
								"   WHERE rok.sifPred = " + sifPred +
								"     AND rok.datumRok = " + datumRok +
								"     AND rok.oznVrstaRok = " + oznVrstaRok +
								"     AND rok.oznZakljuc = 'D'";
				DbStatement.executeSelectIntoAndRelease(
						stmt, new WrapperField[] { count });
			} catch (SQLException e) {
				// A message is shown only if the reconnect attempt for this error code does not
				// succeed.
				if (!reconnect(e.getErrorCode())) {
					setMessage(e);
				}
			}
		}

		// count is refreshed before delegating, so anything the superclass does here sees the
		// current value.
		super.setLastFocusedComponent();
	}

	@Override
	protected boolean isActionPermittedMD(String action) {

		// Editing existing rows is always refused. The action strings must match the menu labels
		// exactly, including the key hint.
		if (action.equals("Izmijeni (F9)")) {
			return false;
		}

		// Insert and delete are refused only when count is non-null and positive; for example,
		// count 2 blocks "Unesi (F8)", while a null count leaves the decision to the superclass.
		if (action.equals("Unesi (F8)") ||
				action.equals("Obriši (F3)")) {

			if (!count.isNull() && count.getShortValue() > 0) {
				return false;
			}
		}

		return super.isActionPermittedMD(action);
	}

	/**
	 * Reacts only when focus is on F.JMBAG and a JMBAG is present; any other field input does
	 * nothing here.
	 */
	public void afterFieldInput() {
		if (isFocusedField("F.JMBAG")) {
			if (!ispit.JMBAG.isNull()) {
				if (rokUProslosti.isNull()) {
					// podatak o roku u prošlosti dohvaća se samo jednom,
					// dok je rokUProslosti prazan
					try {
						String ex =
								"EXECUTE PROCEDURE chkDatumRokUProslosti(" +
										ispit.datumRok.getQuotedFormatted() + ") ";

						DbStatement.executeSelectIntoAndRelease(
								ex, new WrapperField[] { rokUProslosti });
						// The warning does not block input; the attempt number is still computed
						// below.
						if (rokUProslosti.getShortValue() == 0) {
							// kursor se nalazi u roku koji je bio prije više
							// od godinu dana

							setMessage("Prijavljujete studente za ispitni rok koji je bio \n" +
									"prije više od godinu dana!",
									Message.WARNING);
						}
					} catch (SQLException e) {
						// On failure the attempt number below is not computed for this entry.
						setMessage(e);
						return;
					}
				}

				// Runs on every JMBAG entry, even when the date check was skipped, and writes its
				// output straight into ispit.rbrIzlaz.
				try {
					DbStatement.executeSelectIntoAndRelease(
							"EXECUTE PROCEDURE odrediRbrIzlaz (" +
									ispit.JMBAG.getQuotedFormatted() + ", " +
									ispit.sifPred.getQuotedFormatted() + ", " +
									ispit.datumRok.getQuotedFormatted() + ") ",
							new WrapperField[] { ispit.rbrIzlaz });
				} catch (SQLException e) {
					setMessage(e);
					return;
				}
			}
		}
	}

	@Override
	protected boolean beforeUpdateGrid() {
		// moramo pokušati zaključati i glavu!

		FreeForm form =
				(FreeForm) frame.getForm("ispitGlava");
		RowWrapper ispitGlava = form.getWrapper();

		try {
			ispitGlava.lock();
		} catch (SQLException e) {
			cancelUpdate(false);
			setMessage(e);
			return false;
		}

		// The existence check runs only when the header cursor has rows; with an empty header the
		// update proceeds.
		if (form.getDbCursor().getRowCount() > 0) {
			String upit =
					"SELECT COUNT(*) " +
							"FROM " + ispit.getTableSelectName() + " ispit " +
							" WHERE sifPred = " +
							form.getFormField("F.sifPred").getWrapperField().
							getQuotedFormatted() +
							" AND datumRok = " +
							form.getFormField("F.datumRok").getWrapperField().
							getQuotedFormatted() +
							" AND oznVrstaRok = " +
							form.getFormField("F.oznVrstaRok").getWrapperField().
							getQuotedFormatted();

			// Local variable that shadows the count field, so the action-permission state is not
			// disturbed.
			IntegerField count = new IntegerField();

			try {
				DbStatement.executeSelectIntoAndRelease(
						upit, new WrapperField[] { count });
			} catch (SQLException e) {
				cancelUpdate(false);
				setMessage(e);
				return false;
			}
			// Zero matching ispit rows for the header key means the shown record was deleted in
			// the meantime, so the update is cancelled with an alert.
			if (count.getIntValue() == 0) {
				cancelUpdate(false);
				setMessage(
						"Prikazani zapis je u međuvremenu obrisan!",
						Message.ALERT);
				return false;
			}
		}

		return true;
	}

	@Override
	public void refetch() {
		super.refetch();
	}

	@Override
	protected void afterUpdatePostCommit() {
		// Walks every cursor row by 1-based absolute fetch, which reloads the wrapper fields that
		// F.JMBAG is bound to; for example, three rows give fetchAbsolute(1), (2) and (3) and add
		// three JMBAGs. A fetch error stops the loop, and JMBAGs already added stay in the list.
		int maxRows = dbcursor.getRowCount();
		for (int i = 0; i < maxRows; i++) {
			try {
				dbcursor.fetchAbsolute(i + 1);
			} catch (SQLException e) {
				setMessage(e);
				return;
			}
			lastRows.add(getFormField("F.JMBAG").getWrapperField().getString());
		}
	}

	@Override
	protected boolean afterInsertRowCheck() {

		// Locks the header, then runs four procedure checks in a fixed order. Each finding asks
		// the user, and a "no" returns false so that the row is not accepted; an SQLException also
		// returns false after showing the error.
		FreeForm form =
				(FreeForm) frame.getForm("ispitGlava");
		RowWrapper ispitGlava = form.getWrapper();

		try {
			ispitGlava.lock();
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}

		CharField cfObavioSve = new CharField();
		
		// sifVU is taken from the header form here, while the later checks read F.sifVU from this
		// grid.
		String upit =
				"EXECUTE PROCEDURE " +
				"getUpisObavioSveZaAkGodinaRokPredmet (" +
				form.getFormField("F.sifVU").getWrapperField().
				getQuotedFormatted() + ", " +
				getFormField("F.JMBAG").getWrapperField().
				getQuotedFormatted() + ", " +
				getFormField("F.sifPred").getWrapperField().
				getQuotedFormatted() + ", " +
				getFormField("F.datumRok").getWrapperField().
				getQuotedFormatted() + ")";

			try {
				DbStatement.executeSelectIntoAndRelease (
						upit, 
						new WrapperField[] { cfObavioSve });

				// Only the exact value "N" triggers the question; any other result lets the insert
				// continue.
				if (cfObavioSve.getString().equals("N")) {

					String msg =
							"<html>Student " +
							getFormField("F.JMBAG").getWrapperField().getFormatted() +
							" <b>nema upis obavljen u cijelosti</b>" +
							"<br>u akademskoj godini roka za predmet " +
							getFormField("F.sifPred").getWrapperField().getQuotedFormatted() +
							"<br>(prema parametrima ispita za studentov studij na VU)!" +
							"<br><br>Želite li svejedno prijaviti studenta na ispit?</html>";
		
					boolean bWrite =
							MessageDialog.askConfirm(
									frame, 
									msg,
									"Upozorenje o neobavljenom upisu u cijelosti");
					if (!bWrite) {
						return false;
					}
				}
			}

			catch (SQLException e) {
				setMessage(e, true);
				return false;
			}
		
		// Reused later as the first output of postojiZabranaStudZaPrijavuIspita.
		SmallintField sfPostojiZabrana = new SmallintField();

		// postoji li privremena zabrana izlaska na ispit koja se odnosi
		// samo na Studomat?

		String upit2 =
				"EXECUTE PROCEDURE " +
				"postojiZabranaIspitZaDatum  (" +
				getFormField("F.JMBAG").getWrapperField().
				getQuotedFormatted() + ", " +
				getFormField("F.sifPred").getWrapperField().
				getQuotedFormatted() +
				", 'T', 'D', " +
				getFormField("F.datumRok").getWrapperField().
				getQuotedFormatted() + ")";

		try {
			DbStatement.executeSelectIntoAndRelease (
					upit2, 
					new WrapperField[] { sfPostojiZabrana });

			// Value 1 means a temporary ban was found; any other value passes silently.
			if (sfPostojiZabrana.getShortValue() == 1) {

				// student ima privremenu zabranu izlaska na ispite koja
				// samo vrijedi za Studomat - prepitaj!

				String msg =
						"<html>Student " +
						getFormField("F.JMBAG").getWrapperField().getFormatted() +
						" <b>ima privremenu zabranu izlaska na ispit</b>" +
						"<br>iz predmeta " +
						getFormField("F.sifPred").getWrapperField().getQuotedFormatted() +
						" koja se odnosi samo na Studomat!" +
						"<br><br>Želite li svejedno prijaviti studenta na ispit?</html>";

				boolean bWrite =
						MessageDialog.askConfirm(
								frame, 
								msg, 
								"Upozorenje o privremenoj zabrani");
				if (!bWrite) {
					return false;
				}
			}
		}

		catch (SQLException e) {
			setMessage(e, true);
			return false;
		}
		
		IntegerField p_sifPraviloIzlazRok = new IntegerField();
		DateField p_datumRokOd = new DateField();
		DateField p_datumRokDo = new DateField();
		SmallintField p_maxBrIzlazRok = new SmallintField();
		SmallintField p_brojIspita = new SmallintField();

		// Starts as null, so a non-null rule code after the call is taken to mean a broken rule.
		p_sifPraviloIzlazRok.setNull();

		// postoji li narušeno pravilo izlaska?
		
		String upit3 =
				"EXECUTE PROCEDURE " +
				"narusenoPraviloIzlazRokZaIspit  (" +
				getFormField("F.sifVU").getWrapperField().
				getQuotedFormatted() + ", " +
				getFormField("F.JMBAG").getWrapperField().
				getQuotedFormatted() + ", " +
				getFormField("F.sifPred").getWrapperField().
				getQuotedFormatted() + ", " +
				getFormField("F.datumRok").getWrapperField().
				getQuotedFormatted() + ", " +
				getFormField("F.oznVrstaRok").getWrapperField().
				getQuotedFormatted() +
				", 'T', 'D', 2)";

		try {
			DbStatement.executeSelectIntoAndRelease (
					upit3, 
					new WrapperField[] {
							p_sifPraviloIzlazRok, 
							p_datumRokOd, 
							p_datumRokDo, 
							p_maxBrIzlazRok, 
							p_brojIspita });

			if (!p_sifPraviloIzlazRok.isNull()) {

				// Builds the warning from the period bounds and the allowed maximum that the
				// procedure returned.
				String msg =
						"<html>Student " +
						getFormField("F.JMBAG").getWrapperField().getFormatted() +
						" u periodu " +
						p_datumRokOd.getFormatted() +
						" do " + 
						p_datumRokDo.getFormatted() +
						"<br> već ima maksimalan broj dozvoljenih ispita, koji" +
						" u navedenom periodu iznosi " + 
						p_maxBrIzlazRok.getQuotedFormatted() + "." +
						"<br><br>Želite li svejedno prijaviti studenta na ispit?</html>";
	
				boolean bWrite =
						MessageDialog.askConfirm(
								frame, 
								msg, 
								"Upozorenje o prekoračenju maksimalnog broja" +
								" dozvoljenih ispita u periodu");
				if (!bWrite) {
					return false;
				}
			}
		}

		catch (SQLException e) {
			setMessage(e, true);
			return false;
		}


		CharField cfTekstZabrane = new CharField();

		String upit4 =
				"EXECUTE PROCEDURE postojiZabranaStudZaPrijavuIspita  (" +
				getFormField("F.sifVU").getWrapperField().
				getQuotedFormatted() + ", " +
				getFormField("F.JMBAG").getWrapperField().
				getQuotedFormatted() + ", " +
				getFormField("F.sifPred").getWrapperField().
				getQuotedFormatted() +
				", 'D')";

		try {
			DbStatement.executeSelectIntoAndRelease (
					upit4,
					new WrapperField[] {
							sfPostojiZabrana,
							cfTekstZabrane });

			// Reuses the same field; 1 means a ban, and the procedure's own text becomes the
			// message body.
			if (sfPostojiZabrana.getShortValue() == 1) {

				// student ima zabranu prijave ispita - prepitaj!

				String msg =
						"<html>" +
						cfTekstZabrane.getFormatted() +
						"<br><br>Želite li svejedno prijaviti studenta na ispit?</html>";

				boolean bWrite =
						MessageDialog.askConfirm(
								frame, 
								msg, 
								"Upozorenje o zabrani studentu");
				if (!bWrite) {
					return false;
				}
			}
		}

		catch (SQLException e) {
			setMessage(e, true);
			return false;
		}

		return true;
	}


	@Override
	protected boolean beforeDeleteRowCheck() {

		// Refuses deletion in two stages, oral grade first and then written grade; both counts
		// cover only term types with zaStudomat = 'D'. A third check asks for confirmation when a
		// related decision will be deleted along with the registration.
		String upit =
				"SELECT COUNT(*) " +
						"FROM " + ispit.getTableSelectName() + " ispit, vrstaRok " +
						" WHERE ispit.sifPred = " +
						getFormField("F.sifPred").getWrapperField().
						getQuotedFormatted() +
						" AND ispit.datumRok = " +
						getFormField("F.datumRok").getWrapperField().
						getQuotedFormatted() +
						" AND ispit.JMBAG = " +
						getFormField("F.JMBAG").getWrapperField().
						getQuotedFormatted() +
						" AND ispit.oznVrstaRok = " +
						getFormField("F.oznVrstaRok").getWrapperField().
						getQuotedFormatted() +
						" AND ispit.oznVrstaRok = vrstaRok.oznVrstaRok " +
						" AND vrstaRok.zaStudomat = 'D' " +
						" AND ispit.sifOcjenaUsmeni IS NOT NULL ";

		// One local counter serves both COUNT queries; the second select overwrites it.
		IntegerField count = new IntegerField();

		try {
			DbStatement.executeSelectIntoAndRelease (
					upit,
					new WrapperField[] { count });

			if (count.getIntValue() > 0) {
				setMessage(
						"Brisanje prijave nije dozvoljeno, jer je \n" +
								"evidentirana konačna ocjena ispita!",
						Message.ALERT);
				return false;
			}

		} catch (SQLException e) {
			setMessage(e);
			return false;
		}

		// Same query as above, except it tests sifOcjenaPismeni.
		upit =
				"SELECT COUNT(*) " +
						"FROM " + ispit.getTableSelectName() + " ispit, vrstaRok " +
						" WHERE ispit.sifPred = " +
						getFormField("F.sifPred").getWrapperField().
						getQuotedFormatted() +
						" AND ispit.datumRok = " +
						getFormField("F.datumRok").getWrapperField().
						getQuotedFormatted() +
						" AND ispit.JMBAG = " +
						getFormField("F.JMBAG").getWrapperField().
						getQuotedFormatted() +
						" AND ispit.oznVrstaRok = " +
						getFormField("F.oznVrstaRok").getWrapperField().
						getQuotedFormatted() +
						" AND ispit.oznVrstaRok = vrstaRok.oznVrstaRok " +
						" AND vrstaRok.zaStudomat = 'D' " +
						" AND ispit.sifOcjenaPismeni IS NOT NULL ";

		try {
			DbStatement.executeSelectIntoAndRelease (
					upit,
					new WrapperField[] { count });

			if (count.getIntValue() > 0) {
				setMessage(
						"Brisanje prijave nije dozvoljeno, jer je \n" +
								"evidentirana ocjena pismenog dijela ispita!",
						Message.ALERT);
				return false;
			}

		} catch (SQLException e) {
			setMessage(e);
			return false;
		}

		CharField txtVrRjesenje = new CharField();
		// Starts as null, so a non-null text after the call means a decision exists for this exam.
		txtVrRjesenje.setNull();

		upit =
				"EXECUTE PROCEDURE " +
				"chkRjesStudIspitPov (" +
				getFormField("F.JMBAG").getWrapperField().
				getQuotedFormatted() + ", " +
				getFormField("F.sifPred").getWrapperField().
				getQuotedFormatted() + ", " +
				getFormField("F.datumRok").getWrapperField().
				getQuotedFormatted() + ")";

		try {
			DbStatement.executeSelectIntoAndRelease (
					upit, 
					new WrapperField[] { txtVrRjesenje });

			if (!txtVrRjesenje.isNull()) {

				// za ispit je evidentirano rješenje koje se briše
				// zajedno s prijavom - prepitaj!

				String msg =
						"Za ispit studenta " +
						getFormField("F.JMBAG").getWrapperField().getFormatted() +
						" evidentirano je " +
						txtVrRjesenje.getString() +
						".\nBrisanjem prijave ispita, biti će obrisano i to rješenje!" +
						"\n\nŽelite li obrisati prijavu ispita? ";

				boolean bWrite =
						MessageDialog.askConfirm(
								frame, 
								msg, 
								"Upozorenje");
				if (!bWrite) {
					return false;
				}
			}
		}

		catch (SQLException e) {
			setMessage(e, true);
			return false;
		}

		return true;
	}

	@Override
	public void transferDataFromLookupChild(ClassicForm childForm) {

		// iz listi predmeta u stanju UPDATE_STARTED prenose se svi odabrani reci djeteta,
		// svaki u svoj redak ovog obrasca

		DoubleHashMap boundFields;
		// Filled from the child's DoubleHashMap under this form's name; parentBoundFields[j] and
		// childBoundFields[j] name a matching pair of fields.
		Object parentBoundFields[], childBoundFields[];

		// UPDATE_STARTED with one of these two subject lists copies each selected child row into its own
		// row here. Any other case falls back to the superclass.
		if ((childForm.getName().equals("studOdslPredLista")
				|| childForm.getName().equals("studUpPredIzvLista"))
				&&
				fsa.getState() == FSA.UPDATE_STARTED) {

			GridForm form =
					(GridForm) childForm;

			boundFields = childForm.getBoundFields();
			parentBoundFields =
					(Object[]) boundFields.getFirst(this.
							getName());
			childBoundFields =
					(Object[]) boundFields.getSecond(this.
							getName());

			/**
			 * dohvati selektirane indekse s djetetove liste
			 */
			int[] selectedRows = form.getTablePanel().getSelectedRows();
			int numRows = selectedRows.length;

			/**
			 * dohvati selektirani indeks s roditeljeve liste
			 */
			int parentSelectedRow = getSelectedRow();

			try {
				for (int i = 0; i < numRows; i++) {
					// Grid selection indices are 0-based, while fetchAbsolute is 1-based, hence
					// the + 1.
					form.getDbCursor().fetchAbsolute(selectedRows[i] + 1);

					for (int j = 0; j < parentBoundFields.length; j++) {
						FormField pff = getFormField((String) parentBoundFields[j]);
						WrapperField cwf = childForm.getFormField(
								(String) childBoundFields[j]).getWrapperField();
						setValue(pff, cwf);
						// Each copied value gets a referential-integrity check on this form's
						// wrapper, and each copied name and value is printed to standard output.
						wrapper.checkRefInt(pff.getWrapperField());
						System.out.print(cwf.getName() + "=" + cwf.getString() + " ");
					}
					// Writes the filled row into the cursor at the parent's selected position and
					// refreshes the form from the wrapper.
					updateCursor(parentSelectedRow + 1);
					wrapperToForm();

					if (canParseRowAndColumn()) {
						// A new row is opened before each child row except the last; for example,
						// three selected rows cause two insertRow calls.
						if (i < numRows - 1) {
							insertRow(parentSelectedRow);
						}
					}

				}
			} catch (SQLException e) {
				// An SQLException ends the copy loop and is only printed, so rows already copied
				// stay.
				e.printStackTrace();
			}

		}

		else {
			super.transferDataFromLookupChild(childForm);
		}
	}

	/**
	 * Makes a red-foreground renderer (darker red when selected) for each field currently in
	 * formFields.
	 */
	private void createRenderersForSpecialRow() {
		FormField ff;
		GridCellRenderer gcr;
		for (int i = 0; i < formFields.size(); i++) {
			ff = (FormField) formFields.get(i);
			gcr = new GridCellRenderer(ff);
			gcr.setForegroundUnselected(Color.red);
			gcr.setForegroundSelected(Color.red.darker());
			renderersForSpecialRow.put(ff, gcr);
		}
	}

	@Override
	protected TableCellRenderer getCellRenderer(int row, FormField ff) {
		// Any non-empty ispitPredPovj in the row, such as "Ž", switches every cell of that row to
		// the red renderer for its field.
		if (!getString(ispit.ispitPredPovj, row).isEmpty()) {
			return (GridCellRenderer) renderersForSpecialRow.get(ff);
		}
		return super.getCellRenderer(row, ff);
	}
	
	/**
	 * For each of seven PRIKAZI_* flags, the field is added only if the flag is set and the field
	 * is absent, and removed only if the flag is clear and the field is present. This makes
	 * repeated calls harmless; added fields are registered as input but then locked.
	 */
	public void addOrRemoveFields() {
		setFetchFields(inputWrapperFields);
		if (ispit.PRIKAZI_BROJ_DANA_OD_PRIJAVE &&
			getFormField("F.brDanaOdZadnjePrijave") == null) {
			FormField brDanaOdZadnjePrijaveFF = new TextFormField(
					"F.brDanaOdZadnjePrijave",
					"Broj dana od zadnje prijave",
					"",
					6,
					this);
			addFormField(
					brDanaOdZadnjePrijaveFF,
					ispit.brDanaOdZadnjePrijave,
					true,
					false);
			
			brDanaOdZadnjePrijaveFF.setInputEnabled(false);
			brDanaOdZadnjePrijaveFF.setUpdateEnabled(false);
		} else if (!ispit.PRIKAZI_BROJ_DANA_OD_PRIJAVE &&
				getFormField("F.brDanaOdZadnjePrijave") != null) {
				removeFormFieldFromFormFields(getFormField("F.brDanaOdZadnjePrijave"));
		}
		
		if (ispit.PRIKAZI_CENTAR_VU_UP_LIST &&
			getFormField("F.centriVUInacinIzvedbe") == null) {
			FormField centriVUInacinIzvedbeFF = new TextFormField(
					"F.centriVUInacinIzvedbe",
					"Centar visokog učilišta i način izvedbe",
					"",
					6,
					this);
			addFormField(
					centriVUInacinIzvedbeFF,
					ispit.centriVUInacinIzvedbe,
					true,
					false);
			
			centriVUInacinIzvedbeFF.setInputEnabled(false);
			centriVUInacinIzvedbeFF.setUpdateEnabled(false);
		} else if (!ispit.PRIKAZI_CENTAR_VU_UP_LIST &&
				getFormField("F.centriVUInacinIzvedbe") != null) {
				removeFormFieldFromFormFields(getFormField("F.centriVUInacinIzvedbe"));
		}
		
		if (ispit.PRIKAZI_SMJEROVE_I_IZB_GRUPE &&
			getFormField("F.smjeroviIizbGrupe") == null) {
			FormField smjeroviIizbGrupeFF = new TextFormField(
					"F.smjeroviIizbGrupe",
					"Predmet upisan na el. strukt. studija (izbornoj grupi)",
					"",
					15,
					this);
			addFormField(
					smjeroviIizbGrupeFF,
					ispit.smjeroviIizbGrupe,
					true,
					false);
			
			smjeroviIizbGrupeFF.setInputEnabled(false);
			smjeroviIizbGrupeFF.setUpdateEnabled(false);
		} else if (!ispit.PRIKAZI_SMJEROVE_I_IZB_GRUPE &&
				getFormField("F.smjeroviIizbGrupe") != null) {
				removeFormFieldFromFormFields(getFormField("F.smjeroviIizbGrupe"));
		}
		
		if (ispit.PRIKAZI_ZADNJU_AK_GODINU &&
			getFormField("F.zadnjaAkGodinaUpPred") == null) {
			FormField zadnjaAkGodinaUpPredFF = new TextFormField(
					"F.zadnjaAkGodinaUpPred",
					"Ak. godina zadnjeg upisa predmeta",
					"",
					6,
					this);
			addFormField(
					zadnjaAkGodinaUpPredFF,
					ispit.zadnjaAkGodinaUpPred,
					true,
					false);
			
			zadnjaAkGodinaUpPredFF.setInputEnabled(false);
			zadnjaAkGodinaUpPredFF.setUpdateEnabled(false);
		} else if (!ispit.PRIKAZI_ZADNJU_AK_GODINU &&
				getFormField("F.zadnjaAkGodinaUpPred") != null) {
				removeFormFieldFromFormFields(getFormField("F.zadnjaAkGodinaUpPred"));
		}
		
		if (ispit.PRIKAZI_ISPUNJENJE_PRAVILA_ROKA &&
			getFormField("F.ispunjenaPravilaRoka") == null) {
			// Parallel arrays: "0" is "Ne", "1" is "Da", and "2" is a blank, which is also the
			// default query value when a value is not in the list.
			String values[] = { "0", "1", "2" };
			String displayValues[] = { "Ne", "Da", " " };

			FormField ispunjenaPravilaRokaFF =
					ComboBoxFormFieldFactory.createComboBoxFormField(
							"F.ispunjenaPravilaRoka", // dbName
							"Ispunjena pravila roka", // longName
							"", // wrapperTableAlias
							6, // displayLength
							values,
							displayValues,
							"2", // defaultQueryValueIfNotInList
							true, // inputEnabled
							this);

			addFormField(
					ispunjenaPravilaRokaFF,
					ispit.ispunjenaPravilaRoka,
					true, // je li unosivo
					false // je li i update-abilno!
			);
			ispunjenaPravilaRokaFF.setInputEnabled(false);
			ispunjenaPravilaRokaFF.setUpdateEnabled(false);
			// This column additionally cannot be used in queries.
			ispunjenaPravilaRokaFF.setQueryEnabled(false);
		} else if (!ispit.PRIKAZI_ISPUNJENJE_PRAVILA_ROKA &&
				getFormField("F.ispunjenaPravilaRoka") != null) {
				removeFormFieldFromFormFields(getFormField("F.ispunjenaPravilaRoka"));
		}
		
		if (ispit.PRIKAZI_CENTAR_VU_PRAVILA_ROKA &&
			getFormField("F.centriVUInacinIzvedbePravilaRoka") == null) {
			FormField centriVUInacinIzvedbePravilaRokaFF = new TextFormField(
					"F.centriVUInacinIzvedbePravilaRoka",
					"Centar VU i izvedba studija za pravila roka",
					"",
					6,
					this);
			addFormField(
					centriVUInacinIzvedbePravilaRokaFF,
					ispit.centriVUInacinIzvedbePravilaRoka,
					true,
					false);
			
			centriVUInacinIzvedbePravilaRokaFF.setInputEnabled(false);
			centriVUInacinIzvedbePravilaRokaFF.setUpdateEnabled(false);
		} else if (!ispit.PRIKAZI_CENTAR_VU_PRAVILA_ROKA &&
				getFormField("F.centriVUInacinIzvedbePravilaRoka") != null) {
				removeFormFieldFromFormFields(getFormField("F.centriVUInacinIzvedbePravilaRoka"));
		}

		if (ispit.PRIKAZI_UPIS_OBAVIO_SVE_ZA_AKGOD_ROK_PRED &&
			getFormField("F.upisObavioSveZaAkGodinaRokPredmet") == null) {
			// "D" and "N" show as "Da" and "Ne", each with its own status icon in the same order.
			String values[] = { "D", "N" };
			String displayValues[] = { "Da", "Ne" };
			
			ImageIcon yesIcon = GUIApplicationContext.
					getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.
					getSystemIcon("tango/status/dialog-error-round.png");

			ComboBoxFormField upisObavioSveZaAkGodinaRokPredmetFF =
					ComboBoxFormFieldFactory.createComboBoxFormField(
							"F.upisObavioSveZaAkGodinaRokPredmet", // dbName
							"Upis obavljen u cijelosti u ak. godini roka za predmet", // longName
							"", // wrapperTableAlias
							3, // displayLength
							values,
							displayValues,
							new Icon[] { yesIcon, noIcon },
							"D", // defaultQueryValueIfNotInList
							false,
							false,
							this);

			addFormField(
					upisObavioSveZaAkGodinaRokPredmetFF,
					ispit.upisObavioSveZaAkGodinaRokPredmet,
					true, // je li unosivo
					false // je li i update-abilno!
			);
			upisObavioSveZaAkGodinaRokPredmetFF.setInputEnabled(false);
			upisObavioSveZaAkGodinaRokPredmetFF.setUpdateEnabled(false);
		} else if (!ispit.PRIKAZI_UPIS_OBAVIO_SVE_ZA_AKGOD_ROK_PRED &&
				getFormField("F.upisObavioSveZaAkGodinaRokPredmet") != null) {
				removeFormFieldFromFormFields(getFormField("F.upisObavioSveZaAkGodinaRokPredmet"));
		}
		
		// Rebuilds the grid columns, when a table model already exists, so that added or removed
		// fields take effect.
		initColumnsIfTableModelExists();
	}
}
