/*
 * Shows a list of a student's courses taken outside the home institution, with multi-language
 * course names and combo boxes for status and extracurricular flag. It also keeps the student's
 * list of enrolled courses (upPred) in step through two stored procedures. An insert whose status
 * is not "O" calls insStudPredIzvanMatVUUpPred. A delete with a full key calls
 * chkStudPredIzvanMatVUDel. For updates, beforeUpdateRow stores the status in oldStatusPred, and
 * afterUpdateRowCheck compares it with the new one to decide which procedure to run, if any.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.basic.StudPredMLIzvanMatVUWrapper;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.SQLException;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class StudPredIzvanMatVUListaForm extends MLListaForm {
	
	protected StudPredMLIzvanMatVUWrapper studPredIzvanMatVU;
	/**
	 * Status before the current edit; set in beforeUpdateRow, nulled in beforeInsertRow, and read
	 * in afterUpdateRowCheck to detect a status change.
	 */
	CharField oldStatusPred = new CharField ();
	
	public StudPredIzvanMatVUListaForm(FormFrame frame) {
		// A null title is passed on to the two-argument constructor.
		this(frame, null);
	}

	public StudPredIzvanMatVUListaForm(FormFrame frame, String title) {
		super(frame, title);
		
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm(); 
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Each related wrapper named in the pattern also appears in setFetchFields below. Fields
		// bound later (smjer.nazSmjer, kompIzvPred.izvPred.pred.nazPred) are reached through these
		// paths.
		rwec.setAttachPattern("/studPredIzvanMatVU|/studPredIzvanMatVU/studLA|/studPredIzvanMatVU/upPred|/studPredIzvanMatVU/kompIzvPred|/studPredIzvanMatVU/smjer|/studPredIzvanMatVU/kompIzvPred/izvPred/pred");
		setWrapper(studPredIzvanMatVU = new StudPredMLIzvanMatVUWrapper(rwec));
		studPredIzvanMatVU.setDefaultOrderBy();
		setFetchFields(new Object[] {studPredIzvanMatVU, studPredIzvanMatVU.studLA, 
				studPredIzvanMatVU.kompIzvPred, studPredIzvanMatVU.upPred, 
				studPredIzvanMatVU.smjer, 
				studPredIzvanMatVU.kompIzvPred.izvPred.pred});
	}

	public void setDefaultFormFields() {
		setDefaultFormFieldLength(40);
		// Registers nazPred as the multi-language column; the per-language form and wrapper fields
		// are then read back from ffieldsML and wfieldsML.
		definirajMLListe(new String[]{"nazPred"});
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 4, this);
		addFormField(sifVUFF, studPredIzvanMatVU.sifVU);
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, studPredIzvanMatVU.JMBAG);
		FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
		addFormField(paralelniStudijFF, studPredIzvanMatVU.paralelniStudij);
		FormField rbrBoravakFF = new TextFormField("F.rbrBoravak", "Rbr. boravka", "", 2, this);
		addFormField(rbrBoravakFF, studPredIzvanMatVU.rbrBoravak);
		FormField akGodinaFF = new TextFormField("F.akGodina", "Ak. godina", "", 4, this);
		addFormField(akGodinaFF, studPredIzvanMatVU.akGodina);
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Oznaka elementa ustroja nastave", "", 2, this);
		addFormField(oznElUstNastFF, studPredIzvanMatVU.oznElUstNast);
		FormField rbrElustNastFF = new TextFormField("F.rbrElUstNast", "Redni broj elementa ustroja nastave", "", 2, this);
		addFormField(rbrElustNastFF, studPredIzvanMatVU.rbrElustNast);
		FormField sifOrgJedLAFF = new TextFormField("F.sifOrgJedLA", "Institucija", "", 4, this);
		addFormField(sifOrgJedLAFF, studPredIzvanMatVU.sifOrgJedLA);
		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
		addFormField(sifPredFF, studPredIzvanMatVU.sifPred);
		
		// ML lista polja
		List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();
		
		// 1. Naziv
		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 4, this);
		// The course name is bound through the nested chain to pred, so it shows the name of the
		// linked course, not a column of this row.
		addFormField(nazPredFF, studPredIzvanMatVU.kompIzvPred.izvPred.pred.nazPred);
		
		
		
		// Status predmeta
		String[] values = new String[] {"I", "O", "D"};
		String displayValues[] = new String[] { "Izvorno upisan", "Obrisan", "Dodan" };
		// Stored codes I, O and D are shown as the three display strings, with "I" as the default;
		// afterUpdateRowCheck and afterInsertRow compare against these same codes.
		FormField statusPredFF = (FormField) ComboBoxFormFieldFactory.createComboBoxFormField("F.statusPred", "Status predmeta", "", 
				12, values, displayValues, "I", false, this);
		addFormField(statusPredFF, studPredIzvanMatVU.statusPred);
		
		   
		// Izvannastavna aktivnost: D-da / N-ne
		String[] valuesDN = new String[] {"D", "N"};
		String displayValuesDN[] = new String[] { "Da", "Ne" };
		
		// ikone za guiVersion razlicit od 1:
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		// GUI version 1 gets a plain D/N combo box; any other version gets the same values with a
		// yes/no icon for each, both defaulting to "N".
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField izvanNastAktivnostFF = (FormField) ComboBoxFormFieldFactory.createComboBoxFormField("F.izvanNastAktivnost", "Izvannast. akt.", "", 
					12, valuesDN, displayValuesDN, "N", false, this);
			addFormField(izvanNastAktivnostFF, studPredIzvanMatVU.izvanNastAktivnost);
		}
		else {
			FormField izvanNastAktivnostFF = (FormField) ComboBoxFormFieldFactory.createComboBoxFormField("F.izvanNastAktivnost", "Izvannast. akt.", "", 
					12, valuesDN, displayValuesDN, new Icon [] {yesIcon, noIcon}, "N", false, false, this);
			addFormField(izvanNastAktivnostFF, studPredIzvanMatVU.izvanNastAktivnost);
		}
		
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, studPredIzvanMatVU.rbrIzvedba);
		// Bound but not editable on update; new rows get 1 in beforeInsertRow.
		rbrIzvedbaFF.setUpdateEnabled(false);
		
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Rbr. komponente", "", 2, this);
		addFormField(rbrKompIzvPredFF, studPredIzvanMatVU.rbrKompIzvPred);
		rbrKompIzvPredFF.setUpdateEnabled(false);
		
		FormField kompIzvPredECTSBodFF = new TextFormField("F.kompIzvPredECTSBod", "ECTS bodovi", "", 4, this);
		addFormField(kompIzvPredECTSBodFF, studPredIzvanMatVU.kompIzvPred.ECTSBod);
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element strukture studija", "", 4, this);
		addFormField(sifSmjerFF, studPredIzvanMatVU.sifSmjer);
		sifSmjerFF.setUpdateEnabled(false);
		FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv elementa strukture studija", "", 9, this);
		addFormField(nazSmjerFF, studPredIzvanMatVU.smjer.nazSmjer);

		FormField rbrElUstNastSlusaFF = new TextFormField("F.rbrElUstNastSlusa", "Semestar (nastavni program)", "", 2, this);
		addFormField(rbrElUstNastSlusaFF, studPredIzvanMatVU.rbrElUstNastSlusa);
		rbrElUstNastSlusaFF.setUpdateEnabled(false);
		// Unlike the other locked fields, this one also refuses input, so it can only be filled by
		// the wrapper.
		rbrElUstNastSlusaFF.setInputEnabled(false);

		// nazivi na ostalim jezicima
		for (int i=1; i<ffieldsML.size(); i++) {
			// The loop starts at index 1, so entry 0 of ffieldsML is not added here. Each later
			// form field gets "Naziv - " in front of its label and is bound to the wrapper field
			// at the same index in wfieldsML, so both lists must be in the same order.
			FormField otherLangFF = (FormField) ffieldsML.get(i);
			otherLangFF.getPreLabel().setText("Naziv - " + otherLangFF.getPreLabel().getText());
			WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);
			addFormField(otherLangFF, otherLangWf);
		}
	}
	
	@Override
	public void beforeInsertRow () {
		// New rows start with rbrIzvedba and rbrKompIzvPred equal to 1. Nulling oldStatusPred
		// makes afterUpdateRowCheck return true at once after an insert.
		setValue(getFormField("F.rbrIzvedba"), 1);
		setValue(getFormField("F.rbrKompIzvPred"), 1);
		oldStatusPred.setNull();
	}
	@Override
	public void beforeUpdateRow () {
		// pamti status prije izmjene
		oldStatusPred.setValue(studPredIzvanMatVU.statusPred.getValue());
		System.out.println("\nPostavio stari status na " + oldStatusPred.getString());
	}
	@Override
	protected void afterInsertRow() {
		// A row inserted as "O" is not added to the enrolled list.
		if(studPredIzvanMatVU.statusPred.getString().equals("O")) return;
		// dodajUUpPred returns false only when the procedure call throws. That is the only case
		// that reaches the call below; a warning about a non-1 result still returns here.
		if(dodajUUpPred())return;
		
		super.afterUpdateRow();
	}
	
	@Override
	protected boolean afterUpdateRowCheck() {
		
		// Null here means no update captured a status, as after an insert, so there is nothing to
		// synchronise.
		if (oldStatusPred.isNull()) return true;
		if (oldStatusPred.getString().equals(studPredIzvanMatVU.statusPred.getString()))
			return true;
		// promjena statusa: brisanje iz ili dodavanje u listu upisanih predmeta
		if ((oldStatusPred.getString().equals("I") || oldStatusPred.getString().equals("D")))
			if (studPredIzvanMatVU.statusPred.getString().equals("O")) {
				if (brisiIzUpPred())
					return super.afterUpdateRowCheck();
				else return false;
			}
		// Example: old "O" and new "I" or "D" adds to the enrolled list. A change between "I" and
		// "D" falls through to return true without calling either procedure.
		if (oldStatusPred.getString().equals("O"))
			if (studPredIzvanMatVU.statusPred.getString().equals("I")
					|| studPredIzvanMatVU.statusPred.getString().equals("D")) {
				if (dodajUUpPred())
					return super.afterUpdateRowCheck();
				else return false;
			}
		
		return true;
	}
	

	
	@Override
	protected boolean beforeDeleteRowCheck(){
		// All six key columns must be set before the enrolled-list entry is removed. If any is
		// null, the delete goes ahead without touching that list and without super's check.
		if ((!studPredIzvanMatVU.sifVU.isNull())&&( !studPredIzvanMatVU.sifSmjer.isNull())&&
			        ( !studPredIzvanMatVU.sifPred.isNull())&&( !studPredIzvanMatVU.rbrKompIzvPred.isNull())&&
				    ( !studPredIzvanMatVU.rbrElUstNastSlusa.isNull())&&( !studPredIzvanMatVU.sifUpGod.isNull())) {
				
				if(brisiIzUpPred())return super.beforeDeleteRowCheck();
				else return false;
		 }
		else return true;
	}
	
	
	protected boolean brisiIzUpPred() {
		// This repeats only two of the six null checks from beforeDeleteRowCheck; if either is
		// null, it reports success without calling the procedure.
		if (( !studPredIzvanMatVU.rbrElUstNastSlusa.isNull())&&( !studPredIzvanMatVU.sifUpGod.isNull())) {
			
			try {
				// The values are written into the SQL text quoted by each field's
				// getQuotedFormatted, in the order the procedure's parameters take them.
				DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE chkStudPredIzvanMatVUDel (" +
			             studPredIzvanMatVU.sifVU.getQuotedFormatted() + ", " +
			             studPredIzvanMatVU.sifSmjer.getQuotedFormatted() + ", " +
			         studPredIzvanMatVU.sifPred.getQuotedFormatted() + ", " +
			         studPredIzvanMatVU.rbrKompIzvPred.getQuotedFormatted() + ", " +
			         studPredIzvanMatVU.rbrElUstNastSlusa.getQuotedFormatted() + ", " +
			     studPredIzvanMatVU.sifUpGod.getQuotedFormatted() + ") ");
				//iskoci informacija da je predmet obrisan sa liste studentovog upisanog predmeta
				MessageDialog.information(this, "Predmet "+studPredIzvanMatVU.sifPred.getIntValue() + " - "  
						+ studPredIzvanMatVU.kompIzvPred.izvPred.pred.nazPred.getString() + "\n je obrisan i sa studentove lista upisanih predmeta" );
				return true;
			}
			catch (SQLException e) {
				// The SQL error is shown on the form and false blocks the caller's delete or
				// update.
				setMessage(e);
				return false;
			}
	 }
	 else return true;
	}
	
protected boolean dodajUUpPred() {
		
		IntegerField retval = new IntegerField();
		try {
			// The procedure returns one integer, read into retval; an SQL error shows a dialog
			// with DbManager's interpretation and returns false.
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE insStudPredIzvanMatVUUpPred (" +
			studPredIzvanMatVU.JMBAG.getQuotedFormatted() +", "+
			studPredIzvanMatVU.sifVU.getQuotedFormatted() +", "+
			studPredIzvanMatVU.paralelniStudij.getQuotedFormatted() +", "+
			studPredIzvanMatVU.akGodina.getQuotedFormatted() +", "+
			studPredIzvanMatVU.rbrElustNast.getQuotedFormatted() +", "+
			studPredIzvanMatVU.sifPred.getQuotedFormatted() +", "+
			studPredIzvanMatVU.sifSmjer.getQuotedFormatted() +", "+
			studPredIzvanMatVU.rbrIzvedba.getQuotedFormatted() +", "+
			studPredIzvanMatVU.rbrKompIzvPred.getQuotedFormatted() +") ", new WrapperField[] {retval});
		}
		catch (SQLException e) {
			MessageDialog.error(this, "Nije uspjelo automatsko dodavanje predmeta na studentovu listu upisanih predmeta." +
					"\n Razlog:\n\n" + DbManager.interpret(e) +
					"\n\n Ako je potrebno, ručno ažurirajte listu upisanih predmeta.", "Pogreška");
			return false;
		}
		//ako je uspješno dodao predmet, javi poruku o tome, inače da nije dodao
		if (retval.getInteger().intValue() == 1) {
			MessageDialog.information(this, "Predmet "+studPredIzvanMatVU.sifPred.getIntValue() + " - "  
					+ studPredIzvanMatVU.kompIzvPred.izvPred.pred.nazPred.getString() + 
					"\n je dodan i u studentovu listu upisanih predmeta" );
		}
		else {
			MessageDialog.warning(this, "Predmet "+studPredIzvanMatVU.sifPred.getIntValue() + " - "
					+ studPredIzvanMatVU.kompIzvPred.izvPred.pred.nazPred.getString() + 
					"\n NIJE dodan u studentovu listu upisanih predmeta. \n\nProvjerite da li je student upisao odgovarajuću godinu, " +
					"\ni ako je potrebno, ručno ažurirajte listu upisanih predmeta. ");
		}
		// Returns true whenever the call itself ran, whether or not the course was added, so
		// callers treat a warning as success.
		return true;
	}
	
	
}
