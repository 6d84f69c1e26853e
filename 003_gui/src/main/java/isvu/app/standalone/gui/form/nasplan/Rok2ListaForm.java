/*
 * Lists and edits the exam terms (rok2 rows) that belong to the row shown in the parent form
 * "rokGlava" in the same frame. The constructor builds the wrapper and query first, then binds
 * form fields to its columns, so that order must stay. Defaults come from beforeInsertRow.
 * afterFieldInput runs database procedures when a date or term type is entered, giving warnings
 * and filling in the registration and withdrawal deadlines. beforeUpdateGrid and
 * afterInsertRowCheck lock the parent's row wrapper before edits go through, and
 * afterUpdatePostCommit records every row's date in lastRows.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.ParamVUWrapper;
import isvu.db.wrapper.basic.RokWrapper;
import isvu.db.wrapper.nasplan.Rok2Wrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Lista rokova vezana uz glavnu formu rokGlava.
 */
@SuppressWarnings({"nls"})
public class Rok2ListaForm extends GridForm {

	// Wrapper for the rok2 rows, created in setDefaultWrapper; every field binding in
	// setDefaultFormFields reads its columns, so it must exist first.
	protected Rok2Wrapper rok;

	public Rok2ListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		checkAreaTreeInit();
		// Runs after checkAreaTreeInit has built the tree, and switches off the node for the
		// attached rokGlava path.
		disableCheckAreaNode("/rok2/rokGlava");
		// Created here and only appended to by afterUpdatePostCommit.
		lastRows = new ArrayList();
	}

	public void setDefaultWrapper() {
		//definiramo wrapper (za upite),  set statičkih podataka koji ne ovise o korisniku
		RowWrapperExpandConstraint rwec
					= new RowWrapperExpandConstraint();
		// Attaches the subject with its org unit, the term type and the parent rokGlava row, which
		// the fetch fields and the opisVrstaRok field rely on.
		rwec.setAttachPattern("/rok2/pred/orgJed|/rok2/vrstaRok|/rok2/rokGlava");
		rok = new Rok2Wrapper(rwec);
		setWrapper(rok);

		//za prikaz uzimamo samo vrste rokova koje se mogu još evidentirati
		String dodatniUvjet =
			" rok2.oznvrstaRok IN  (SELECT vrstaRok.oznvrstaRok FROM vrstaRok " +
			" WHERE chkMozeEvidRok (vrstaRok.oznvrstaRok) = 1)";
		// Only term types for which chkMozeEvidRok returns 1 are shown; afterFieldInput checks a
		// typed type with the same procedure.
		rok.getQBEManager().setPredefinedWherePart(dodatniUvjet);
		rok.setDefaultOrderBy();

		setFetchFields(new Object[] {rok, rok.vrstaRok, rok.rokGlava});
	}

	public void setDefaultFormFields() {

		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 9, this);
		addFormField(sifPredFF, rok.sifPred, false, true);

		FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 11, this);
		addFormField(datumRokFF, rok.datumRok);

		FormField oznVrstaRokFF;
		// GUI version 1 shows the type as two text fields (code and description); any other
		// version uses one catalog combo over vrstaRok, sorted by code ascending and showing
		// opisVrstaRok.
		if (GUIApplicationContext.getGuiVersion() == 1) {

			oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Vrsta roka", "", 10, this);
			addFormField (oznVrstaRokFF, rok.oznVrstaRok);

			FormField vrstaRokOpisVrstaRokFF = new TextFormField("F.vrstaRokOpisVrstaRok",
				"Opis vrste roka", "", 15, this);
			addFormField(vrstaRokOpisVrstaRokFF, rok.vrstaRok.opisVrstaRok);
		} else {
			oznVrstaRokFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.oznVrstaRok",
				"Vrsta roka", "", 40,
				rok.vrstaRok.oznVrstaRok, rok.vrstaRok.opisVrstaRok,
				false, true,
				new WrapperField[] {rok.vrstaRok.oznVrstaRok},
				new String[] {"ASC"},  null, this);
			addFormField(oznVrstaRokFF, rok.oznVrstaRok);
		}

		// Stored codes and shown labels match by index, so "D" shows as "Da"; the icons in the
		// other GUI version follow the same order, and each combo defaults to "N".
		String[] values = {"D", "N"};
		String[] displayValues = {"Da", "Ne"};

		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		FormField oznPismeniFF;
		if (GUIApplicationContext.getGuiVersion() == 1) {
				oznPismeniFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznPismeni",
						"Pismeni", "", 8,
						values, displayValues, "N", false, this);
		} else {
			oznPismeniFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznPismeni",
				"Pismeni", "", 8,
				values, displayValues,
				new Icon[] {yesIcon, noIcon}, "N", false, false, this);
		}
		addFormField(oznPismeniFF, rok.oznPismeni);

		FormField vrijemePrijavaDoFF = new TextFormField("F.vrijemePrijavaDo",
			"Vrijeme prijave do", "", 16, this);
		addFormField(vrijemePrijavaDoFF, rok.vrijemePrijavaDo);

		FormField vrijemeOdjavaDoFF = new TextFormField("F.vrijemeOdjavaDo",
			"Vrijeme odjave do", "", 16, this);
		addFormField(vrijemeOdjavaDoFF, rok.vrijemeOdjavaDo);

		FormField opisRokFF = new TextFormField("F.opisRok",
			"Opis roka (prikazuje se na Studomatu)", "", 20, this);
		addFormField(opisRokFF, rok.opisRok);

		FormField objavRezultatPismeniFF, oznZakljucFF;

		if (GUIApplicationContext.getGuiVersion() == 1) {
				objavRezultatPismeniFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.objavRezultatPismeni",
					"Objavljeni rezultati pismenog", "", 5,
					values, displayValues, "N", false, this);
				oznZakljucFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznZakljuc",
					"Zaključan", "", 5,
					values, displayValues,  "N", false, this);

		} else {
			objavRezultatPismeniFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.objavRezultatPismeni",
				"Objavljeni rezultati pismenog", "", 5,
				values, displayValues,
				new Icon[] {yesIcon, noIcon}, "N", false, false, this);
			oznZakljucFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznZakljuc",
				"Zaključan", "", 5,
				values, displayValues,
				new Icon[] {yesIcon, noIcon}, "N", false, false, this);
		}

		addFormField(objavRezultatPismeniFF, rok.objavRezultatPismeni);
		// Neither flag can be typed on insert or update; beforeInsertRow sets both to "N".
		objavRezultatPismeniFF.setInputEnabled(false);
		objavRezultatPismeniFF.setUpdateEnabled(false);
		addFormField(oznZakljucFF, rok.oznZakljuc);
		oznZakljucFF.setInputEnabled(false);
		oznZakljucFF.setUpdateEnabled(false);
	}

	// Reads oznPismeniRok from paramVU for the parent's sifVU and uses it as the written-exam
	// default. If the query fails, the method returns before the other defaults are set. Otherwise
	// the locked flags are set to "N" and the type to "R", and wrapperToForm shows the values.
	@Override
	public void beforeInsertRow() {

		//paramVU - nadji oznPismeniRok za vrijednost sifVU iz roditelja
		ParamVUWrapper paramVUWrapper = new ParamVUWrapper();
		// The parent form's quoted sifVU is joined straight into the SQL text.
		String upit =
				"SELECT oznPismeniRok FROM " + paramVUWrapper.getTableSelectName() + " paramVU " +
				" WHERE sifVU = " + ((FreeForm)frame.getForm("rokGlava")).getFormField("F.sifVU").
					getWrapperField().getQuotedFormatted();
		CharField oznPismeni = new CharField();

		try {
			// parametri VU - da li je mozgalica ili je klasicno pisanje

			DbStatement.executeSelectIntoAndRelease(upit,
				new WrapperField[] {oznPismeni});

			setValue(getFormField("F.oznPismeni"), oznPismeni.getValue());
		} catch(SQLException ex) {
			setMessage(ex);
			return;
		}
		setValue(getFormField("F.oznZakljuc"), "N");
		setValue(getFormField("F.objavRezultatPismeni"), "N");
		setValue(getFormField("F.oznVrstaRok"), "R");
		wrapperToForm();
	}

	// Locks the parent's row first; if the lock fails, the update is cancelled and false is
	// returned. If the parent cursor has rows, rows in the rok table with the parent's sifPred are
	// counted; a count of 0 gives an alert and cancels. An empty parent skips the check and
	// returns true.
	@Override
	protected boolean beforeUpdateGrid() {
		FreeForm form = (FreeForm)frame.getForm("rokGlava");
		RowWrapper rokGlava = form.getWrapper();
		try {
			rokGlava.lock();
		} catch (SQLException ex) {
			cancelUpdate(false);
			setMessage(ex);
			return false;
		}

		RokWrapper rokWrapper = new RokWrapper();

		// ako je parent prazan nema potrebe da se provjerava, jer se ionako ništa neće raditi
		if (form.getDbCursor().getRowCount() > 0){

			// provjera da li u međuvremenu korisnik nije obrisao predmet
			String upit = "SELECT COUNT(*) FROM " + rokWrapper.getTableSelectName() +
					" WHERE sifPred = " + form.getFormField("F.sifPred").getWrapperField().getQuotedFormatted();

			IntegerField count = new IntegerField();

			try {
				 DbStatement.executeSelectIntoAndRelease(upit,
					 new WrapperField[] {count});

			} catch (SQLException ex) {
				cancelUpdate(false);
				setMessage(ex);
				return false;
			}
			// For example, a subject deleted from another session gives a count of 0, and the grid
			// update is refused.
			if (count.getIntValue() == 0){
				cancelUpdate(false);
				setMessage("Prikazani zapis je u međuvremenu obrisan!", Message.ALERT);
				return false;
			}
		}
		return true;
	}

	// Acts only on the focused field. For a non-null datumRok it calls chkDatumRokUProslosti with
	// flag 1: a result of 0 warns that the date is in the past, and 1 goes on to the working-day
	// and exam-interval checks; any other value skips both checks. Warnings never block the input.
	// The two deadlines are then fetched for the parent's sifVU and the date. Any SQLException
	// shows the error and returns, which also skips the deadline steps.
	public void afterFieldInput() {
		if (isFocusedField("F.datumRok") && !rok.datumRok.isNull()) {
			// One holder is reused as the output of each procedure call, so each call overwrites
			// the previous result.
			SmallintField wf_cnt = new SmallintField();
			try {
				// datum roka ne smije biti u prošlosti - dojavljuje se warningom
				String ex = "EXECUTE PROCEDURE chkDatumRokUProslosti(" +
					rok.datumRok.getQuotedFormatted() + ", 1) ";
				DbStatement.executeSelectIntoAndRelease(ex,
					new WrapperField[] {wf_cnt});
				// A past date gets only this warning; the deadlines below are still computed.
				if ( wf_cnt.getShortValue()== 0 )  {
					setMessage("Navedeni datum roka je manji od trenutnog datuma!\n" ,
						Message.WARNING);
				} else {
					if ( wf_cnt.getShortValue()== 1 ) {
						//  + da je radni dan
						try {
							ex = "EXECUTE PROCEDURE chkRadniDanSubota(" +
								rok.datumRok.getQuotedFormatted() + ") ";
							DbStatement.executeSelectIntoAndRelease(ex,
								new WrapperField[] {wf_cnt});
							if ( wf_cnt.getShortValue()== 0 )  {
								setMessage("Navedeni datum roka \nnije radni dan!",
									Message.WARNING);
							}
						} catch(SQLException ex1) {
							setMessage(ex1);
							return;
						}
						//  + da je u intervalu koji je predviđen za ispitne rokove
						try {
							ex = "EXECUTE PROCEDURE chkPostojiRok(" +
								rok.datumRok.getQuotedFormatted() +
								", " + rok.sifPred.getQuotedFormatted() + ") ";
							DbStatement.executeSelectIntoAndRelease(ex,
								new WrapperField[] {wf_cnt});
							if ( wf_cnt.getShortValue()== 0 )  {
								setMessage("Navedeni datum roka nije u intervalu\n predviđenom za ispitne rokove!" ,
									Message.WARNING);
							}
						} catch(SQLException ex1) {
							setMessage(ex1);
							return;
						}
					}
				}
			} catch (SQLException ex) {
				setMessage(ex);
				return;
			}
			// vrijemePrijavaDo - zadnji dan prijave za VU i datum roka
			TimestampField wf_vrijeme = new TimestampField();
			try {
				String ex = "EXECUTE PROCEDURE zadnjiDanPrijave(" +
					((FreeForm)frame.getForm("rokGlava")).getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + ", " +
					rok.datumRok.getQuotedFormatted() + ") ";
				DbStatement.executeSelectIntoAndRelease(ex,
					new WrapperField[] {wf_vrijeme});
				setValue(getFormField("F.vrijemePrijavaDo"), wf_vrijeme.getValue());
			} catch(SQLException ex) {
				setMessage(ex);
				return;
			}

			// vrijemeOdjavaDo - zadnji dan odjave za VU i datum roka
			try {
				String ex = "EXECUTE PROCEDURE zadnjiDanOdjave(" +
					((FreeForm)frame.getForm("rokGlava")).getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + ", " +
					rok.datumRok.getQuotedFormatted() + ") ";
				DbStatement.executeSelectIntoAndRelease(ex,
					new WrapperField[] {wf_vrijeme});
				setValue(getFormField("F.vrijemeOdjavaDo"), wf_vrijeme.getValue());
			} catch(SQLException ex) {
				setMessage(ex);
				return;
			}

		} else
			if (isFocusedField("F.oznVrstaRok") && !rok.oznVrstaRok.isNull()) {
				SmallintField wf_cnt = new SmallintField();
				try {
					// provjera da li se vrsta roka smije evidentirati
					String ex = "EXECUTE PROCEDURE chkMozeEvidRok(" +
						rok.oznVrstaRok.getQuotedFormatted() + ") ";
					DbStatement.executeSelectIntoAndRelease(ex,
						new WrapperField[] {wf_cnt});
					if ( wf_cnt.getShortValue()== 0 )  {
						setMessage("Za navedenu vrstu roka nije moguće evidentirati ispitni rok!",
							Message.ALERT);
						moveFocus("F.oznVrstaRok");
					}
				} catch(SQLException ex) {
						setMessage(ex);
						return;
				}
			}
		}

	// Locks the parent's row after an insert; if the lock fails, the error is shown and false is
	// returned, without the cancelUpdate call that beforeUpdateGrid makes.
	@Override
	protected boolean afterInsertRowCheck() {
		FreeForm form = (FreeForm)frame.getForm("rokGlava");
		RowWrapper rokGlava = form.getWrapper();
		try {
			rokGlava.lock();
		} catch (SQLException ex) {
			setMessage(ex);
			return false;
		}
		return true;
	}

	// After the default transfer from the lookup child, the row's sifPred is copied into the
	// parent form's F.sifPred field.
	@Override
	public void transferDataFromLookupChild(ClassicForm childForm) {
	   //prebaci predmet iz glavne forme
	   super.transferDataFromLookupChild( childForm);
	   FreeForm form = (FreeForm)frame.getForm("rokGlava");
	   form.setValue(form.getFormField("F.sifPred"), rok.sifPred);
	}

	@Override
	public void refetch() {
	    super.refetch();
	}

	   // Walks the cursor from position 1 to rowCount, because fetchAbsolute is one-based, and
	   // appends each row's datumRok string. If a fetch fails, the message is shown but the
	   // field's current value is still appended. The list is not cleared here, so it grows with
	   // each commit.
	   @Override
	   protected void afterUpdatePostCommit() {
	    	int maxRows = dbcursor.getRowCount();
	        for (int i = 0; i < maxRows; i++) {
	            try {
	                dbcursor.fetchAbsolute(i + 1);
	            }
	            catch (SQLException ex) {
	    			setMessage(ex);
	            }
	            lastRows.add(getFormField("F.datumRok")
	                         .getWrapperField().getString());
	        }
   }

    /** datumi rokova zapamćeni nakon potvrde izmjena */
	protected List lastRows;

}
