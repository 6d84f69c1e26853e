/*
 * Grid form for a student's evidSkolarina transactions, shown in an EvidSkolarinaMDFrame beside a
 * head form registered as "evidSkolarinaGlava". Each row is one transaction of kind U, Z, O or P
 * (Uplata, Zaduženje, Odobrenje, Povrat). New rows get their rbrTran by querying the highest
 * active number for the same head key and kind. Deleting a saved row, or changing its key values
 * on update, goes through the frame's stornoSkolarine instead of a plain delete or update. After
 * inserts, deletes, updates and cancels the head form's balance is refreshed or refetched. The
 * prijeEura flag, copied from Globals, picks the labels, the currency handling and the stored
 * procedures used throughout.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.stud.EvidSkolarinaMDFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.stud.EvidSkolarinaWrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;

/**
 * Binds the grid to an EvidSkolarinaWrapper and overrides the GridForm hooks for insert, update,
 * delete, storno rendering and action permissions.
 */
public class EvidSkolarinaListaForm extends GridForm{
	/* wrapper */
	protected EvidSkolarinaWrapper evidSkolarina;
	/* stare vrijednosti */
	protected String vrTranUpdate;
	/**
	 * Together with vrTranUpdate, holds the row's values as they were when beforeUpdateRow ran;
	 * afterFieldUpdate compares the current vrTran with vrTranUpdate to decide whether rbrTran
	 * must be recomputed.
	 */
	protected int rbrTranUpdate;
	/**
	 * Replaced in beforeDeleteRowCheck by the form's own sifTran wrapper field of the row being
	 * stornoed.
	 */
	protected IntegerField sifTran = new IntegerField ();
	
	/**
	 * Maps each FormField to a GridCellRenderer with blue text; getCellRenderer serves these for
	 * rows whose oznStorno is 'D'.
	 */
	private Map renderersForSpecialRow = new HashMap (30);
	private GridCellRenderer rendererForSpecialCell;
	
	/* najava brisanja vi\u0161e redaka */
	private boolean viseRedaka = false;
	
	/* Globalna varijabla kod ukidanja eura */
	boolean prijeEura = false;
	
	/**
	 * Order matters: prijeEura must be set before setDefaultFormFields, because field labels and
	 * the flags passed to addFormField depend on it, and the wrapper must exist before fields are
	 * bound to its columns.
	 */
	public EvidSkolarinaListaForm(FormFrame frame, String code) {
		super(frame, code);
		prijeEura = Globals.g_prijeEura;
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();	
		// Runs after addToForm because it walks formFields, which the field setup has just filled.
		createRenderersForSpecialRow();//renderer ces si koristit ako su retci stornirani oznaka D
	}
	
	/**
	 * This constructor neither reads Globals.g_prijeEura, so prijeEura stays false, nor builds the
	 * storno renderers.
	 */
	public EvidSkolarinaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();	
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/evidSkolarina/studVU|/evidSkolarina/evidSkolarinaGlava/*|/evidSkolarina/upisGodine");
		setWrapper(evidSkolarina = new EvidSkolarinaWrapper(rwec));
		evidSkolarina.setOrderBy(new WrapperField[] {evidSkolarina.oznStorno, evidSkolarina.sifTran}, new String[] {"DESC", "ASC"});
		// Rows are ordered by storno flag first, then by rbrTran and vrTran.
		evidSkolarina.setOrderBy(new WrapperField[] {evidSkolarina.oznStorno, evidSkolarina.rbrTran, evidSkolarina.vrTran});
 
		
		// Fetching opisVrPlacanje from the joined vrPlacanje lets the grid show the payment method
		// description next to its code.
		setFetchFields(new Object[]{evidSkolarina, evidSkolarina.vrPlacanje.opisVrPlacanje});

		
		// check area model
				
		checkAreaTreeInit();
		// Nodes are initialised first so the head node can then be disabled in the check area.
		disableCheckAreaNode("/evidSkolarina/evidSkolarinaGlava");	
	}
	
	/**
	 * Binds each grid column to a wrapper column; the string code such as "F.rbrTran" is the key
	 * the rest of the class uses with getFormField.
	 */
	public void setDefaultFormFields() {
		FormField sifTranFF = new TextFormField("F.sifTran", "Šif. transakcije", "", 4, this);
		addFormField(sifTranFF, evidSkolarina.sifTran);
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, evidSkolarina.sifVU);
		
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, evidSkolarina.JMBAG);
		
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, evidSkolarina.akGodina);
		
		FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
		addFormField(nastGodinaFF, evidSkolarina.nastGodina);
		
		FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
		addFormField(paralelniStudijFF, evidSkolarina.paralelniStudij);
		
		FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 4, this);
		addFormField(sifUpGodFF, evidSkolarina.sifUpGod,false,false);
		
		FormField rbrTranFF = new TextFormField("F.rbrTran", "R.br. tran.", "", 2, this);
		addFormField(rbrTranFF, evidSkolarina.rbrTran);
		
		// combo box z vrTran
		String[] values = new String[] { "U", "Z", "O", "P" };
		// values and displayValues are parallel: the stored code at index i is shown with the
		// label at the same index, and "U" is the default.
		String[] displayValues = new String[] { "Uplata", "Zaduženje", "Odobrenje", "Povrat" };
		addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.vrTran",
				"Vrsta tran.", "", 5, values, displayValues, "U", true,
				this), evidSkolarina.vrTran);
		
		FormField datTranFF = new TextFormField("F.datTran", "Datum tran.", "", 7, this);
		addFormField(datTranFF, evidSkolarina.datTran);
		
		FormField brDokumFF = new TextFormField("F.brDokument", "Br. dokumenta", "", 11, this);
		addFormField(brDokumFF, evidSkolarina.brDokument);
		
		FormField sifVrPlacanjeFF = new TextFormField("F.sifVrPlacanje", "Način plaćanja", "", 2, this);
		addFormField(sifVrPlacanjeFF, evidSkolarina.sifVrPlacanje);
		
		FormField opisVrPlacanjeFF = new TextFormField("F.opisVrPlacanje", "Opis načina plaćanja", "", 2, this);
		addFormField(opisVrPlacanjeFF, evidSkolarina.vrPlacanje.opisVrPlacanje);
		
		FormField oznValutaTranFF = new TextFormField("F.oznValutaTran", "Valuta", "", 2, this);
		// The two flags are inverted by prijeEura, so the currency column and both kn columns are
		// registered one way before the euro switch and the opposite way after it.
		addFormField(oznValutaTranFF, evidSkolarina.oznValutaTran, !prijeEura, prijeEura);
		
		// The " (kn)" suffix is added only when prijeEura is true; afterwards the plain amount is
		// in the row's own currency.
		FormField iznDugujeFF = new TextFormField("F.iznDuguje", "Iznos dugovanja"+(prijeEura?" (kn)":""), "", 7, this);
		addFormField(iznDugujeFF, evidSkolarina.iznDuguje);
		
		FormField iznDugujeKNFF = new TextFormField("F.iznDugujeKN", "Iznos dugovanja (kn)", "", 7, this);
		addFormField(iznDugujeKNFF, evidSkolarina.iznDugujeKN, !prijeEura, prijeEura);
		
		FormField iznDugujeEURFF = new TextFormField("F.iznDugujeEUR", "Iznos dugovanja (eur)", "", 7, this);
		addFormField(iznDugujeEURFF, evidSkolarina.iznDugujeEUR);
		
		FormField iznPotrazujeFF = new TextFormField("F.iznPotrazuje", "Iznos potraživanja"+(prijeEura?" (kn)":""), "", 7, this);
		addFormField(iznPotrazujeFF, evidSkolarina.iznPotrazuje);
		
		FormField iznPotrazujeKNFF = new TextFormField("F.iznPotrazujeKN", "Iznos potraživanja (kn)", "", 7, this);
		addFormField(iznPotrazujeKNFF, evidSkolarina.iznPotrazujeKN, !prijeEura, prijeEura);
		
		FormField iznPotrazujeEURFF = new TextFormField("F.iznPotrazujeEUR", "Iznos potraživanja (eur)", "", 7, this);
		addFormField(iznPotrazujeEURFF, evidSkolarina.iznPotrazujeEUR);

		
		// combo box z oznKnjiz
		String[] valuesDN = new String[] { "D", "N" };
		String[] displayValuesDN = new String[] { "Da", "Ne" };
		
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		// GUI version 1 uses the factory overload without icons; other versions pass yes/no icons
		// in the same order as valuesDN, so "D" gets the accept icon and "N" the error icon.
		if (GUIApplicationContext.getGuiVersion() == 1){
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.oznKnjiz",
					"Knjiženo", "", 3, valuesDN, displayValuesDN, "N", true,
					this), evidSkolarina.oznKnjiz);
		}else{
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.oznKnjiz",
					"Knjiženo", "", 3, valuesDN, displayValuesDN, new Icon[] {yesIcon, noIcon}, "N", true,
					false, this), evidSkolarina.oznKnjiz);
		}
		
		FormField komentarFF = new TextFormField("F.komentar", "Komentar", "", 22, this);
		addFormField(komentarFF, evidSkolarina.komentar);

		// combo box z oznStorno
		if (GUIApplicationContext.getGuiVersion() == 1){
			// No default value is given here; beforeInsertRow sets "N" for every new row.
			FormField oznStornoFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznStorno", "Storno", "", 3, valuesDN, displayValuesDN, null, true,
					this);
			addFormField(oznStornoFF, evidSkolarina.oznStorno);
			// Storno fields are set only by the storno process, so the user cannot change them on
			// update.
			oznStornoFF.setUpdateEnabled(false);
		}else{
			FormField oznStornoFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznStorno", "Storno", "", 3, valuesDN, displayValuesDN, new Icon[] {yesIcon, noIcon}, null, true,
					false, this);
			addFormField(oznStornoFF, evidSkolarina.oznStorno);
			oznStornoFF.setUpdateEnabled(false);
		}
		
		FormField datStornoFF = new TextFormField("F.datStorno", "Datum storna", "", 7, this);
		addFormField(datStornoFF, evidSkolarina.datStorno);
		datStornoFF.setUpdateEnabled(false);
		
		FormField komentarStornoFF = new TextFormField("F.komentarStorno", "Komentar storna", "", 30, this);
		addFormField(komentarStornoFF, evidSkolarina.komentarStorno);
		komentarStornoFF.setUpdateEnabled(false);
	}
	
	/**
	 * Prefills a new row: oznStorno, datTran, currency and rbrTran, then adapts the amount fields
	 * to the transaction kind.
	 */
	public void beforeInsertRow() {
		WrapperField zadnjiRbrTranZaGlavu = new SmallintField();
		DateField today = new DateField();
		CharField oznValutaToday = new CharField();
		// Set first so the new row is active like the rows the query below counts.
		setValue(getFormField("F.oznStorno"), "N");
		try {
			// One query returns the highest rbrTran among active rows with the same head key and
			// vrTran, today's date and the currency valid today (always 'kn' before the euro
			// switch).
			DbStatement.executeSelectIntoAndRelease("SELECT MAX(rbrTran), TODAY, " 
					+ (prijeEura? "'kn'" : "getOznValutaDatum (TODAY) ")
					+ " FROM evidSkolarina WHERE sifVU = "
					+ evidSkolarina.sifVU.getQuotedFormatted()
					+ " AND JMBAG = "
					+ evidSkolarina.JMBAG.getQuotedFormatted()
					+ " AND akGodina = "
					+ evidSkolarina.akGodina.getQuotedFormatted()
					+ " AND nastGodina = "
					+ evidSkolarina.nastGodina.getQuotedFormatted()
					+ " AND paralelniStudij = "
					+ evidSkolarina.paralelniStudij.getQuotedFormatted()
					+ " AND vrTran = "
					+ evidSkolarina.vrTran.getQuotedFormatted()
					+ " AND oznStorno = 'N'",
					new WrapperField[] {zadnjiRbrTranZaGlavu, today, oznValutaToday});

		} catch (SQLException e) {
			// On failure only the message is shown; datTran, currency and rbrTran stay unfilled.
			setMessage(e);
			return;
		}

		setValue(getFormField("F.datTran"), today.getDate());
		setValue(getFormField("F.oznValutaTran"), oznValutaToday.getString());
		// MAX over no matching rows gives NULL, which is treated as 0.
		if (zadnjiRbrTranZaGlavu.isNull())
			zadnjiRbrTranZaGlavu.setValue(0);
		// For example, with a highest active rbrTran of 3, a U row with nastGodina 0 reuses 3,
		// while any other case gets 4; with no rows the results are 0 and 1.
		if (evidSkolarina.nastGodina.getIntValue() == 0 && evidSkolarina.vrTran.getString().equals("U")) // uplata godine
			setValue(getFormField("F.rbrTran"), zadnjiRbrTranZaGlavu.getIntValue());
		else setValue(getFormField("F.rbrTran"), zadnjiRbrTranZaGlavu.getIntValue() + 1);
		// The form is refreshed before pomicanjePoRetku reads the new values and again after it
		// clears or fills amount fields.
		wrapperToForm();
		pomicanjePoRetku();
		wrapperToForm();
	}
	
	/**
	 * Shorthand that always requests renumbering when vrTran has focus.
	 */
	public void nakonPolja(int dodajRbr) {
		nakonPolja(dodajRbr, true);
	}
	
	/**
	 * Shorthand with dodajRbr 0; passing false skips the vrTran branch and only the payment method
	 * check can run.
	 */
	public void nakonPolja(boolean promijeni) {
		nakonPolja(0, promijeni);
	}
	
	/**
	 * Called after a field is entered: when vrTran has focus and promijeni is true, the amount
	 * fields are adapted and rbrTran is recomputed with the same rule as beforeInsertRow.
	 */
	public void nakonPolja(int dodajRbr, boolean promijeni) {
		if (isFocusedField("F.vrTran") && promijeni) {
			WrapperField zadnjiRbrTranZaGlavu = new SmallintField();     
			// Runs before the query so the debit or credit fields already match the newly chosen
			// kind.
			pomicanjePoRetku();			
			try {
				DbStatement.executeSelectIntoAndRelease("SELECT MAX(rbrTran) FROM evidSkolarina WHERE sifVU = "
								+ evidSkolarina.sifVU.getQuotedFormatted()
								+ " AND JMBAG = "
								+ evidSkolarina.JMBAG.getQuotedFormatted()
								+ " AND akGodina = "
								+ evidSkolarina.akGodina.getQuotedFormatted()
								+ " AND nastGodina = "
								+ evidSkolarina.nastGodina.getQuotedFormatted()
								+ " AND paralelniStudij = "
								+ evidSkolarina.paralelniStudij.getQuotedFormatted()
								+ " AND vrTran = "
								+ evidSkolarina.vrTran.getQuotedFormatted()
								+ " AND oznStorno = 'N'",
										new WrapperField[] {zadnjiRbrTranZaGlavu});
			} catch (SQLException e) {
				// A failed query is treated like no rows, so numbering restarts at 0 or 1.
				zadnjiRbrTranZaGlavu.setValue(0);
			}
			if (zadnjiRbrTranZaGlavu.isNull())
				zadnjiRbrTranZaGlavu.setValue(0);
			if (evidSkolarina.nastGodina.getIntValue() == 0 && evidSkolarina.vrTran.getString().equals("U")) // uplata godine
				setValue(getFormField("F.rbrTran"),
						zadnjiRbrTranZaGlavu.getIntValue());
			else
				setValue(getFormField("F.rbrTran"),
						zadnjiRbrTranZaGlavu.getIntValue() + 1);

			wrapperToForm();
		}
		
		if (isFocusedField("F.sifVrPlacanje")) {
			// check foreign key sifVrPlac
			try {
				wrapper.checkRefInt(evidSkolarina.sifVrPlacanje);
			} catch (SQLException e) {
			}
		}
	
	}

	/**
	 * During insert, leaving vrTran always recomputes rbrTran.
	 */
	public void afterFieldInsert() {
		nakonPolja(1);	
	}
	
	/**
	 * Relies on vrTranUpdate recorded in beforeUpdateRow; if the kind is unchanged only the
	 * payment method check runs, otherwise rbrTran is recomputed for the new kind.
	 */
	public void afterFieldUpdate() {
		if(vrTranUpdate.equals(getFormField("F.vrTran").getWrapperField().getFormatted()))
			nakonPolja(false);
		else nakonPolja(1);
		
	}
	
	/**
	 * A stornoed row ('D') gets focus disabled on every visible field, so it cannot be edited; an
	 * active row has its vrTran and rbrTran recorded and its amount fields adapted.
	 */
	protected void beforeUpdateRow() {
		if(getFormField("F.oznStorno").getWrapperField().getString().equals("D")) {
			for (int  i = 0; i < visibleFormFields.size(); i++) {
				setFocusEnabled((FormField) visibleFormFields.get(i), false);
			}
		} else {
			vrTranUpdate = getFormField("F.vrTran").getWrapperField().getFormatted();
			rbrTranUpdate = getFormField("F.rbrTran").getWrapperField().getIntValue();
			pomicanjePoRetku();
		}
	}
	
	/**
	 * Decides whether an update may go through as is: any change to these eight fields turns the
	 * update into a storno of the old record plus a new record, with the frame's stornoSkolarine
	 * result deciding the outcome.
	 */
	protected boolean afterUpdateRowCheck() {
		//stornira ako mijenjaju vr neko od polja za promjenu neko od polja: vr, datTran, rbr, dokument, vrPlacanja, iznosi, komentar.
		if ((getFormField("F.vrTran").getWrapperField().isValueModDuringModRecording() ||
				getFormField("F.datTran").getWrapperField().isValueModDuringModRecording() ||
				getFormField("F.rbrTran").getWrapperField().isValueModDuringModRecording() ||
				getFormField("F.brDokument").getWrapperField().isValueModDuringModRecording() ||
				getFormField("F.sifVrPlacanje").getWrapperField().isValueModDuringModRecording() ||
				getFormField("F.iznDuguje").getWrapperField().isValueModDuringModRecording() ||
				getFormField("F.iznPotrazuje").getWrapperField().isValueModDuringModRecording() ||
				getFormField("F.komentar").getWrapperField().isValueModDuringModRecording()))
			return ((EvidSkolarinaMDFrame)frame).stornoSkolarine((CharField)getFormField("F.komentarStorno").getWrapperField(), 
					"Zapis kojeg mijenjate će se stornirati\ni unijeti će se novi zapis s promijenjenim vrijednostima.",
					getFormField("F.sifTran").getWrapperField().getIntValue());
		else {
			/* Ako treba, obrosce na višem nivou treba refreshati */
			if (getFormField("F.oznKnjiz").getWrapperField().isValueModDuringModRecording() &&
					getFormField("F.oznKnjiz").getWrapperField().getFormatted().equals("N")) {
				// Changing oznKnjiz back to "N" is also routed through storno rather than saved in
				// place.
				return ((EvidSkolarinaMDFrame)frame).stornoSkolarine((CharField)getFormField("F.komentarStorno").getWrapperField(), 
						"Zapis kojeg mijenjate će se stornirati\ni unijeti će se novi zapis s promijenjenim vrijednostima.",
						getFormField("F.sifTran").getWrapperField().getIntValue());
			} else {
				((EvidSkolarinaGlavaForm) frame.getForm("evidSkolarinaGlava")).refreshSaldo();
				return true;
			}
		}
	}
	
	/**
	 * Runs before each row delete; for a saved row (sifTran non-null and non-zero) the delete is
	 * replaced by a storno, and an unsaved row is simply allowed through at the end.
	 */
	protected boolean beforeDeleteRowCheck() {
		if(!getFormField("F.sifTran").getWrapperField().isNull() && getFormField("F.sifTran").getWrapperField().getIntValue()!=0) {
			if(getFormField("F.oznStorno").getWrapperField().getString().equals("D")) {
				// A row that is already stornoed cannot be stornoed again.
				setMessage("Zapis se ne može stornirati.", Message.ALERT);
				return false;
			}
			// Counts rows in uevidSkolarina for this sifTran; zero is answered with the permission
			// error and the storno is refused.
			IntegerField cnt = new IntegerField();
			try {
				DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) "
						+ " FROM uevidSkolarina "
						+ " WHERE sifTran = "
						+ getFormField("F.sifTran").getWrapperField()
						.getQuotedFormatted(),
						new WrapperField[] { cnt });
			} catch (SQLException e0) {
				setMessage(e0);
				return false;
			}
			if (cnt.getIntValue() == 0) {
				MessageDialog.error("Korisnik nema dozvole za obavljanje ove operacije.");
				return false;
			}
			sifTran = (IntegerField) getFormField("F.sifTran").getWrapperField();
			// Skipped for multi-row deletes, because deleteRows has already checked the selection
			// against all other rows and ordered it highest first.
			if(!viseRedaka) {
				for(int i=0;i<getRowCount();i++) {
					// Example: stornoing active U with rbrTran 2 is refused while an active U with
					// rbrTran 3 exists in the grid.
					if(getShort(getFormField("F.rbrTran"),i).intValue()>getShort(getFormField("F.rbrTran"),getSelectedRow()).intValue() && 
							getString(getFormField("F.vrTran"),i).equals(getString(getFormField("F.vrTran"),getSelectedRow())) &&
							getString(getFormField("F.oznStorno"),getSelectedRow()).equals("N") &&
							getString(getFormField("F.oznStorno"),i).equals("N")) {
						setMessage("Ne može se stornirati transakcija jer postoji transakcija\n" +
								"iste vrste s većim rednim brojem transakcije.\n" +
								"Npr. ne možete stornirati uplatu s rednim brojem 2\n" +
								"ukoliko postoji uplata s rednim brojem 3.",
								Message.ALERT);
						return false;
					}
				}
			}
			// Only U and Z rows get the balance checks below; O and P rows go straight to storno.
			if(getFormField("F.vrTran").getWrapperField().getString().equals("U") || getFormField("F.vrTran").getWrapperField().getString().equals("Z")) {
				DecimalField suma = new DecimalField();
				try {
					// After the euro switch the check is left to the evidSkolarinaChkPrijeDel
					// procedure; an error it raises arrives as the SQLException handled below.
					if(!prijeEura)
					DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE evidSkolarinaChkPrijeDel ("
					+getFormField("F.sifTran").getWrapperField()
					.getQuotedFormatted() + ")");
					
					else if(getFormField("F.vrTran").getWrapperField().getString().equals("U")) {
						// Before the euro switch, stornoing a U requires studentPotrazuje to stay
						// non-negative without this amount, e.g. total 500 minus this row's 600
						// gives -100 and is refused.
						DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE studentPotrazuje("
								+getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + ", "
								+getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", "
								+getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + ", "
								+getFormField("F.nastGodina").getWrapperField().getQuotedFormatted() + ", "
								+getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted() + ")",
								new WrapperField[] { suma });
						if(suma.getDouble()-getFormField("F.iznPotrazuje").getWrapperField().getDouble()<0) {
							setMessage("Ne može se stornirati uplata tako da ukupna\n" +
							"suma povrata bude veća od ukupne sume uplata.");
							return false;
						}
					} else {
						// The Z case does the same with studentDuguje and iznDuguje.
						DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE studentDuguje("
								+getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + ", "
								+getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", "
								+getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + ", "
								+getFormField("F.nastGodina").getWrapperField().getQuotedFormatted() + ", "
								+getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted() + ")",
								new WrapperField[] { suma });
						if(suma.getDouble()-getFormField("F.iznDuguje").getWrapperField().getDouble()<0) {
							setMessage("Ne može se stornirati zaduženje tako da ukupna\n" +
							"suma zaduženja bude veća od ukupne sume odobrenja.");
							return false;
						}
					}
				} catch (SQLException e) {
					// The database error is turned into readable text by DbManager.interpret and
					// shown as an alert.
					setMessage(
							DbManager.interpret(e, /* samSemanticke= */ null),
							Message.ALERT, /* neCuvajArbTekst= */ true);
					return false;
				}
			}
			// The storno itself is done by the frame, with an empty message text and the row's
			// komentarStorno field.
			return ((EvidSkolarinaMDFrame)frame).stornoSkolarine((CharField)getFormField("F.komentarStorno").getWrapperField(), "",
					getFormField("F.sifTran").getWrapperField().getIntValue());
		}
		// A row without a sifTran has never been saved, so a plain delete is allowed.
		return true;
	}
	
	/**
	 * Clears the multi-row flag set in deleteRows once the operation has completed.
	 */
	protected void afterUpdatePostCommitPostEvent() {
		viseRedaka = false;
	}
	
	/**
	 * New transactions change the head balance.
	 */
	protected void afterInsertRow() {
		((EvidSkolarinaGlavaForm) frame.getForm("evidSkolarinaGlava")).refreshSaldo();
	}
	
	/**
	 * Same refresh after a delete.
	 */
	protected void afterDeleteRow() {
		((EvidSkolarinaGlavaForm) frame.getForm("evidSkolarinaGlava")).refreshSaldo();
	}
	
	/**
	 * After storno the row's sifTran changes, so the form is reloaded from the wrapper; the
	 * balance is refreshed only when a field affecting it changed.
	 */
	protected void afterUpdateRow() {
		if(getFormField("F.sifTran").getWrapperField().isValueModDuringModRecording()) { // ako stornira
				wrapperToForm();
		}
		if(getFormField("F.vrTran").getWrapperField().isValueModDuringModRecording() ||
				getFormField("F.datTran").getWrapperField().isValueModDuringModRecording() ||
				getFormField("F.iznDuguje").getWrapperField().isValueModDuringModRecording() ||
				getFormField("F.iznPotrazuje").getWrapperField().isValueModDuringModRecording()) {
			((EvidSkolarinaGlavaForm) frame.getForm("evidSkolarinaGlava"))
			.refreshSaldo();
		}
	}
	
	/**
	 * Also clears the multi-row flag so later single-row deletes run the rbrTran order check
	 * again.
	 */
	protected void afterDelete() {
		viseRedaka = false;
	}
	
	/* dohvat zaduzenja */
	protected boolean afterUpdatePreCommit() {
		// Before commit, checks that total charges match what is defined for the student; with no
		// sifUpGod in the head form the check is skipped and the commit goes ahead.
		SmallintField cnt = new SmallintField();
		FreeForm glavaForm = (EvidSkolarinaGlavaForm) frame.getForm("evidSkolarinaGlava");
		try {
			if(glavaForm.getFormField("F.sifUpGod").getWrapperField().isNull())
				return true;
			DecimalField p_iznosDefSkolarina = new DecimalField();
			DecimalField p_iznosEvidSkolarina = new DecimalField();
			CharField p_oznValuta = new CharField();
			
			// Before the euro switch the procedure returns only the match flag; afterwards it also
			// returns the defined amount, the recorded amount and their currency.
			if(prijeEura)
			{
			DbStatement.executeSelectIntoAndRelease(
					"EXECUTE PROCEDURE zaduzenjaOdgovaraju("
					+ glavaForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", "
					+ glavaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + ", "
					+ glavaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + ", "
					+ glavaForm.getFormField("F.nastGodina").getWrapperField().getQuotedFormatted() + ", "
					+ glavaForm.getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted() + ", "
					+ glavaForm.getFormField("F.sifUpGod").getWrapperField().getQuotedFormatted() + ")",
					new WrapperField[] {cnt});
			}
			
			else {
				DbStatement.executeSelectIntoAndRelease(
						"EXECUTE PROCEDURE zaduzenjaOdgovarajuAllUzEuro("
							+ glavaForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", "
							+ glavaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + ", "
							+ glavaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + ", "
							+ glavaForm.getFormField("F.nastGodina").getWrapperField().getQuotedFormatted() + ", "
							+ glavaForm.getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted() + ", "
							+ glavaForm.getFormField("F.sifUpGod").getWrapperField().getQuotedFormatted() + ")",
						new WrapperField[] {cnt, p_iznosDefSkolarina, p_iznosEvidSkolarina, p_oznValuta});
			}
			// Only a result of exactly 1 is treated as a match; any other value blocks the commit.
			if (cnt.getIntValue() == 1)
				return true;
			else {
				String poruka =	"Ukupan iznos zaduženja za studenta mora odgovarati \n" +
						"iznosu zaduženja definiranom za studenta u akademskoj i nastavnoj godini na paralelnom studiju.\n";
				
				// The detailed difference is added only after the euro switch and only when all
				// three extra values came back non-null.
				if(!prijeEura)
				{
					if(!p_iznosEvidSkolarina.isNull()
						&& !p_iznosDefSkolarina.isNull()
						&& !p_oznValuta.isNull()) {
						DecimalField p_razlika = new DecimalField();
						DecimalField p_razlika2 = new DecimalField();
						CharField p_oznValuta2 = new CharField();
						
						// The other currency is the opposite one: "kn" when the amount is in
						// "eur", otherwise "eur".
						if (p_oznValuta.getString().matches("eur"))
							p_oznValuta2.setValue("kn");
						else
							p_oznValuta2.setValue("eur");
						
						// Difference is defined minus recorded, e.g. 800.00 - 750.00 = 50.00, then
						// also converted into the other currency, both formatted with two
						// decimals.
						p_razlika.setValue(p_iznosDefSkolarina.getDoubleValue()-p_iznosEvidSkolarina.getDoubleValue());
						p_razlika.setFormat("##0.00");
						p_razlika2.setFormat("##0.00");
						p_razlika2.setValue(IsvuFunctions.getIznosUValuti (p_razlika, p_oznValuta.getString(), p_oznValuta2.getString()).getValue());
						
						poruka += "Ukupan evidentirani iznos zaduženja je "
								+ p_iznosEvidSkolarina.getValue() + " "
								+ p_oznValuta.getString().toLowerCase() +
								",a definirano zaduženje studenta je "
								+ p_iznosDefSkolarina.getValue() + " "
								+ p_oznValuta.getString() + ". \n" +
								"Ukupni evidentirani iznos zaduženja potrebno je promijeniti za iznos od  "
								+ p_razlika.getQuotedFormatted() + " " + p_oznValuta.getString() + " / " + p_razlika2.getQuotedFormatted() + " " + p_oznValuta2.getString() + ".";
								
						
					}
				}
				// Returning false keeps the commit from going ahead and leaves the message for the
				// user.
				setMessage(poruka);
				return false;
			}

		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
	}

	/**
	 * After commit the head form is refetched, but only if the frame has it and its cursor holds
	 * at least one row.
	 */
	protected void afterUpdatePostCommit() {
		super.afterUpdatePostCommit();
		if(frame.getForms().get("evidSkolarinaGlava")!=null) {
			FreeForm evidSkolarinaGlavaForm = (FreeForm) frame.getForm("evidSkolarinaGlava");
			if(evidSkolarinaGlavaForm.getDbCursor().getRowCount()!=0)
			evidSkolarinaGlavaForm.refetch();
		}
	}

	/**
	 * Adapts the amount fields to the row's vrTran: Z and O use the debit side, U and P the credit
	 * side; the unused side and its kn and eur columns are set to null.
	 */
	private void pomicanjePoRetku() {
		if(!evidSkolarina.vrTran.getString().equals("U") && !evidSkolarina.vrTran.getString().equals("P")) {
			setNullValue(getFormField("F.sifVrPlacanje"));
			setNullValue(getFormField("F.iznPotrazuje"));
			setNullValue(getFormField("F.iznPotrazujeKN"));
			setNullValue(getFormField("F.iznPotrazujeEUR"));
			setFocusEnabled("F.iznDuguje", true);
			setFocusEnabled("F.iznPotrazuje", false);
			setFocusEnabled("F.sifVrPlacanje", false);
			
			// check foreign key sifVrPlac
			try {
				wrapper.checkRefInt(evidSkolarina.sifVrPlacanje);
			} catch (SQLException e) {
			}		
		} else { // uplata
			setNullValue(getFormField("F.iznDuguje"));
			setNullValue(getFormField("F.iznDugujeKN"));
			setNullValue(getFormField("F.iznDugujeEUR"));
			setFocusEnabled("F.iznDuguje", false);
			setFocusEnabled("F.iznPotrazuje", true);
			setFocusEnabled("F.sifVrPlacanje", true);
			
		// An amount already entered is kept; prefilling happens only when iznPotrazuje is empty.
		if(!getFormField("F.iznPotrazuje").getWrapperField().isNull()) return;
			
			try {
				String upit;
				// Before the euro switch the matching amount is taken as is in kn; afterwards it
				// is converted from the currency of the matching row's date to the currency of
				// this row's datTran.
				if (prijeEura)
					upit = "SELECT iznDuguje, 'kn'";
				else
					upit = "SELECT getIznosUValuti (NVL (iznDuguje, 0.0), getOznValutaDatum (datTran) , "
										+ "getOznValutaDatum (" +
										getFormField("F.datTran").getWrapperField()
										.getQuotedFormatted() +
										"))"
										+ ", getOznValutaDatum ("+ getFormField("F.datTran")
												.getWrapperField()
												.getQuotedFormatted() +")";
				upit += " FROM evidSkolarina "
						+ "WHERE JMBAG = "
						+ getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()
						+ " AND sifVU  ="
						+ getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
						+ " AND nastGodina ="
						+ getFormField("F.nastGodina").getWrapperField().getQuotedFormatted()
						+ " AND akGodina ="
						+ getFormField("F.akGodina").getWrapperField().getQuotedFormatted()
						+ " AND paralelniStudij ="
						+ getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted();
				
				// A P row takes its amount from the O row and a U row from the Z row with the same
				// head key.
				if(evidSkolarina.vrTran.getString().equals("P"))
					upit += " AND vrTran = 'O'";
				else upit += " AND vrTran = 'Z'";
				
				// Pairing is by equal rbrTran, so U number 2 prefills from active Z number 2.
				upit += " AND rbrTran = "
						+ getFormField("F.rbrTran").getWrapperField().getQuotedFormatted() 
						+ " AND oznStorno = 'N'";
				
				// The result goes straight into the form's iznPotrazuje and oznValutaTran wrapper
				// fields.
				DbStatement.executeSelectIntoAndRelease(upit, 
						new WrapperField[] {getFormField("F.iznPotrazuje").getWrapperField(), getFormField("F.oznValutaTran").getWrapperField()});
				
				DecimalField iznosIzPotrazuje = new DecimalField();
				iznosIzPotrazuje.setValue(getFormField("F.iznPotrazuje").getWrapperField().getValue());
				
				// The kn and eur columns are derived from the prefilled amount in the row
				// currency, or cleared when no amount came back.
				if (!iznosIzPotrazuje.isNull()) {
					setValue(getFormField("F.iznPotrazujeKN"), IsvuFunctions.getIznosUValuti (iznosIzPotrazuje, evidSkolarina.oznValutaTran.getString(), "kn"));
					setValue(getFormField("F.iznPotrazujeEUR"), IsvuFunctions.getIznosUValuti (iznosIzPotrazuje, evidSkolarina.oznValutaTran.getString(), "eur"));
				} else {
					setNullValue(getFormField("F.iznPotrazujeKN"));
					setNullValue(getFormField("F.iznPotrazujeEUR"));
				}
				
				wrapperToForm();
				
			} catch (SQLException e) {		
			}
		}
	}
	
	/**
	 * Multi-row storno: validates the selection, orders it highest rbrTran first and hands it to
	 * the base class, which runs beforeDeleteRowCheck per row.
	 */
	public boolean deleteRows(int[] selected) {
		int j = selected.length;
		// Sized as rowCount minus selection size, which holds when the selected indices are
		// distinct and within the grid.
		int[] notSelected = new int[getRowCount() - selected.length];
		// puni tablicu neodabranih
		int k = 0;
		int i;
		// j reaches selected.length only when row i is not selected; e.g. rows 0 to 4 with
		// selection {1, 3} give notSelected {0, 2, 4}.
		for(i = 0; i < getRowCount(); i++) {
			for(j = 0; j < selected.length; j++) 
			{
				if(i==selected[j]) {
					break;
				}
			}
			if(j==selected.length) {
				notSelected[k] = i;
				k++;
			}
		}
		//provjera provjerava ako je odabran u getSelectedRows redak za brisanje stornirani retak ili retak s vrsTran = Zaduzenje/Odobrenje i sprijeci brisanje
		for(i=0;i<selected.length;i++) 
			if(getString(getFormField("F.vrTran"),selected[i]).equals("Z") || 
					getString(getFormField("F.vrTran"),selected[i]).equals("O") || 
					getString(getFormField("F.oznStorno"),selected[i]).equals("D")) {
				// Only active U and P rows can be stornoed in bulk; a single Z, O or stornoed row
				// refuses the whole selection.
				setMessage("Potrebno je odabrati samo nestornirane transakcije koje se odnose na uplatu ili povrat!\n", Message.ALERT);
				return false;
			}
		// provjerava sve verzije transakcija iste vrste
		for(i=0;i<selected.length;i++) {
			// A selected active row is refused when an unselected active row of the same kind has
			// a higher rbrTran, so storno always proceeds from the top number down.
			for(j=0;j<notSelected.length;j++) {
				if(getShort(getFormField("F.rbrTran"),notSelected[j]).intValue()>getShort(getFormField("F.rbrTran"),selected[i]).intValue() && 
						getString(getFormField("F.vrTran"),notSelected[j]).equals(getString(getFormField("F.vrTran"),selected[i])) &&
						getString(getFormField("F.oznStorno"),selected[i]).equals("N") &&
						getString(getFormField("F.oznStorno"),notSelected[j]).equals("N")) {
					setMessage("Ne može se stornirati transakcija jer postoji transakcija\n" +
							"iste vrste s većim rednim brojem transakcije.\n" +
							"Npr. ne možete stornirati uplatu s rednim brojem 2\n" +
							"ukoliko postoji uplata s rednim brojem 3.",
							Message.ALERT);
					return false;
				}
			}
		}
		// sortira od zadnjeg prema prvom
			for (i = 0; i < selected.length - 1; i++) {
				int max = i;
				// pronadi najveću vrijednost
				for (j = i; j < selected.length; j++) {
					if (getShort(getFormField("F.rbrTran"),
							selected[max]).intValue() < getShort(
							getFormField("F.rbrTran"), selected[j])
							.intValue() && 
							getString(getFormField("F.oznStorno"),
									selected[i]).equals("N") &&
									getString(getFormField("F.oznStorno"),
											selected[j]).equals("N")) {
						max = j;
					}
				}
						if (max != i) {
							// zamijeni ih
							int pom = selected[i];
							selected[i] = selected[max];
							selected[max] = pom;
						}
			}	
		// Set just before the base call so beforeDeleteRowCheck skips its per-row order check for
		// this batch.
		viseRedaka = true;
		return super.deleteRows(selected);
	}
	
	/**
	 * Poziva se kod brisanja selektiranog retka u tablici. Default implementacija
	 * pita korisnika "Jeste li sigurni da želite obrisati označeni redak?". Korisnici
	 * mogu definirati implementaciju po svom izboru.
	 * 
	 * 
	 * @return true - brisi označene redove, false - ne briši označene redove.
	 */
	 protected boolean askConfirmDeleteSingleRow() {
	    	// Returns the dialog answer directly; false cancels the storno.
	    	String deleteConfirmMess = "Jeste li sigurni da želite stornirati označeni redak?";
	    	String title = "Potvrda storniranja";
	    	// prikazi dijalog
	        return MessageDialog.askConfirm(this, deleteConfirmMess, title);
	    }

	    /**
		 * Poziva se nakon odabira brisanja više redaka. Default implementacija
		 * pita korisnika "Označili ste n rekoda za brisanje. Jeste li sigurni da ih
		 * želite obrisati?". Korisnici mogu definirati implementaciju po svom
		 * izboru.
		 *
		 * @param mess označeni broj redova
		 * @return true - brisi označene redove, false - ne briši označene redove.
		 */
	    protected boolean askConfirmDeleteManyRows(String mess) {
	        // mess is inserted as given into the question.
	        String deleteConfirmMess = "Označili ste " + mess + " za storniranje.\n\nJeste li sigurni da ih želite stornirati?";
	    	String title = "Potvrda storniranja";

	    	// prikazi dijalog
	        return MessageDialog.askConfirm(this, deleteConfirmMess, title);
	    }
	
	/**
	 * Can only narrow the base class's answer: "Obriši (F3)" is denied for a stornoed row, and for
	 * a Z or O row while the form is in a stable state.
	 */
	protected boolean isActionPermittedMD(String action) {
    	boolean rez =  super.isActionPermittedMD(action);
    	if(rez) {
    		if(action.equals("Obriši (F3)") && getString(getFormField("F.oznStorno"),getSelectedRow()).equals("D")) return false;
	    	else if(action.equals("Obriši (F3)") && fsa.isStableState() && (getString(getFormField("F.vrTran"),getSelectedRow()).equals("Z") ||
	    			getString(getFormField("F.vrTran"),getSelectedRow()).equals("O"))) { 
	    		// stabilno stanje - samo rasporedi uplatu
	    		return false;
	    	}
    	}
    	return rez;
	}
	
	/**
	 * Builds one blue renderer per form field, used for stornoed rows.
	 */
	private void createRenderersForSpecialRow() {
		for (int i = 0; i < formFields.size(); i++) {
			FormField ff = (FormField) formFields.get(i);
			// napravi renderer za to polje
			GridCellRenderer gcr = new GridCellRenderer(ff);
			// podesi boje
			gcr.setForegroundUnselected(Color.blue);
			gcr.setForegroundSelected(Color.blue.darker());
			// dodaj u mapu
			renderersForSpecialRow.put(ff, gcr);
		}
	}
	
	/**
	 * Stornoed rows ('D') are drawn with the blue renderers; all other rows use the default
	 * renderer.
	 */
	protected TableCellRenderer getCellRenderer(int row, FormField ff) {
		if(getString(getFormField("F.oznStorno"),row).equals("D")) return (GridCellRenderer) renderersForSpecialRow.get(ff);
		else return super.getCellRenderer(row, ff);
	}
	
	/* prebacuje iz eura u kune i obratno */
	public void afterFieldInput() {
		// Leaving datTran sets the row currency: always "kn" before the euro switch, otherwise the
		// currency valid on that date; a null date clears the currency.
		if(isFocusedField("F.datTran")) {		
			if (!evidSkolarina.datTran.isNull())
				if (prijeEura)
					evidSkolarina.oznValutaTran.setValue("kn");
				else
					setValue(getFormField("F.oznValutaTran"), IsvuFunctions.getOznValutaDatum (evidSkolarina.datTran));
			else
				getFormField("F.oznValutaTran").getWrapperField().setNull();
		}

		// After the date or either amount changes, the kn and eur columns are recomputed from the
		// amount in the row currency; they are cleared when the amount or the currency is null.
		if(isFocusedField("F.datTran") || isFocusedField("F.iznDuguje") || isFocusedField("F.iznPotrazuje")) {
			DecimalField iznosIzDuguje = new DecimalField();
			iznosIzDuguje.setValue(getFormField("F.iznDuguje").getWrapperField().getValue());
			
			if (!iznosIzDuguje.isNull() && !evidSkolarina.oznValutaTran.isNull()) {
				setValue (getFormField("F.iznDugujeKN"), IsvuFunctions.getIznosUValuti (iznosIzDuguje, evidSkolarina.oznValutaTran.getString(), "kn"));
				setValue(getFormField("F.iznDugujeEUR"), IsvuFunctions.getIznosUValuti (iznosIzDuguje, evidSkolarina.oznValutaTran.getString(), "eur"));
			} else {
				setNullValue(getFormField("F.iznDugujeKN"));
				setNullValue(getFormField("F.iznDugujeEUR"));
			}

			DecimalField iznosIzPotrazuje = new DecimalField();
			iznosIzPotrazuje.setValue(getFormField("F.iznPotrazuje").getWrapperField().getValue());
			
			if (!iznosIzPotrazuje.isNull() && !evidSkolarina.oznValutaTran.isNull()) {
				setValue(getFormField("F.iznPotrazujeKN"), IsvuFunctions.getIznosUValuti (iznosIzPotrazuje, evidSkolarina.oznValutaTran.getString(), "kn"));
				setValue(getFormField("F.iznPotrazujeEUR"), IsvuFunctions.getIznosUValuti (iznosIzPotrazuje, evidSkolarina.oznValutaTran.getString(), "eur"));
			} else {
				setNullValue(getFormField("F.iznPotrazujeKN"));
				setNullValue(getFormField("F.iznPotrazujeEUR"));
			}
			
		}
		
		// Refreshes the form in every case, including when no listed field had focus.
		wrapperToForm();
	}
	
	/**
	 * The head balance is recalculated after a cancel as well, since editing may have changed
	 * values shown there.
	 */
	public void cancelUpdate(boolean byUser) {
		super.cancelUpdate(byUser);
		((EvidSkolarinaGlavaForm) frame.getForm("evidSkolarinaGlava")).refreshSaldo();
	}
}
