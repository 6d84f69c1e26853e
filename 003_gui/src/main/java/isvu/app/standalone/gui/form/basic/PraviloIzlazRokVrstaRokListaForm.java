/*
 * Shows, under a master rule form, a grid of the exam-period types linked to that rule: the rule
 * code, the period type code and the type's description from the joined vrstaRok row. Before an
 * update is committed, it takes the rule from the master form's wrapper. For a Studomat-only rule,
 * it runs the same stored-procedure breach check as the single-rule form and lets the user cancel.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.PraviloIzlazRokVrstaRokWrapper;
import isvu.db.wrapper.basic.PraviloIzlazRokWrapper;

import java.sql.SQLException;

public class PraviloIzlazRokVrstaRokListaForm extends GridForm {
	protected PraviloIzlazRokVrstaRokWrapper praviloIzlazRokVrstaRok;

	/**
	 * The wrapper comes before the fields, as each field binds to a member of
	 * praviloIzlazRokVrstaRok.
	 */
	public PraviloIzlazRokVrstaRokListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
 	public void setDefaultWrapper() {
 		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The attach pattern is built here and passed to the wrapper constructor below.
		rwec.setAttachPattern("/praviloIzlazRokVrstaRok|/praviloIzlazRokVrstaRok/praviloIzlazRok|/praviloIzlazRokVrstaRok/vrstaRok");
		
		setWrapper(praviloIzlazRokVrstaRok = new PraviloIzlazRokVrstaRokWrapper(rwec));
		praviloIzlazRokVrstaRok.setDefaultOrderBy();
		
		// Besides the link row, only the description from the joined vrstaRok row is fetched, for
		// the Opis vrste roka column.
		setFetchFields(new Object[] {praviloIzlazRokVrstaRok,
									 praviloIzlazRokVrstaRok.vrstaRok.opisVrstaRok
									} );
	}

	public void setDefaultFormFields() {
		FormField sifPraviloIzlazRokFF = new TextFormField("F.sifPraviloIzlazRok","Šifra pravila","",2,this);
		addFormField(sifPraviloIzlazRokFF, praviloIzlazRokVrstaRok.sifPraviloIzlazRok);
		
		FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok","Vrsta roka","",2,this);
		addFormField(oznVrstaRokFF, praviloIzlazRokVrstaRok.oznVrstaRok, true, true );

		FormField vrstaRokOpisVrstaRokFF = new TextFormField("F.vrstaRokOpisVrstaRok","Opis vrste roka","",30,this);
		addFormField(vrstaRokOpisVrstaRokFF, praviloIzlazRokVrstaRok.vrstaRok.opisVrstaRok, true, false);

	}

	/**
	 * Returning false stops the commit. The master form's wrapper must be a
	 * PraviloIzlazRokWrapper, or the cast throws ClassCastException.
	 */
	public boolean afterUpdatePreCommit() {
		// Reads the rule's values from the master form, as this grid does not fetch the rule; the
		// check runs only for Studomat-only rules ("D").
		PraviloIzlazRokWrapper praviloIzlazRok = (PraviloIzlazRokWrapper) getMasterForm().getWrapper();
		if (praviloIzlazRok.samoStudomat.getFormatted().equals("D")) {
				try {
					SmallintField p_postojiStudentNarusavaPraviloIzlazRok = new SmallintField();  
					// Unlike the single-rule form, the rule code goes into the call quoted, with
					// no NULL substitution.
					DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE postojiStudentNarusavaPraviloIzlazRok "+
							"("+
							praviloIzlazRok.sifPraviloIzlazRok.getQuotedFormatted()				+ ", "+
							praviloIzlazRok.sifVU.getQuotedFormatted()					+ ", "+
							praviloIzlazRok.datumRokOd.getQuotedFormatted()				+ ", "+
							praviloIzlazRok.datumRokDo.getQuotedFormatted()				+ ", "+
							praviloIzlazRok.maxBrIzlazRok.getQuotedFormatted() 			+
							")",
							new WrapperField[] {p_postojiStudentNarusavaPraviloIzlazRok}
						);
					// A result of 1 asks for confirmation; declining blocks the commit, and any
					// other result lets it proceed.
					if (p_postojiStudentNarusavaPraviloIzlazRok.getIntValue() == 1) {
						if (!MessageDialog.askConfirm(this,
							"Postoji bar jedan student koji u navedenom periodu" + 
							" ima više izlazaka na ispite nego što bi pravilom bilo dozvoljeno!\n"+
							"Želite li nastaviti s evidencijom prikazanog pravila?",
							"Potvrda unosa"
						)) {
							moveFocus(getFormField("F.datumRokOd"));
							return(false);
						}
					} 
				} catch (SQLException e) {
					// An SQL error is shown through setMessage and also blocks the commit.
					setMessage(e);
					return(false);
				}
			}
		return (true);
	}

}
