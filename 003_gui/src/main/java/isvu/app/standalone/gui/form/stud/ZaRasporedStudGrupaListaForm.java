/*
 * Lists ZaRasporedStudGrupaWrapper rows, expanded with their subject status and student records,
 * and assigns the selected students to groups. The constructor creates the wrapper before the form
 * fields, because each field is bound to one of its columns. rasporedi takes the key values from a
 * head FreeForm and asks whether to cover the semester or the whole year. It then runs one stored
 * procedure call for each selected table row. Delete, insert, update and fetch are blocked, so the
 * grid is only read and selected here.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ApplicationFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.ZaRasporedStudGrupaWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class ZaRasporedStudGrupaListaForm extends GridForm {
	/**
	 * Object-Relational mapper (OR mapper).
	 */
	protected ZaRasporedStudGrupaWrapper zaRasporedStudGrupa;

	public ZaRasporedStudGrupaListaForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The attach pattern names the root wrapper and the statUpPred and studVUOP branches.
		// These are the same three objects passed to setFetchFields below, so columns from all
		// three are fetched together.
		rwec.setAttachPattern("/zaRasporedStudGrupa|/zaRasporedStudGrupa/statUpPred|/zaRasporedStudGrupa/studVUOP");
		setWrapper(zaRasporedStudGrupa = new ZaRasporedStudGrupaWrapper(rwec));
		
		// Rows are sorted by status code first, then by surname and first name, so students with
		// the same status stay together.
		zaRasporedStudGrupa.setOrderBy(new WrapperField[] {
			zaRasporedStudGrupa.sifStatUpPred,
			zaRasporedStudGrupa.prezStud,
			zaRasporedStudGrupa.imeStud
		});
		
		setFetchFields(new Object[]{
			zaRasporedStudGrupa,
			zaRasporedStudGrupa.statUpPred,
			zaRasporedStudGrupa.studVUOP
		});
	}
	
	public void setDefaultFormFields() {
		// The five key fields up to akGodina have empty labels and use the four-argument overload
		// with false and true. The fields with visible labels that follow use the two-argument
		// form.
		FormField sifVUFF = new TextFormField("F.sifVU", "", "", 6, this);
		addFormField(sifVUFF, zaRasporedStudGrupa.sifVU, false, true);
	
		FormField sifPredFF = new TextFormField("F.sifPred", "", "", 6, this);
		addFormField(sifPredFF, zaRasporedStudGrupa.sifPred, false, true);
	
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "", "", 2, this);
		addFormField(rbrIzvedbaFF, zaRasporedStudGrupa.rbrIzvedba, false, true);
	
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "", "", 2, this);
		addFormField(rbrKompIzvPredFF, zaRasporedStudGrupa.rbrKompIzvPred, false, true);
	
		FormField akGodinaFF = new TextFormField("F.akGodina", "", "", 4, this);
		addFormField(akGodinaFF, zaRasporedStudGrupa.akGodina, false, true);
	
		FormField jmbagFF = new TextFormField("F.jmbag", "JMBAG", "", 12, this);
		addFormField(jmbagFF, zaRasporedStudGrupa.jmbag);
	
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 15, this);
		addFormField(imeStudFF, zaRasporedStudGrupa.imeStud);
		
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 15, this);
		addFormField(prezStudFF, zaRasporedStudGrupa.prezStud);
	
		// This column comes from the joined studVUOP record, not the root row, so it depends on
		// that branch being expanded and fetched.
		FormField mbrStudStariFF = new TextFormField("mbrStudStari", "Lokalni matični broj", "", 17, this);
		addFormField(mbrStudStariFF, zaRasporedStudGrupa.studVUOP.mbrStudStari);
		
		FormField centriVUFF = new TextFormField("F.centriVU", "Centri visokog učilišta", "", 19, this);
		addFormField(centriVUFF, zaRasporedStudGrupa.centriVU);
		
		FormField nastGodinaFF = new TextFormField("F.nastGodina", "Student upisan u godinu", "", 21, this);
		addFormField(nastGodinaFF, zaRasporedStudGrupa.nastGodina);
		
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar predmeta", "", 18, this);
		addFormField(rbrElUstNastFF, zaRasporedStudGrupa.rbrElUstNast, true, false);

		FormField sifStatUpPredFF = new TextFormField("F.sifStatUpPred", "Status predmeta", "", 15, this);
		addFormField(sifStatUpPredFF, zaRasporedStudGrupa.sifStatUpPred, false, false);
		
		FormField opisStatUpPredFF = new TextFormField("F.opisStatUpPred", "Opis statusa predmeta", "", 35, this);
		addFormField(opisStatUpPredFF, zaRasporedStudGrupa.statUpPred.opisStatUpPred);
		
		// values and displayValues are matched by index, so code "1" is shown as "Prvi put". The
		// combo starts at "1".
		String values[] = {
			"1", "2", "3", "4", "5"
		};
		String displayValues[] = {
			"Prvi put",
			"Ponovno zbog pada na ispitu pred povjerenstvom",
			"Ponovo zbog neispunjenja nastavnih obveza",
			"Ponovo na studentov zahtjev",
			"Ponovo zbog nepolaganja predmeta"
		};
		FormField nacUpPredFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacUpPred", "Način upisa", "", 25, values, displayValues, "1", true, this);
		addFormField(nacUpPredFF, zaRasporedStudGrupa.nacUpPred, true, false);
		
		String oznParcValues[] = {
			"R", "P", "D"
		};
		String oznParcDisplayValues[] = {
			"Redovan", "Parcijala", "Diferencijala"
		};
		FormField oznParcUpPredFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznParcUpPred", "Predmet upisan kao", "", 15, oznParcValues, oznParcDisplayValues, "1", true, this);
		addFormField(oznParcUpPredFF, zaRasporedStudGrupa.oznParcUpPred, true, false);
		
		String valuesOP[] = {
			"D", "P", "N"
		};
		String displayValuesOP[] = {
			"Da", "Da-obavljen kroz drugi predmet", "Ne"
		};
		
		FormField oslPolaganjaFF;
	
		// When the GUI version is not 1, each choice also gets an icon, matched by index. D and P
		// both show the accept icon and N shows the error icon. Otherwise the plain combo without
		// icons is built. Both start at "N".
		if(GUIApplicationContext.getGuiVersion() != 1) {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			
			oslPolaganjaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oslPolaganja", "Oslobođen polaganja?", "", 16, valuesOP, displayValuesOP, new Icon[] {
				yesIcon, yesIcon, noIcon
			}, "N", true, false, this);
		} else {
			oslPolaganjaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oslPolaganja", "Oslobođen polaganja?", "", 16, valuesOP, displayValuesOP, "N", true, this);
		}
		
		addFormField(oslPolaganjaFF, zaRasporedStudGrupa.oslPolaganja, true, false);
		
		FormField smjeroviFF = new TextFormField("F.smjerovi", "Predmet upisan na el. strukt. studija (izbornoj grupi)", "", 42, this);
		addFormField(smjeroviFF, zaRasporedStudGrupa.smjerovi, false, false);
		smjeroviFF.setUserDefinedReportLongName("Smjerovi");
	}
	
	/**
	 * Actions are matched by their exact button label, hotkey included. A label written any other
	 * way falls through to the parent's rule.
	 */
	@Override
	public boolean isActionPermittedRoot(String action) {
		if(
			action.equals("Obriši (F3)") ||
			action.equals("Unesi (F8)") ||
			action.equals("Izmijeni (F9)") ||
			action.equals("Dohvati (F7)")
		) {
			return false;
		} else {
			return super.isActionPermittedRoot(action);
		}
	}
	
	/**
	 * Every value is taken through getQuotedFormatted, so each one is already a SQL literal. They
	 * are joined straight into the procedure call text below. glavaForm must have all eight named
	 * fields, including F.oznVrNast and F.oznGrupa, which this form does not define.
	 */
	public void rasporedi(FreeForm glavaForm) {
		String sifVU = glavaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted();
		String sifPred = glavaForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted();
		String rbrIzvedba = glavaForm.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted();
		String rbrKompIzvPred = glavaForm.getFormField("F.rbrKompIzvPred").getWrapperField().getQuotedFormatted();
		String akGodina = glavaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted();
		String rbrElUstNast = glavaForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted();
		String oznVrNast = glavaForm.getFormField("F.oznVrNast").getWrapperField().getQuotedFormatted();
		String oznGrupa = glavaForm.getFormField("F.oznGrupa").getWrapperField().getQuotedFormatted();
		
		try {
			// The indices are the table's 0-based selected rows. If nothing is selected, the loop
			// below makes no calls, but the dialog is still shown.
			int selectedRows[] = getTablePanel().getSelectedRows();
			char semgod = '\0';
			
			DbCursor cursor = getDbCursor();
			cursor.getCurrentPosition();
			
			System.out.println("RbrElUstNast = " + rbrElUstNast);
			String upit;
			
			Object[] options = {"Semestar", "Akademska godina", "Odustajem"};
			
			// If the trimmed rbrElUstNast is exactly "1", the message names the winter semester.
			// Any other value names the summer semester.
			String semestar = rbrElUstNast.trim().equals("1") ? "zimski" : "ljetni";
			String tekstPoruke = "    Studenti će biti raspoređeni u sve predmetne grupe sa istom oznakom.\nŽelite li studente rasporediti samo za "+semestar+" semestar ili za cijelu akademsku godinu?";
			int retval;
			
			// In the test environment the dialog is skipped and the result is treated as the first
			// button, which selects semester mode.
			if(ApplicationFrame.TESTING_ENVIRONMENT) {
				retval = JOptionPane.OK_OPTION;
			}
			else {
				retval = JOptionPane.showOptionDialog(
					this, tekstPoruke,
					"Semestar ili akademska godina?",
					JOptionPane.YES_NO_CANCEL_OPTION,
					JOptionPane.QUESTION_MESSAGE,
					null,
					options,
					options[0]
				);
			}
			
			// OK_OPTION has the same value as YES_OPTION, 0, which is the first button,
			// "Semestar", so it gives 'S'. NO_OPTION, 1, is "Akademska godina" and gives 'G'.
			// "Odustajem", or closing the dialog, returns before any procedure runs.
			if (retval == JOptionPane.OK_OPTION) {
				semgod = 'S';
			}
			else if (retval == JOptionPane.NO_OPTION) {
				semgod = 'G';
			}
			else {
				return;
			}
			
			for(int i = 0; i < selectedRows.length; i++) {
				upit = "EXECUTE PROCEDURE smjestiUGrupuPoGrupamaRekurzivno";
				int pos = selectedRows[i];
				// The cursor is 1-based, so table row 0 is fetched as position 1. This moves the
				// wrapper onto that row, so the jmbag read next belongs to the selected student.
				cursor.fetchAbsolute(pos+1);
				String JMBAG = this.zaRasporedStudGrupa.jmbag.getQuotedFormatted();
				// The call is built as text: for example, a JMBAG literal, then the eight head
				// values in order, then the mode letter in single quotes, such as 'S'. That is ten
				// arguments in all.
				upit += "(" + JMBAG + ", " + sifVU + ", " + sifPred + ", " + rbrIzvedba + ", " + rbrKompIzvPred + ", " + akGodina + ", " + rbrElUstNast + ", " + oznVrNast + ", " + oznGrupa + ", '"+semgod+"')";
				// Each student gets its own statement. A SQLException leaves the loop, so the rows
				// after the failing one are not processed.
				DbStatement.executeUpdateAndRelease(upit);
			}
		}
		catch(SQLException e) {
			// The error is passed to the form's message display rather than thrown.
			setMessage(e, true);
		}
	}
}
